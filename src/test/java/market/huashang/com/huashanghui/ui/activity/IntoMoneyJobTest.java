/*
 * Tests a recharge on IntoMoneyActivity. The amount and pay way are checked, a WeChat order is
 * sent to a recording IWXAPI that replaces the activity's wxApi field, and Alipay answers with a
 * failure. Neither way completes a payment, so the backend balance stays at 10.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;

/** C3: recharge, an order, then WeChat or Alipay (stand-ins that leave it unpaid). */
public class IntoMoneyJobTest extends JobBase {
    private State.User user;

    @Before
    public void logIn() {
        user = Session.loggedIn(backend, "13800000001", "张三");
        user.money = new BigDecimal("10");
    }

    @Test
    public void rechargeOrderGoesToWeChatThenAlipayAndStaysUnpaid() {
        IntoMoneyActivity activity = Robolectric.buildActivity(IntoMoneyActivity.class).setup().get();
        final List<PayReq> sent = new ArrayList<>();
        // The recording API keeps every PayReq it is given, so the test can wait for the WeChat
        // order and inspect it.
        ReflectionHelpers.setField(activity, "wxApi", new IWXAPI() {
            public boolean registerApp(String appId) {
                return false;
            }

            public boolean sendReq(BaseReq req) {
                sent.add((PayReq) req);
                return false;
            }
        });
        RecyclerView ways = activity.findViewById(R.id.recycler_view);
        // The two pay-way rows are laid out asynchronously, so the test waits for both before
        // clicking.
        Wait.until(() -> ways.getChildCount() == 2);
        click(activity, R.id.bnt_yes);
        // The zero-amount and no-way checks run locally and show their toasts at once.
        assertEquals("充值金额不能为0", ShadowToast.getTextOfLatestToast());
        fill(activity, R.id.et_money, "50");
        click(activity, R.id.bnt_yes);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        ways.getChildAt(0).performClick();
        // With a way picked, "0" gets past the local check and is refused by the server's answer,
        // with a different message.
        fill(activity, R.id.et_money, "0");
        click(activity, R.id.bnt_yes);
        waitForToast("请输入正确的充值金额");
        fill(activity, R.id.et_money, "50");
        click(activity, R.id.bnt_yes);
        Wait.until(() -> sent.size() == 1);
        assertTrue(sent.get(0).prepayId.startsWith("wx"));
        // The request carries a prepay id starting with "wx" and the package value "Sign=WXPay".
        assertEquals("Sign=WXPay", sent.get(0).packageValue);

        ways.getChildAt(1).performClick();
        click(activity, R.id.bnt_yes);
        waitForToast("支付失败");
        // Neither way completes a payment, so the balance stays at 10.
        assertEquals("10", user.money.toPlainString());
    }
}
