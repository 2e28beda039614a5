/*
 * Card payment tests. Before each test a second account and the paying account are logged in, the
 * payer is given a balance of 100, and an order of 40 naming the second account's phone is
 * created. Each test moves from screen to screen by building the next activity from the intent the
 * previous one started. It reads the texted code from the backend's SMS log and expects the card
 * payment to end unpaid, so the balance stays at 100.
 */
package market.huashang.com.huashanghui.ui.activity;

import static market.huashang.com.huashanghui.ui.activity.PayFlows.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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
import market.huashang.com.huashanghui.request.RechargeRequest2;

/** D6: card payment of an order (billing: it answers unpaid). */
public class RongbaoPayActivityTest extends JobBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private State.User payer;
    private String orderNo;

    @Before
    public void logIn() {
        Session.loggedIn(backend, "13800000002", "商户");
        payer = Session.loggedIn(backend, "13800000001", "付款人");
        payer.money = new BigDecimal("100");
        // answer blocks until the order exists; every screen below refers to its order_no.
        orderNo = answer(new RechargeRequest2(app, "40", "1", "13800000002")).getData().getOrder_no();
    }

    @Test
    public void newDebitCardPaysWithTheTextedCodeAndTheOrderStaysUnpaid() {
        // No cards are bound yet, so the list starts empty.
        RongbaoPayActivity cards = cards(0);
        click(cards.findViewById(R.id.rl_add_bank));
        Activity add = Robolectric.buildActivity(AddBankCardPayActivity.class, started()).setup().get();
        fill(add, R.id.et_user_name, "张三");
        fill(add, R.id.et_card_id, "6222020200112233445");
        fill(add, R.id.et_id_card, "11010519491231002X");
        fill(add, R.id.et_phone, "13800000009");
        click(add.findViewById(R.id.bnt_yes));

        ConfirmPayActivity confirm = Robolectric.buildActivity(ConfirmPayActivity.class, started()).setup().get();
        assertEquals(orderNo, text(confirm, R.id.tv_order_id));
        assertEquals("40", text(confirm, R.id.tv_price));
        click(confirm.findViewById(R.id.tv_get_verify));
        waitForToast("验证码已发送");
        // The code goes to the phone typed for the card, not to the account's phone.
        assertTrue(backend.smsLog.get(0).startsWith("13800000009"));
        fill(confirm, R.id.et_yanzhengma, smsCode());
        click(confirm.findViewById(R.id.bnt_yes));
        waitForToast("银行卡支付未完成,订单未支付");
        // An unpaid answer keeps the confirm screen open and leaves the balance unchanged.
        assertFalse(confirm.isFinishing());
        assertEquals("100", payer.money.toPlainString());
    }

    @Test
    public void creditCardIsBoundThenChosenAndAWrongCodeRefused() {
        Activity add = Robolectric.buildActivity(AddCreditCardActivity.class, new Intent().putExtra("mOrder_no", orderNo)).setup().get();
        click(add.findViewById(R.id.bnt_yes));
        // An empty form is refused on the phone.
        assertEquals("请填写完整的信息", ShadowToast.getTextOfLatestToast());
        fill(add, R.id.et_user_name, "张三");
        fill(add, R.id.et_card_id, "4392250011223344");
        fill(add, R.id.et_user_id, "11010519491231002X");
        fill(add, R.id.et_user_phone, "13800000009");
        fill(add, R.id.et_anquanma, "123");
        fill(add, R.id.et_youxianqi, "1228");
        click(add.findViewById(R.id.bnt_yes));
        // Consumes the intent the binding started, so the next started() reads the list's click
        // instead.
        started();

        RongbaoPayActivity cards = cards(1);
        ((RecyclerView) cards.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Intent chosen = started();
        assertEquals(ConfirmPayActivity.class.getName(), chosen.getComponent().getClassName());
        assertEquals(orderNo, chosen.getStringExtra("mOrder_no"));
        assertEquals("40", chosen.getStringExtra("jiage"));

        ConfirmPayActivity confirm = Robolectric.buildActivity(ConfirmPayActivity.class, chosen).setup().get();
        click(confirm.findViewById(R.id.tv_get_verify));
        waitForToast("验证码已发送");
        // Picks a code that is sure to differ from the texted one: 111111 when the texted code is
        // 000000, otherwise 000000.
        fill(confirm, R.id.et_yanzhengma, smsCode().equals("000000") ? "111111" : "000000");
        click(confirm.findViewById(R.id.bnt_yes));
        waitForToast("验证码不正确");
    }

    /** The card payment screen of the order, as the checkout opens it, once it lists count cards. */
    private RongbaoPayActivity cards(int count) {
        Intent intent = new Intent(app, RongbaoPayActivity.class).putExtra("mDingdanhao", orderNo).putExtra("mYuan", "40");
        RongbaoPayActivity cards = Robolectric.buildActivity(RongbaoPayActivity.class, intent).setup().get();
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so this waits for both the adapter and the expected
        // number of row views.
        Wait.until(() -> list.getAdapter() != null && list.getChildCount() == count);
        return cards;
    }

    private String smsCode() {
        // Each test sends one SMS before reading it, so the first log entry is the code message;
        // its last six characters are the code.
        String sms = backend.smsLog.get(0);
        return sms.substring(sms.length() - 6);
    }
}
