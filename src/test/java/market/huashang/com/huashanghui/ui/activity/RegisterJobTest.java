/*
 * Registration tests. form fills the register screen for a phone, asks for a code and copies it
 * from the last SMS in the backend log. The tests then register: a good form with a recommender
 * ends at login with the user stored, and each refused form stays open. Checks made on the phone
 * show their toast at once and are asserted directly, while checks the backend makes are awaited
 * with waitForToast.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Wait;

public class RegisterJobTest extends JobBase {

    /** Fills the form for the phone with the code texted to it. */
    private RegisterActivity form(String phone, String password, String rePassword) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(register, R.id.et_phone, phone);
        // The code is read only after the sent toast, once the request has put the SMS in the log.
        click(register.findViewById(R.id.tv_get_verify));
        waitForToast("验证码已发送");
        // The last entry is taken because one test may request several codes.
        String sms = backend.smsLog.get(backend.smsLog.size() - 1);
        // The code is the last six characters of the message.
        fill(register, R.id.et_set_verify, sms.substring(sms.length() - 6));
        fill(register, R.id.et_set_user_name, "Chen");
        fill(register, R.id.et_set_password, password);
        fill(register, R.id.et_set_re_password, rePassword);
        return register;
    }

    @Test
    public void registerWithCodeAndRecommenderLeadsToLogin() {
        // An existing user supplies a valid recommend code.
        State.User friend = backend.state.addUser("13800000001", "Li", "pass1234");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        next(login, RegisterActivity.class);

        RegisterActivity register = form("13800000002", "newpass1", "newpass1");
        fill(register, R.id.et_recommend_code, friend.code);
        // On success the screen finishes and starts login; the stored user keeps the name,
        // password and recommender the form gave.
        click(register.findViewById(R.id.bnt_register));
        Wait.until(register::isFinishing);

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        next(register, LoginActivity.class);
        State.User user = backend.state.byPhone("13800000002");
        assertEquals("Chen", user.uname);
        assertEquals("newpass1", user.password);
        assertEquals(friend.code, user.recommender);
    }

    @Test
    public void formChecksAndRefusalsKeepTheForm() {
        backend.state.addUser("13800000001", "Li", "pass1234");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(register, R.id.et_phone, "13800000001");
        click(register.findViewById(R.id.tv_get_verify));
        // A phone that is already registered is refused before any code is sent.
        waitForToast("该手机号已注册");

        register = form("13800000003", "newpass1", "newpass2");
        click(register.findViewById(R.id.bnt_register));
        // Mismatched passwords are caught on the phone, so the toast is there without waiting.
        assertEquals("两次密码不一样,请确认两次密码是否一致", ShadowToast.getTextOfLatestToast());
        fill(register, R.id.et_set_re_password, "newpass1");
        // A seven-character code cannot match the texted one, and the backend refuses it.
        fill(register, R.id.et_set_verify, "000000x");
        click(register.findViewById(R.id.bnt_register));
        waitForToast("验证码不正确");
        fill(register, R.id.et_set_user_name, "");
        click(register.findViewById(R.id.bnt_register));
        // An empty user name is refused on the phone.
        assertEquals("请完善用户信息", ShadowToast.getTextOfLatestToast());

        register = form("13800000004", "newpass1", "newpass1");
        fill(register, R.id.et_recommend_code, "HS99999");
        click(register.findViewById(R.id.bnt_register));
        // An unknown recommend code is refused by the backend; the form stays open and no user is
        // stored.
        waitForToast("推荐码不存在");
        assertFalse(register.isFinishing());
        assertNull(backend.state.byPhone("13800000004"));
    }

    @Test
    public void agreementPageAndHotline() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        UserInstructionsActivity page = open(register, R.id.tv_desc, UserInstructionsActivity.class);
        WebView web = page.findViewById(R.id.webView);
        // The agreement is a web page loaded from the backend's base URL.
        assertEquals(Backend.BASE + "pages/agreement", shadowOf(web).getLastLoadedUrl());

        click(register.findViewById(R.id.tv_call_me));
        Dialog hotline = ShadowDialog.getLatestDialog();
        assertEquals("4000000000", text(hotline, R.id.tv_phone));
        // Confirming starts ACTION_DIAL with the hotline number and closes the dialog.
        click(hotline.findViewById(R.id.yes));
        Intent dial = shadowOf(register).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertFalse(hotline.isShowing());
    }
}
