/*
 * Drives the paid membership upgrade end to end. InviteFriendActivity opens UserUpgradeDialog, and
 * the dialog's upgrade button starts ChosePayActivity with an order. The pay ways then lead to
 * HSBPayActivity (balance) or RongbaoPayActivity (card), or send the order to WeChat or Alipay.
 * Each test logs in first and stores the rates the dialog reads. upgradeOrder chains openDialog
 * and the upgrade click, and choose picks a pay way on the chooser and confirms it.
 */
package market.huashang.com.huashanghui.dialog;

import static org.junit.Assert.*;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tencent.mm.sdk.modelpay.PayReq;

import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.ui.activity.*;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

public class UserUpgradeDialogTest extends JobBase {
    private final Context app = RuntimeEnvironment.getApplication();
    private State.User user;

    @Before
    public void logIn() {
        user = Session.loggedIn(backend, "13800000001", "张三");
        // The trade password is set on the backend user. Entering 123456 in HSBPayActivity pays,
        // and 654321 is refused.
        user.tradePassword = "123456";
        // the rates a login stores
        PreferenceUtils.putString(app, "vip1", "365");
        PreferenceUtils.putString(app, "fxb1", "10");
        PreferenceUtils.putString(app, "fxn1", "2");
        PreferenceUtils.putString(app, "whiterate2", "5");
    }

    @Test
    public void upgradeOrderPaidWithTheBalanceRaisesTheLevel() {
        // A balance of 400 covers the 365 price, and 400 - 365 leaves the 35 asserted below.
        user.money = new BigDecimal("400");
        Intent order = upgradeOrder();
        assertEquals("365", order.getStringExtra("yuan"));
        ChosePayActivity chose = Robolectric.buildActivity(ChosePayActivity.class, order).setup().get();
        assertEquals(order.getStringExtra("dingdanhao"), text(chose, R.id.tv_order_number));
        Intent pay = choose(chose, 0, HSBPayActivity.class);
        assertEquals(order.getStringExtra("dingdanhao"), pay.getStringExtra("mDingdanhao"));
        assertEquals("365", pay.getStringExtra("mYuan"));

        HSBPayActivity hsb = Robolectric.buildActivity(HSBPayActivity.class, pay).setup().get();
        assertEquals("365", text(hsb, R.id.tv_price));
        fill(hsb, R.id.et_yanzhengma, "123456");
        click(hsb, R.id.bnt_yes);
        Wait.until(hsb::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Paying raises the backend user's level from "0" to "1".
        assertEquals("1", user.vip);
        assertEquals(new BigDecimal("35"), user.money);
    }

    @Test
    public void balancePaymentRefusesAnEmptyOrWrongPassword() {
        // Builds the HSBPayActivity intent by hand with the same extras ChosePayActivity passes,
        // so the password checks run without going through the chooser.
        Intent pay = new Intent().putExtra("mDingdanhao", upgradeOrder().getStringExtra("dingdanhao")).putExtra("mYuan", "365");
        HSBPayActivity hsb = Robolectric.buildActivity(HSBPayActivity.class, pay).setup().get();
        click(hsb, R.id.bnt_yes);
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        fill(hsb, R.id.et_yanzhengma, "654321");
        click(hsb, R.id.bnt_yes);
        waitForToast("交易密码错误");
        assertFalse(hsb.isFinishing());
        // A refused password leaves the level at "0" and the pay screen open.
        assertEquals("0", user.vip);
    }

    @Test
    public void cardWeChatAndAlipayGetTheOrder() throws Exception {
        ChosePayActivity chose = Robolectric.buildActivity(ChosePayActivity.class, upgradeOrder()).setup().get();
        click(chose, R.id.bnt_yes);
        // Confirming before any way is picked only gives the choose-a-way toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // The way positions used here are 0 for balance, 1 for WeChat, 2 for Alipay and 3 for
        // card. Only the balance and card ways open a screen.
        Intent card = choose(chose, 3, RongbaoPayActivity.class);
        assertEquals(text(chose, R.id.tv_order_number), card.getStringExtra("mDingdanhao"));
        assertEquals("365", card.getStringExtra("mYuan"));
        // Swaps the chooser's wxApi field for one that records the request. The test polls the
        // first slot of the returned array until the request arrives.
        PayReq[] sent = PayFlows.catchWeChat(chose, "wxApi");
        choose(chose, 1, null);
        Wait.until(() -> sent[0] != null);
        // The prepay id of the WeChat request is "wx" followed by the order number.
        assertEquals("wx" + text(chose, R.id.tv_order_number), sent[0].prepayId);
        choose(chose, 2, null);
        // Alipay leaves the order unpaid and answers with the failure toast.
        waitForToast("支付失败");
    }

    @Test
    public void membersAlreadyUpgradedCannotOrderTheUpgrade() {
        // At level "1" the dialog's upgrade button is disabled.
        PreferenceUtils.putString(app, "vip_type", "1");
        Dialog dialog = openDialog();
        assertFalse(dialog.findViewById(R.id.btn_upgrade).isEnabled());

        // At level "2" the button stays enabled, so the backend user is set to "2" as well. The
        // already-a-member refusal then arrives after a request, which is why waitForToast is
        // used.
        user.vip = "2";
        PreferenceUtils.putString(app, "vip_type", "2");
        openDialog().findViewById(R.id.btn_upgrade).performClick();
        waitForToast("您已是创新会员");
    }

    /** From the invite page's "upgrade now": the dialog, then its upgrade button; the intent it starts. */
    private Intent upgradeOrder() {
        // vip_type is reset to "0" first so the upgrade button is enabled, unlike the level "1"
        // case above.
        PreferenceUtils.putString(app, "vip_type", "0");
        Dialog dialog = openDialog();
        assertEquals("365", text(dialog, R.id.tv_price));
        assertEquals("消费额的10%X2倍的奖励", text(dialog, R.id.tv_youshi1));
        dialog.findViewById(R.id.btn_upgrade).performClick();
        Intent order = started();
        assertEquals(ChosePayActivity.class.getName(), order.getComponent().getClassName());
        return order;
    }

    private Dialog openDialog() {
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        click(invite, R.id.bnt_up);
        // Checking the dialog's type keeps a different dialog from being returned as the upgrade
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserUpgradeDialog);
        return ShadowDialog.getLatestDialog();
    }

    /** Picks a pay way and confirms; the screen it opens, if one is expected. */
    private Intent choose(ChosePayActivity chose, int way, Class<?> screen) {
        RecyclerView ways = chose.findViewById(R.id.recycler_view);
        // Idling lets the RecyclerView lay out its rows. Before that,
        // findViewHolderForAdapterPosition returns null.
        Wait.idle();
        ways.findViewHolderForAdapterPosition(way).itemView.performClick();
        click(chose, R.id.bnt_yes);
        // WeChat and Alipay open no screen, so callers pass null and wait on the request or a
        // toast instead.
        if (screen == null) {
            return null;
        }
        return next(chose, screen);
    }
}
