/*
 * Drives the withdraw screen CarryMoneyActivity, reached from the balance log
 * HSBRecapitulationActivity. The target card is picked in ChoseBankCardActivity, whose result is
 * handed back to the withdraw screen by the test. Each test logs in with a balance of 100 and two
 * bound cards. The first test follows a T0 withdrawal through to both balances and the reloaded
 * log. The second removes every card and checks that a cached card in the preferences is dropped.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

/** C2: the withdraw screen, with a card picked in ChoseBankCardActivity, an amount and a fee type. */
public class CarryMoneyJobTest extends JobBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private State.User user;

    @Before
    public void logIn() {
        user = Session.loggedIn(backend, "13800000001", "张三");
        // The backend balance and the cached hsb_login preference are both 100, so the screen and
        // the server agree from the start.
        user.money = new BigDecimal("100");
        PreferenceUtils.putString(context, "hsb_login", "100");
        // Screens mask the card number to its last four digits, so c2 shows as "4567".
        card("c1", "工商银行", "6222020200112233445");
        card("c2", "建设银行", "6217000010001234567");
    }

    @Test
    public void pickedCardGetsTheAmountLessTheT0FeeAndTheLogShowsBoth() {
        ActivityController<HSBRecapitulationActivity> log = Robolectric.buildActivity(HSBRecapitulationActivity.class).setup();
        // The log loads its balance from the backend, so the test waits for 100 before going on.
        Wait.until(() -> text(log.get(), R.id.tv_integral).equals("100"));
        click(log.get(), R.id.bnt_out_money);
        CarryMoneyActivity activity = Robolectric.buildActivity(CarryMoneyActivity.class,
                shadowOf(log.get()).getNextStartedActivity()).setup().get();
        assertEquals("可提现的余额:  100 元", text(activity, R.id.tv_money));
        // The choose-a-card hint is visible while no card is picked.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_tishi).getVisibility());
        click(activity, R.id.bnt_ok);
        assertEquals("提现金额不能为0", ShadowToast.getTextOfLatestToast());

        fill(activity, R.id.et_price, "30");
        click(activity, R.id.tv_tishi);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The two activities are built separately, so the chooser's result code and intent are
        // passed back to the withdraw screen by hand.
        ChoseBankCardActivity chooser = Robolectric.buildActivity(ChoseBankCardActivity.class, pick.intent).setup().get();
        RecyclerView cards = chooser.findViewById(R.id.recycler_view);
        Wait.until(() -> cards.getChildCount() == 2);
        // Row 1 is the second card, c2, whose number ends in 4567.
        cards.getChildAt(1).performClick();
        shadowOf(activity).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_container).getVisibility());
        assertEquals("**** **** **** 4567", text(activity, R.id.tv_bank_number));

        click(activity, R.id.ll_t0);
        // T0 costs a fee of 5 and pays out the same day.
        assertEquals("5元手续费,当天到账", text(activity, R.id.tv_shuoming));
        click(activity, R.id.bnt_ok);
        waitForToast("提现申请已提交");
        // After the withdrawal, 100 - 30 - 5 fee = 65, both on screen and in the cached
        // preference.
        assertEquals("可提现的余额 65元", text(activity, R.id.tv_money));
        assertEquals("65", PreferenceUtils.getString2(context, "hsb_login"));

        // Restarting the log screen runs its restart and start callbacks. The test then waits for
        // the reloaded list to reach two rows and the new balance.
        log.pause().stop().restart();
        RecyclerView rows = log.get().findViewById(R.id.white_recyclerview);
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("65", text(log.get(), R.id.tv_integral));
    }

    @Test
    public void cachedCardIsDroppedWhenNoCardIsBoundAnyMore() {
        // No card is bound on the backend, yet the preferences still hold card c1 from an earlier
        // pick.
        user.cards.clear();
        PreferenceUtils.putString(context, "bank_logo", "logo.png");
        PreferenceUtils.putString(context, "bankName", "工商银行");
        PreferenceUtils.putString(context, "cardNumber", "**** **** **** 3445");
        PreferenceUtils.putString(context, "type", "c1");
        CarryMoneyActivity activity = Robolectric.buildActivity(CarryMoneyActivity.class).setup().get();
        // The screen clears the cached card id once the server reports no card, so the test waits
        // for that.
        Wait.until(() -> PreferenceUtils.getString2(context, "type").isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_tishi).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_container).getVisibility());
        fill(activity, R.id.et_price, "30");
        click(activity, R.id.bnt_ok);
        // Without a card, the withdrawal is refused before any request.
        assertEquals("请选择提现到账银行", ShadowToast.getTextOfLatestToast());
    }

    private void card(String id, String bank, String number) {
        State.Card card = new State.Card();
        card.id = id;
        card.bank = bank;
        card.card = number;
        user.cards.add(card);
    }
}
