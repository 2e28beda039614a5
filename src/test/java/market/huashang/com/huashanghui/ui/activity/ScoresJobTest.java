/*
 * Tests for the score screens. Before each test the user holds 100 times the type number in each
 * score type from 1 to 6, so type 3 shows 300, type 5 shows 500 and type 6 shows 600. The helpers
 * open a screen and wait for its balance, open a dialog from a button, or fill a field and press
 * the dialog's ok button. After a screen finishes, the asserts read the changed balances straight
 * from the backend's user record.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;

/** C5: the score screens with paging and their conversions; C6: the exchange screen. */
public class ScoresJobTest extends JobBase {
    private State.User user;

    @Before
    public void logIn() {
        user = Session.loggedIn(backend, "13800000001", "张三");
        for (int type = 1; type <= 6; type++) {
            // Worked values: type 1 holds 100, type 2 holds 200, type 3 holds 300, up to type 6
            // with 600.
            user.scores.put(type, new BigDecimal(100 * type));
        }
    }

    @Test
    public void whiteScoresPageOnAndRefreshStartsAgain() {
        // Thirteen rows for the white score page: enough for a full first page and part of a
        // second.
        logs(user, 2, "1", "消费奖励", 13);
        WhiteIntegralActivity activity = Robolectric.buildActivity(WhiteIntegralActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.white_recyclerview);
        // Pages hold ten rows: the first load shows 10, load more adds the last 3 to reach 13, and
        // refresh starts over at 10.
        Wait.until(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("200", text(activity, R.id.tv_integral));
        activity.onLoadmore();
        Wait.until(() -> rows.getAdapter().getItemCount() == 13);
        activity.onRefresh();
        Wait.until(() -> rows.getAdapter().getItemCount() == 10);
    }

    @Test
    public void pioneerScoreConvertsToHsbOrTccWithinItsBalance() {
        PioneerIntegralActivity activity = open(PioneerIntegralActivity.class, "300");
        Dialog dialog = dialog(activity, R.id.ll_exchange);
        // Empty input and 301, one above the 300 balance, are refused on the phone with a toast.
        submit(dialog, R.id.et_count, "");
        assertEquals("请先输入兑换数量!", ShadowToast.getTextOfLatestToast());
        submit(dialog, R.id.et_count, "301");
        assertEquals("兑换数量不能大于当前积分!", ShadowToast.getTextOfLatestToast());
        // The right option sends the exchange to score type 5: 120 takes type 3 from 300 to 180
        // and type 5 from 500 to 620.
        dialog.findViewById(R.id.rb_right).performClick();
        submit(dialog, R.id.et_count, "120");
        Wait.until(activity::isFinishing);
        assertEquals("180", user.score(3).toPlainString());
        assertEquals("620", user.score(5).toPlainString());

        // A fresh screen shows the new 180; with the default option, 80 goes to money, leaving
        // type 3 at 100 and money at 80.
        activity = open(PioneerIntegralActivity.class, "180");
        submit(dialog(activity, R.id.ll_exchange), R.id.et_count, "80");
        Wait.until(activity::isFinishing);
        assertEquals("100", user.score(3).toPlainString());
        assertEquals("80", user.money.toPlainString());
    }

    @Test
    public void shoppingPointsScreenLeadsToTheTransfer() {
        ShopIntegralActivity activity = open(ShopIntegralActivity.class, "600");
        click(activity, R.id.bnt_handsel);
        assertEquals(ZhuanZhangActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tccIsWithdrawnToAnAddressOnceBothFieldsAreFilled() {
        TCCAssetActivity activity = Robolectric.buildActivity(TCCAssetActivity.class).setup().get();
        Wait.until(() -> text(activity, R.id.tv_tcc).equals("500"));
        Dialog dialog = dialog(activity, R.id.ll_exchange);
        submit(dialog, R.id.et_count, "50");
        // Without an address the withdrawal is refused.
        assertEquals("请将信息填写完整!", ShadowToast.getTextOfLatestToast());
        fill(dialog.findViewById(R.id.et_address), "0xabc123");
        submit(dialog, R.id.et_count, "50");
        Wait.until(activity::isFinishing);
        // Withdrawing 50 takes type 5 from 500 to 450; a new screen then lists one record and
        // shows 450.
        assertEquals("450", user.score(5).toPlainString());

        TCCAssetActivity again = Robolectric.buildActivity(TCCAssetActivity.class).setup().get();
        RecyclerView rows = again.findViewById(R.id.initial_recyclerview);
        Wait.until(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("450", text(again, R.id.tv_tcc));
    }

    @Test
    public void initialScoreIsExchangedWhole() {
        InitialScoreActivity activity = open(InitialScoreActivity.class, "100");
        Dialog dialog = dialog(activity, R.id.ll_exchange);
        dialog.findViewById(R.id.rb_right).performClick();
        // Nothing is typed, so the whole 100 of type 1 moves: type 1 drops to 0 and type 5 rises
        // from 500 to 600.
        click(dialog.findViewById(R.id.btn_ok));
        Wait.until(activity::isFinishing);
        assertEquals("0", user.score(1).toPlainString());
        assertEquals("600", user.score(5).toPlainString());
    }

    @Test
    public void exchangeScreenTurnsPioneerScoreIntoHsbWithinItsBalance() {
        ActivityController<PioneerIntegralActivity> controller = Robolectric.buildActivity(PioneerIntegralActivity.class).setup();
        PioneerIntegralActivity pioneer = controller.get();
        Wait.until(() -> text(pioneer, R.id.tv_integral).equals("300"));
        click(pioneer, R.id.bnt_duihuan);
        DuiHuanActivity activity = Robolectric.buildActivity(DuiHuanActivity.class,
                shadowOf(pioneer).getNextStartedActivity()).setup().get();
        click(activity, R.id.bnt_ok);
        // An empty entry is refused on the phone; 301 goes to the backend, which refuses it for
        // lack of score.
        assertEquals("请输入您要兑换的数量", ShadowToast.getTextOfLatestToast());
        fill(activity, R.id.et_duihuan, "301");
        click(activity, R.id.bnt_ok);
        waitForToast("创业积分不足");
        fill(activity, R.id.et_duihuan, "300");
        click(activity, R.id.bnt_ok);
        Wait.until(activity::isFinishing);
        // All 300 becomes money.
        assertEquals("300", user.money.toPlainString());
        // Cycling the pioneer screen through pause, stop and restart makes it show the new balance
        // of 0.
        controller.pause().stop().restart();
        Wait.until(() -> text(pioneer, R.id.tv_integral).equals("0"));
    }

    /** Starts the screen and waits until it shows the balance. */
    private <T extends Activity> T open(Class<T> type, String balance) {
        T activity = Robolectric.buildActivity(type).setup().get();
        Wait.until(() -> text(activity, R.id.tv_integral).equals(balance));
        return activity;
    }

    private static Dialog dialog(Activity activity, int opener) {
        click(activity, opener);
        // Returns the newest dialog, which is the one the click opened.
        return ShadowDialog.getLatestDialog();
    }

    private static void submit(Dialog dialog, int field, String value) {
        fill(dialog.findViewById(field), value);
        click(dialog.findViewById(R.id.btn_ok));
    }
}
