/*
 * Creates a user in the backend's state and writes every preference the app reads after a login,
 * so a test can open any screen as that user. The returned object is the backend's own user
 * record. A test can change its balance, trade password or states, or assert on them after the app
 * has made its requests. A later call overwrites these preferences, so the last user passed in is
 * the one the app treats as logged in.
 */
package market.huashang.com.huashanghui;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.State;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

/** A user of the backend stand-in, logged in on the app with the prefs a login saves. */
public final class Session {
    private Session() {
    }

    public static State.User loggedIn(Backend backend, String phone, String name) {
        State.User user = backend.state.addUser(phone, name, "pass1234");
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(context, "token", backend.state.newToken(user));
        PreferenceUtils.putString(context, "user_phone", phone);
        PreferenceUtils.putString(context, "user_pwd", "pass1234");
        PreferenceUtils.putString(context, "user_name", name);
        PreferenceUtils.putString(context, "recommend_code", user.code);
        PreferenceUtils.putString(context, "vip_type", user.vip);
        PreferenceUtils.putString(context, "card_id_state", user.cardIdState);
        PreferenceUtils.putString(context, "merchant_state", user.shopState);
        // The user starts with no bound card in the preferences. Tests that need a card set this
        // again.
        PreferenceUtils.putString(context, "card_num", "0");
        // toPlainString keeps the stored balance in ordinary digits, never exponent form, so
        // screens that show this preference print it as is.
        PreferenceUtils.putString(context, "hsb_login", user.money.toPlainString());
        PreferenceUtils.putBoolean(context, "is_login", true);
        PreferenceUtils.putBoolean(context, "started", true);
        return user;
    }
}
