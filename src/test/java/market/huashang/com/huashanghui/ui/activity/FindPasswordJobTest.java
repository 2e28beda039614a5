/*
 * Tests the password reset. FindPasswordActivyty requests a code texted to the phone, and
 * ReSetPasswordActivity sets the new password. The code is read back from the backend's SMS log.
 * The happy path goes through the login screen's forgot-password link to a changed password on the
 * backend. The second test walks through every refusal and checks that the stored password is
 * unchanged.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Wait;

public class FindPasswordJobTest extends JobBase {

    @Before
    public void addUser() {
        backend.state.addUser("13800000001", "Li", "pass1234");
    }

    /** The code texted to the phone, asked for on the screen. */
    private String askCode(FindPasswordActivyty find, String phone) {
        fill(find, R.id.et_phone, phone);
        click(find.findViewById(R.id.tv_get_verify));
        waitForToast("验证码已发送");
        // The newest SMS is the one just sent. The code is taken as its last six characters.
        String sms = backend.smsLog.get(backend.smsLog.size() - 1);
        return sms.substring(sms.length() - 6);
    }

    @Test
    public void codeThenNewPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FindPasswordActivyty find = open(login, R.id.tv_forget_password, FindPasswordActivyty.class);
        fill(find, R.id.et_set_verify, askCode(find, "13800000001"));
        ReSetPasswordActivity reset = open(find, R.id.bnt_next, ReSetPasswordActivity.class);
        fill(reset, R.id.et_setpassword, "fresh567");
        fill(reset, R.id.et_re_setpassword, "fresh567");
        click(reset.findViewById(R.id.bnt_ok));
        Wait.until(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The backend record now holds the new password.
        assertEquals("fresh567", backend.state.byPhone("13800000001").password);
    }

    @Test
    public void wrongInputIsRefused() {
        FindPasswordActivyty find = Robolectric.buildActivity(FindPasswordActivyty.class).setup().get();
        click(find.findViewById(R.id.tv_get_verify));
        // An empty phone number is refused locally. The malformed and unregistered numbers below
        // are refused by the server's answers, so those use waitForToast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(find, R.id.et_phone, "138");
        click(find.findViewById(R.id.tv_get_verify));
        waitForToast("手机号格式不正确");
        fill(find, R.id.et_phone, "13900000009");
        click(find.findViewById(R.id.tv_get_verify));
        waitForToast("该手机号未注册");

        find = Robolectric.buildActivity(FindPasswordActivyty.class).setup().get();
        String code = askCode(find, "13800000001");
        click(find.findViewById(R.id.bnt_next));
        // Next is refused while the code field is empty.
        assertEquals("验证码和手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // the server checks the code when the password is reset
        fill(find, R.id.et_set_verify, code.equals("123456") ? "654321" : "123456");
        // The reset screen opens even with a wrong code. The refusal comes only when the password
        // is submitted.
        ReSetPasswordActivity wrong = open(find, R.id.bnt_next, ReSetPasswordActivity.class);
        fill(wrong, R.id.et_setpassword, "fresh567");
        fill(wrong, R.id.et_re_setpassword, "fresh567");
        click(wrong.findViewById(R.id.bnt_ok));
        waitForToast("验证码不正确");
        assertFalse(wrong.isFinishing());

        // Passes the phone and the real code as extras, so the password checks are tested with a
        // valid code.
        Intent next = new Intent().putExtra("phone", "13800000001").putExtra("code", code);
        ReSetPasswordActivity reset = Robolectric.buildActivity(ReSetPasswordActivity.class, next).setup().get();
        click(reset.findViewById(R.id.bnt_ok));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        fill(reset, R.id.et_setpassword, "fresh567");
        fill(reset, R.id.et_re_setpassword, "fresh568");
        click(reset.findViewById(R.id.bnt_ok));
        waitForToast("两次密码不一致");
        assertFalse(reset.isFinishing());
        // After all these refusals the backend still holds the original password.
        assertEquals("pass1234", backend.state.byPhone("13800000001").password);
    }
}
