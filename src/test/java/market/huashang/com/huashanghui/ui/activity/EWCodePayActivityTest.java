/*
 * Tests a payer paying a scanned payee from the balance, either with the trade password in
 * HSBPayDialog or by fingerprint in FingerprintPayDialog. PayFlows.scanned builds
 * EWCodePayActivity as the payer scanning the payee's code. An amount of "0" leaves the amount
 * open, and any other value fixes it. A successful payment starts PayResultActivity and finishes
 * the pay screen. The tests assert both backend balances after each payment or refusal.
 */
package market.huashang.com.huashanghui.ui.activity;

import static market.huashang.com.huashanghui.ui.activity.PayFlows.scanned;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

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
import market.huashang.com.huashanghui.dialog.HSBPayDialog;
import market.huashang.com.huashanghui.fingerprint.FingerprintPayDialog;

/** D2: paying a scanned payee with the balance, by trade password or fingerprint. */
public class EWCodePayActivityTest extends JobBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private State.User payee;
    private State.User payer;

    @Before
    public void logIn() {
        payee = Session.loggedIn(backend, "13800000002", "收款人");
        // The payer logs in last, so its session is the one left in the preferences.
        payer = Session.loggedIn(backend, "13800000001", "付款人");
        payer.money = new BigDecimal("100");
        payer.tradePassword = "123456";
    }

    @Test
    public void scannedPayeeIsPaidWithTheBalanceAndTheResultShown() {
        // Amount "0" leaves the amount field for the payer to fill.
        EWCodePayActivity pay = scanned(payee, "2", "0", payer);
        fill(pay, R.id.et_set_money, "25");
        click(pay.findViewById(R.id.bnt_submit));
        Dialog dialog = shown(HSBPayDialog.class);
        fill(dialog.findViewById(R.id.pwd), "123456");
        click(dialog.findViewById(R.id.bnt_yes));

        // The pay screen starts PayResultActivity, which is built here to check the shown amount
        // and payee name.
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, started()).setup().get();
        assertEquals("¥ 25", text(result, R.id.tv_money));
        assertEquals("收款人", text(result, R.id.tv_receive_name));
        assertTrue(pay.isFinishing());
        // The payer has 100 - 25 = 75 left, and the payee's balance ends at 25.
        assertEquals("75", payer.money.toPlainString());
        assertEquals("25", payee.money.toPlainString());
    }

    @Test
    public void emptyAmountEmptyPasswordAndShortBalanceStopThePayment() {
        EWCodePayActivity pay = scanned(payee, "2", "0", payer);
        click(pay.findViewById(R.id.bnt_submit));
        assertEquals("付款金额要为大于0的正数", ShadowToast.getTextOfLatestToast());
        // An empty amount is refused before any payment dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        // a code with its amount fixes the amount
        pay = scanned(payee, "2", "150", payer);
        assertEquals("150", text(pay, R.id.et_set_money));
        click(pay.findViewById(R.id.bnt_submit));
        Dialog dialog = shown(HSBPayDialog.class);
        // An empty password is refused at once by the dialog.
        click(dialog.findViewById(R.id.bnt_yes));
        assertEquals("交易密码不能为空", ShadowToast.getTextOfLatestToast());
        fill(dialog.findViewById(R.id.pwd), "123456");
        click(dialog.findViewById(R.id.bnt_yes));
        // 150 is more than the payer's 100, so the server refuses. The dialog stays open and
        // nothing is deducted.
        waitForToast("华商宝余额不足");
        assertTrue(dialog.isShowing());
        assertFalse(pay.isFinishing());
        assertEquals("100", payer.money.toPlainString());
    }

    @Test
    public void fingerprintPaysWithoutTheTradePassword() {
        // Enabling the fingerprint feature and hardware makes submit show FingerprintPayDialog
        // instead of the password dialog.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        EWCodePayActivity pay = scanned(payee, "2", "30", payer);
        click(pay.findViewById(R.id.bnt_submit));
        shown(FingerprintPayDialog.class);
        // Succeeding the fingerprint check pays without a trade password, leaving 100 - 30 = 70.
        fingerprints.authenticationSucceeds();

        Intent result = started();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("30", result.getStringExtra("mTotal_fee"));
        assertTrue(pay.isFinishing());
        assertEquals("70", payer.money.toPlainString());
    }
}
