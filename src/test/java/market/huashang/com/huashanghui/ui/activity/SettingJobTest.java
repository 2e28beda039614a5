/*
 * Drives the settings screen under Robolectric against the test backend, with a user logged in
 * before each test. One test checks the cache size, version, push switch, cache clearing, the
 * about and account-bind pages and logout. The other changes the login and trade passwords through
 * the account-safety screen. Both read backend and preference state after the clicks to confirm
 * what the screens did.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import cn.jpush.android.api.JPushInterface;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

public class SettingJobTest extends JobBase {
    private State.User user;

    @Before
    public void logIn() {
        // The backend's user record is kept so the tests can check server-side effects, such as
        // the cleared token and the changed passwords.
        user = Session.loggedIn(backend, "13800000001", "Li");
    }

    @Test
    public void pushCacheVersionPagesAndLogout() throws Exception {
        // Writing 3000 bytes into the app's cache folder gives the shown cache size a known value;
        // mkdirs is needed because the img folder does not exist yet.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The expected text comes from the same Formatter, so the units and locale match whatever
        // the screen prints.
        assertEquals(Formatter.formatFileSize(setting, 3000), text(setting, R.id.tv_cache));
        assertEquals("1.0", text(setting, R.id.tv_version_code));
        assertEquals("推送消息开关打开", text(setting, R.id.tv_dec));

        // The first click stops push and swaps the description text; the second click resumes
        // push.
        click(setting.findViewById(R.id.iv_open_close));
        assertTrue(JPushInterface.isPushStopped(setting));
        assertEquals("检测到未打开热门话题推送,是否打开", text(setting, R.id.tv_dec));
        click(setting.findViewById(R.id.iv_open_close));
        assertFalse(JPushInterface.isPushStopped(setting));

        click(setting.findViewById(R.id.clear_cache));
        // The clear-cache click only asks for confirmation; picking the dialog's first list item
        // runs the clearing.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        // After clearing, the shown size drops to the formatted zero bytes.
        assertEquals(Formatter.formatFileSize(setting, 0), text(setting, R.id.tv_cache));

        assertEquals("1.0", text(open(setting, R.id.tv_about_us, AboutUsActivity.class), R.id.tv_version));
        assertEquals("13800000001", text(open(setting, R.id.rl_account_bind, AccountBindActivity.class), R.id.tv_phone));

        click(setting.findViewById(R.id.bnt_quit));
        // Logout finishes the screen asynchronously, so the test waits before looking for the
        // login screen.
        Wait.until(setting::isFinishing);
        next(setting, LoginActivity.class);
        // The default of true makes these checks fail when a key is absent; logout must actually
        // store false.
        assertFalse(PreferenceUtils.getBoolean2(setting, "is_login", true));
        assertFalse(PreferenceUtils.getBoolean2(setting, "started", true));
        assertEquals("", user.token);
    }

    /**
     * Fills old, new and repeated password and presses confirm; the login and trade password
     * screens share these field ids.
     */
    private static void change(Activity screen, String old, String fresh, String again) {
        fill(screen, R.id.et_old_password, old);
        fill(screen, R.id.et_new_password, fresh);
        fill(screen, R.id.et_re_comfirm, again);
        click(screen.findViewById(R.id.bnt_yes));
    }

    @Test
    public void accountSafetyChangesLoginAndTradePasswords() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AccountSafeActivity safe = open(setting, R.id.rl_account_safe, AccountSafeActivity.class);

        ReviseLoginPasswordActivity login = open(safe, R.id.siv_login_password, ReviseLoginPasswordActivity.class);
        change(login, "wrong123", "newpass1", "newpass1");
        // The backend rejects the wrong old password asynchronously, so the toast has to be
        // awaited.
        waitForToast("原密码错误");
        change(login, "pass1234", "newpass1", "newpass1");
        Wait.until(login::isFinishing);
        assertEquals("newpass1", user.password);
        // The new password is also stored in preferences under user_pwd, besides being changed on
        // the backend.
        assertEquals("newpass1", PreferenceUtils.getString2(login, "user_pwd"));

        ReviseTradepasswordActivity trade = open(safe, R.id.siv_trade_password, ReviseTradepasswordActivity.class);
        // An empty new password is refused before any request is sent, so the toast is checked at
        // once without waiting.
        change(trade, "newpass1", "", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        change(trade, "newpass1", "123456", "123456");
        Wait.until(trade::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", user.tradePassword);
    }
}
