package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;
import cn.jpush.android.api.JPushInterface;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {
    private Backend backend;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        user = Session.loggedIn(backend, "13800000001", "Li");
    }

    @After
    public void tearDown() {
        Wait.idle(); // lets ButterKnife take clicks again in the next test
        backend.stop();
    }

    private static void click(View view) {
        view.performClick();
        Wait.idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the entry and starts the screen it opens. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from.findViewById(id));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void pushCacheVersionPagesAndLogout() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(Formatter.formatFileSize(setting, 3000), text(setting, R.id.tv_cache));
        assertEquals("1.0", text(setting, R.id.tv_version_code));
        assertEquals("推送消息开关打开", text(setting, R.id.tv_dec));

        click(setting.findViewById(R.id.iv_open_close));
        assertTrue(JPushInterface.isPushStopped(setting));
        assertEquals("检测到未打开热门话题推送,是否打开", text(setting, R.id.tv_dec));
        click(setting.findViewById(R.id.iv_open_close));
        assertFalse(JPushInterface.isPushStopped(setting));

        click(setting.findViewById(R.id.clear_cache));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(setting, 0), text(setting, R.id.tv_cache));

        assertEquals("1.0", text(open(setting, R.id.tv_about_us, AboutUsActivity.class), R.id.tv_version));
        assertEquals("13800000001", text(open(setting, R.id.rl_account_bind, AccountBindActivity.class), R.id.tv_phone));

        click(setting.findViewById(R.id.bnt_quit));
        Wait.until(setting::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceUtils.getBoolean2(setting, "is_login", true));
        assertFalse(PreferenceUtils.getBoolean2(setting, "started", true));
        assertEquals("", user.token);
    }

    private static void fill(Activity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(fresh);
        ((EditText) screen.findViewById(R.id.et_re_comfirm)).setText(again);
        click(screen.findViewById(R.id.bnt_yes));
    }

    @Test
    public void accountSafetyChangesLoginAndTradePasswords() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AccountSafeActivity safe = open(setting, R.id.rl_account_safe, AccountSafeActivity.class);

        ReviseLoginPasswordActivity login = open(safe, R.id.siv_login_password, ReviseLoginPasswordActivity.class);
        fill(login, "wrong123", "newpass1", "newpass1");
        Wait.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(login, "pass1234", "newpass1", "newpass1");
        Wait.until(login::isFinishing);
        assertEquals("newpass1", user.password);
        assertEquals("newpass1", PreferenceUtils.getString2(login, "user_pwd"));

        ReviseTradepasswordActivity trade = open(safe, R.id.siv_trade_password, ReviseTradepasswordActivity.class);
        fill(trade, "newpass1", "", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        fill(trade, "newpass1", "123456", "123456");
        Wait.until(trade::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", user.tradePassword);
    }
}
