/*
 * Checks LoginActivity against the backend: a good login finishes the screen, starts MainActivity
 * and stores the token, balance and login flag in preferences; an empty field or a wrong password
 * keeps the user on the screen; and a remembered password is filled in on the next visit, where
 * the eye toggles its masking. The login helper only builds the screen and fills both fields, so
 * each test decides what to tap.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

public class LoginJobTest extends JobBase {

    private static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, R.id.et_phone, phone);
        fill(login, R.id.et_password, password);
        return login;
    }

    @Test
    public void newLoginLeavesOneMainActivity() {
        // The balance set here, 12.50, is what must end up stored under hsb_login after the login.
        Session.loggedIn(backend, "13800000001", "Li").money = new BigDecimal("12.50");
        MainActivity old = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Building a login screen alone finishes the MainActivity that was already open, before
        // any tap.
        LoginActivity login = login("13800000001", "pass1234");
        assertTrue(old.isFinishing());
        click(login.findViewById(R.id.bnt_yes));
        // The login answer comes asynchronously, so the screen finishes only once it arrives.
        Wait.until(login::isFinishing);

        next(login, MainActivity.class);
        assertEquals(backend.state.byPhone("13800000001").token, PreferenceUtils.getString2(login, "token"));
        assertEquals("12.50", PreferenceUtils.getString2(login, "hsb_login"));
        assertTrue(PreferenceUtils.getBoolean2(login, "is_login", false));
    }

    @Test
    public void emptyFieldAndWrongPasswordStayOnLogin() {
        backend.state.addUser("13800000002", "Wang", "pass1234");
        LoginActivity login = login("13800000002", "");
        // The empty-field check answers without a request, so the toast can be read right after
        // the tap's looper turn.
        click(login.findViewById(R.id.bnt_yes));
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());

        fill(login, R.id.et_password, "wrong123");
        click(login.findViewById(R.id.bnt_yes));
        // A wrong password needs the backend's answer, so this waits for the toast.
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // No token was stored, so reading the preference gives an empty string.
        assertEquals("", PreferenceUtils.getString2(login, "token"));
    }

    @Test
    public void rememberedPasswordIsFilledInAndEyeShowsIt() {
        backend.state.addUser("13800000003", "Zhao", "secret1");
        LoginActivity login = login("13800000003", "secret1");
        ((CheckBox) login.findViewById(R.id.remember_password)).setChecked(true);
        click(login.findViewById(R.id.bnt_yes));
        Wait.until(login::isFinishing);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = again.findViewById(R.id.et_password);
        assertEquals("13800000003", text(again, R.id.et_phone));
        assertEquals("secret1", password.getText().toString());
        // The restored password starts masked, and each tap on the eye switches between masked and
        // plain.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(again.findViewById(R.id.iv_eyes));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(again.findViewById(R.id.iv_eyes));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        ((CheckBox) again.findViewById(R.id.remember_password)).setChecked(false);
        // Unchecking remember on the second screen alone must clear the saved password, so a third
        // screen starts with an empty field.
        assertEquals("", text(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.et_password));
    }
}
