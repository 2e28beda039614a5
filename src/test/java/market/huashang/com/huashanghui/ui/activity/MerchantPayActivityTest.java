/*
 * Tests the merchant checkout screen. The first test reaches it from a scanned merchant code and
 * pays from the balance. The second builds the checkout intent from a recharge order created
 * directly through RechargeRequest2, then tries the WeChat, Alipay and card rows in turn on the
 * same screen. The payer is given a balance of 100 and trade password 123456 so that the balance
 * payment can go through.
 */
package market.huashang.com.huashanghui.ui.activity;

import static market.huashang.com.huashanghui.ui.activity.PayFlows.answer;
import static market.huashang.com.huashanghui.ui.activity.PayFlows.scanned;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.bean.CreateOrderBean;
import market.huashang.com.huashanghui.dialog.HSBPayDialog;
import market.huashang.com.huashanghui.request.RechargeRequest2;

/** D4: checkout of a merchant's order with the balance, WeChat, Alipay or a card. */
public class MerchantPayActivityTest extends JobBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private State.User merchant;
    private State.User payer;

    @Before
    public void logIn() {
        merchant = Session.loggedIn(backend, "13800000002", "商户");
        merchant.shopState = "1";
        payer = Session.loggedIn(backend, "13800000001", "付款人");
        payer.money = new BigDecimal("100");
        payer.tradePassword = "123456";
    }

    @Test
    public void scannedMerchantIsPaidWithTheBalance() {
        EWCodePayActivity scanned = scanned(merchant, "1", "0", payer);
        fill(scanned, R.id.et_set_money, "40");
        click(scanned.findViewById(R.id.bnt_submit));
        // Submitting the amount starts the checkout and closes the scan screen. The started intent
        // is reused to build MerchantPayActivity, so the extras come from the app itself.
        Intent checkout = started();
        assertTrue(scanned.isFinishing());

        MerchantPayActivity pay = Robolectric.buildActivity(MerchantPayActivity.class, checkout).setup().get();
        // Row 0 is the balance; paying with it asks for the trade password in an HSBPayDialog.
        choose(pay, 0);
        click(pay.findViewById(R.id.bnt_yes));
        Dialog dialog = shown(HSBPayDialog.class);
        fill(dialog.findViewById(R.id.pwd), "123456");
        click(dialog.findViewById(R.id.bnt_yes));
        assertEquals(PayResultActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(pay.isFinishing());
        // The 40 moves from payer to merchant: 100 − 40 = 60 for the payer, and the merchant's
        // balance ends at exactly 40.
        assertEquals("60", payer.money.toPlainString());
        assertEquals("40", merchant.money.toPlainString());
    }

    @Test
    public void otherWaysHandTheOrderToWeChatAlipayAndTheCardPayment() throws Exception {
        CreateOrderBean.DataBean order = answer(new RechargeRequest2(app, "40", "1", merchant.phone)).getData();
        // The checkout extras are filled from the order the backend created: total fee and order
        // number, with an empty head photo.
        Intent checkout = new Intent(app, MerchantPayActivity.class).putExtra("mTotal_fee", order.getTotal_fee())
                .putExtra("order_no", order.getOrder_no()).putExtra("mHeadphoto", "").putExtra("mUname", "商户");
        MerchantPayActivity pay = Robolectric.buildActivity(MerchantPayActivity.class, checkout).setup().get();
        // No payment row is selected yet, so the submit is refused.
        click(pay.findViewById(R.id.bnt_yes));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // sent stays empty until the screen hands a pay request to WeChat; the wait below depends
        // on that.
        PayReq[] sent = PayFlows.catchWeChat(pay, "mWxApi");
        choose(pay, 1);
        click(pay.findViewById(R.id.bnt_yes));
        Wait.until(() -> sent[0] != null);
        // The prepay id the backend issues is "wx" followed by the order number, and WeChat gets
        // it unchanged.
        assertEquals("wx" + order.getOrder_no(), sent[0].prepayId);
        assertEquals("Sign=WXPay", sent[0].packageValue);

        choose(pay, 2);
        click(pay.findViewById(R.id.bnt_yes));
        // In this test environment the Alipay row (2) ends in the failure toast.
        waitForToast("支付失败");

        choose(pay, 3);
        click(pay.findViewById(R.id.bnt_yes));
        // The card row (3) starts RongbaoPayActivity with the order number and the amount of 40 in
        // yuan.
        Intent card = started();
        assertEquals(RongbaoPayActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(order.getOrder_no(), card.getStringExtra("mDingdanhao"));
        assertEquals("40", card.getStringExtra("mYuan"));
    }

    private static void choose(MerchantPayActivity pay, int row) {
        RecyclerView list = pay.findViewById(R.id.recycler_view);
        // The test idles first so the payment rows are laid out before a row is clicked by its
        // index.
        Wait.idle();
        list.getChildAt(row).performClick();
    }
}
