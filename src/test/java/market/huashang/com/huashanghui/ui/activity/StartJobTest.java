/*
 * Starts the splash activity under different backend states and follows which screen it opens
 * next. A newer server app version brings up an update dialog: declining it leads on, while
 * accepting it sends the user to the store. On the first run the intro pages lead to login. With a
 * saved login, the splash logs in by itself and goes to the main screen, or falls back to login
 * when the backend refuses the password.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

public class StartJobTest extends JobBase {

    /** Runs the launcher activity until it opens the next screen, which must be of the type. */
    private static Intent after(Activity splash, Class<? extends Activity> type) {
        // peek leaves the started intent in the queue, so next can still take it and check its
        // type.
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash, type);
    }

    private static Dialog offer() {
        // The update check answers asynchronously, so the dialog appears only after polling.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunSkipsTheNewVersionThenIntroLeadsToLogin() {
        // A server version of "2" is newer than the app's "1.0", so the update dialog is offered.
        backend.state.appVersion = "2";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog offer = offer();
        click(offer.findViewById(R.id.no));
        PageActivity page = Robolectric.buildActivity(PageActivity.class, after(splash, PageActivity.class)).setup().get();
        click(page.findViewById(R.id.start));
        next(page, LoginActivity.class);
        assertTrue(PreferenceUtils.getBoolean2(page, "started", false));

        // with a saved login the next start logs in by itself; the skipped version is not offered again
        Session.loggedIn(backend, "13800000001", "Li");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        after(again, MainActivity.class);
        // The latest dialog is still the first one, so this second start showed no new offer.
        assertEquals(offer, ShadowDialog.getLatestDialog());
        // The token the backend issued on auto-login is saved in preferences.
        assertEquals(backend.state.byPhone("13800000001").token, PreferenceUtils.getString2(again, "token"));
    }

    @Test
    public void newVersionOffersTheStore() {
        backend.state.appVersion = "1.5";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(offer().findViewById(R.id.yes));
        // get takes the intent off the queue, unlike the peek used in after.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=market.huashang.com.huashanghui", store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unreachableUpdateCheckStillGoesOn() {
        // With the backend down, the update check fails, yet a first run still reaches the intro
        // pages.
        backend.stop();
        after(Robolectric.buildActivity(SplashActivity.class).setup().get(), PageActivity.class);
    }

    @Test
    public void refusedAutoLoginGoesToLogin() {
        // The saved login keeps the old password while the backend now expects another, so
        // auto-login is refused.
        Session.loggedIn(backend, "13800000002", "Wang").password = "changed99";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        after(splash, LoginActivity.class);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }
}
