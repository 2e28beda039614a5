/*
 * Tests the balance log HSBRecapitulationActivity: its balance, the paging of its log, and
 * withdrawals through CarryMoneyDialog with a card popup. Before any withdrawal form, the screen
 * checks preferences, sending a user without real-name verification to IDCardActivity and a user
 * without a card to AddBankCardActivity. A newer token for the same user turns the next refresh
 * into the other-login dialog, which leads to LoginActivity. Each test starts with two bound cards
 * and preferences marking the user as verified with a card.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.dialog.CarryMoneyDialog;
import market.huashang.com.huashanghui.dialog.OtherLocalDialog;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

/** C1: the 华商宝 log with paging, and a withdrawal to a card through CarryMoneyDialog. */
public class HSBRecapitulationJobTest extends JobBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private State.User user;

    @Before
    public void logIn() {
        user = Session.loggedIn(backend, "13800000001", "张三");
        for (String[] c : new String[][]{{"c1", "工商银行", "6222020200112233445"}, {"c2", "建设银行", "6217000010001234567"}}) {
            State.Card card = new State.Card();
            card.id = c[0];
            card.bank = c[1];
            card.card = c[2];
            user.cards.add(card);
        }
        PreferenceUtils.putString(context, "card_id_state", "1");
        PreferenceUtils.putString(context, "card_num", "1");
    }

    @Test
    public void logPagesAndWithdrawalToThePickedCardMovesTheBalance() {
        user.money = new BigDecimal("188");
        // The log shows 10 entries at first and 12 after load-more, so the first page holds ten.
        logs(user, 4, "2", "付款", 12);
        HSBRecapitulationActivity activity = Robolectric.buildActivity(HSBRecapitulationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.white_recyclerview);
        Wait.until(() -> text(activity, R.id.tv_integral).equals("188"));
        assertEquals(10, list.getAdapter().getItemCount());
        // Calls the load-more callback directly instead of scrolling.
        activity.onLoadmore();
        Wait.until(() -> list.getAdapter().getItemCount() == 12);

        click(activity, R.id.ll_getmoney);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CarryMoneyDialog);
        TextView number = dialog.findViewById(R.id.tv_number);
        // The dialog fills in the first card, ending in 3445, after its request answers.
        Wait.until(() -> number.getText().toString().equals("尾号: 3445"));
        click(dialog.findViewById(R.id.ll_card));
        // The card popup is the dialog's bankPopup field, read by reflection. Its list has one row
        // per bound card.
        ListView cards = (ListView) ReflectionHelpers.<PopupWindow>getField(dialog, "bankPopup").getContentView();
        assertEquals(2, cards.getAdapter().getCount());
        // Position 1 picks c2, so the tail shown becomes 4567.
        cards.performItemClick(null, 1, 1);
        assertEquals("尾号: 4567", number.getText().toString());
        // 188.5 is above the balance of 188, so the local range check refuses it.
        fill(dialog.findViewById(R.id.et_count), "188.5");
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals("提现金额必须大于0且不大于华商宝金额!", ShadowToast.getTextOfLatestToast());

        fill(dialog.findViewById(R.id.et_count), "88");
        click(dialog.findViewById(R.id.btn_ok));
        Wait.until(activity::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // Withdrawing 88 leaves 188 - 88 = 100, and the newest log entry names the bank and the
        // card's last four digits.
        assertEquals("100", user.money.toPlainString());
        assertEquals("提现到建设银行(尾号4567)", user.logs.get(0).desc);
    }

    @Test
    public void withdrawalAsksForRealNameThenForACardAndAnotherLoginSendsToLogin() {
        // With real-name state "0", the withdraw button shows a dialog whose yes button opens
        // IDCardActivity.
        PreferenceUtils.putString(context, "card_id_state", "0");
        HSBRecapitulationActivity activity = Robolectric.buildActivity(HSBRecapitulationActivity.class).setup().get();
        Wait.until(() -> text(activity, R.id.tv_integral).equals("0"));
        click(activity, R.id.ll_getmoney);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals(IDCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        PreferenceUtils.putString(context, "card_id_state", "1");
        // Once verified but with no card, the withdraw button goes straight to
        // AddBankCardActivity.
        PreferenceUtils.putString(context, "card_num", "0");
        click(activity, R.id.ll_getmoney);
        assertEquals(AddBankCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Issues a newer token for the same user that the preferences do not hold. The refresh
        // then answers with OtherLocalDialog, whose yes opens the login screen and finishes this
        // one.
        backend.state.newToken(user);
        activity.onRefresh();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof OtherLocalDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
