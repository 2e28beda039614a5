/*
 * Exercises the transfer screen for 华商宝 money, confirmed by trade password, and for shopping
 * points, confirmed by fingerprint. A payee and a payer with a trade password, 100 in money and 50
 * under score key 6 are set up before each test. Typing the payee's phone and moving focus to the
 * amount runs the name look-up; confirming then opens a dialog that sends the transfer. Balances
 * and logs are read back from the backend state afterwards.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.dialog.PayDialog;
import market.huashang.com.huashanghui.fingerprint.FingerprintTransferDialog;

/** C4: transfer 华商宝 or shopping points to a looked-up payee, by trade password or fingerprint. */
public class ZhuanZhangJobTest extends JobBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private State.User payer;
    private State.User payee;
    private ZhuanZhangActivity activity;

    @Before
    public void logIn() {
        // The payee must exist on the backend before the look-up, or the screen reports that the
        // user does not exist.
        payee = backend.state.addUser("13800000002", "李四", "pass1234");
        payer = Session.loggedIn(backend, "13800000001", "张三");
        payer.tradePassword = "123456";
        payer.money = new BigDecimal("100");
        payer.scores.put(6, new BigDecimal("50"));
    }

    @Test
    public void hsbTransferWithTradePasswordShowsInTheLogTheAppLoads() {
        open();
        EditText phone = activity.findViewById(R.id.et_receive_phone);
        phone.setText("138 0");
        phone.getText().append(" "); // a space typed where no separator belongs is dropped
        assertEquals("138 0", phone.getText().toString());
        // The phone is typed in its spaced form; the look-up then fills in the payee's name
        // asynchronously.
        enter(R.id.et_receive_phone, "138 0000 0002", R.id.et_set_money, "30");
        Wait.until(() -> text(activity, R.id.et_receive_user).equals("李四"));
        click(activity, R.id.bnt_ok);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without a fingerprint feature set up, confirming asks for the trade password through a
        // PayDialog.
        assertTrue(dialog instanceof PayDialog);
        fill(dialog.findViewById(R.id.editText), "000000");
        click(dialog.findViewById(R.id.bnt_submit));
        // The dialog stays open after the wrong password, so the right one is typed into the same
        // field.
        waitForToast("交易密码错误");
        fill(dialog.findViewById(R.id.editText), "123456");
        click(dialog.findViewById(R.id.bnt_submit));
        Wait.until(activity::isFinishing);
        assertEquals("30", payee.money.toPlainString());

        HSBRecapitulationActivity log = Robolectric.buildActivity(HSBRecapitulationActivity.class).setup().get();
        RecyclerView rows = log.findViewById(R.id.white_recyclerview);
        // The record screen loads its rows asynchronously; exactly one row means the single
        // transfer.
        Wait.until(() -> rows.getAdapter().getItemCount() == 1);
        // 100 minus the 30 transferred leaves 70 shown as the balance.
        assertEquals("70", text(log, R.id.tv_integral));
    }

    @Test
    public void shoppingPointsGoByFingerprintAfterEmptyFieldAndUnknownPayeeAreRefused() {
        // Both the system feature and the detected hardware are switched on, which makes the
        // screen choose the fingerprint dialog.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        fingerprint().setIsHardwareDetected(true);
        open();
        click(activity, R.id.rb_gougoujifen);
        enter(R.id.et_phone, "13900000000", R.id.et_send_shopping_integral, "20");
        // An unknown phone makes the look-up report that the user does not exist.
        waitForToast("该用户不存在");
        click(activity, R.id.bnt_ok);
        // Confirming after the failed look-up is refused at once with the empty-content toast.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        enter(R.id.et_phone, "13800000002", R.id.et_send_shopping_integral, "20");
        Wait.until(() -> text(activity, R.id.et_receive).equals("李四"));
        click(activity, R.id.bnt_ok);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FingerprintTransferDialog);
        fingerprint().authenticationFails();
        assertEquals("指纹识别失败", text(dialog, R.id.tv_log));
        // A failed scan leaves the payer's 50 points untouched.
        assertEquals("50", payer.score(6).toPlainString());
        fingerprint().authenticationSucceeds();
        Wait.until(activity::isFinishing);
        // 50 minus 20 leaves 30 for the payer, the payee gets 20, and money stays at 100 because
        // only points moved.
        assertEquals("30", payer.score(6).toPlainString());
        assertEquals("20", payee.score(6).toPlainString());
        assertEquals("100", payer.money.toPlainString());
        assertFalse(payer.logs.isEmpty());
    }

    private ShadowFingerprintManager fingerprint() {
        // The shadow is what lets the test detect hardware and make authentication fail or
        // succeed.
        return Shadow.extract(context.getSystemService(FingerprintManager.class));
    }

    private void open() {
        activity = Robolectric.buildActivity(ZhuanZhangActivity.class).setup().get();
    }

    /** Types the payee's phone, moves on to the amount (the look-up runs), types the amount. */
    private void enter(int phoneId, String phone, int amountId, String amount) {
        EditText phoneField = activity.findViewById(phoneId);
        EditText amountField = activity.findViewById(amountId);
        phoneField.requestFocus();
        phoneField.setText(phone);
        // Moving focus away from the phone field is what starts the look-up, so this must come
        // after the phone is set.
        amountField.requestFocus();
        amountField.setText(amount);
        // Lets the queued look-up and other pending main-thread work run before the test goes on.
        Wait.idle();
    }
}
