/*
 * Tests the bank-card list against two cards seeded on the backend user. The local preferences are
 * kept in step with them: card_id_state is set to "1", the state the screen accepts before adding,
 * and card_num is set to the count of 2. Every check on the list waits through rows(), which needs
 * the adapter count and the laid-out rows to match, so row views exist before they are read.
 * Deleting or adding a card is checked both on the backend cards and in card_num.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.dialog.ConfirmDialog;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

/** D5: the withdrawal bank cards, listed, deleted and added. */
public class MyBankCardActivityTest extends JobBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private State.User me;

    @Before
    public void logIn() {
        me = Session.loggedIn(backend, "13800000001", "持卡人");
        // 张三 is the name the add form must match.
        me.username = "张三";
        PreferenceUtils.putString(app, "card_id_state", "1");
        // card() only fills the backend list, so card_num is set to 2 separately to match.
        card("1", "中国银行", "6217000011112222");
        card("2", "招商银行", "6225000033334444");
        PreferenceUtils.putString(app, "card_num", "2");
    }

    @Test
    public void cardsAreListedDeletedAndAdded() {
        ActivityController<MyBankCardActivity> controller = Robolectric.buildActivity(MyBankCardActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        rows(list, 2);
        // Only the last four digits are shown: 6225000033334444 becomes **** **** **** 4444.
        assertEquals("**** **** **** 4444", text(list.getChildAt(1), R.id.tv_bank_number));

        // Deleting row 0 removes 中国银行 on the backend, leaving the second card first and lowering
        // card_num from 2 to 1.
        list.getChildAt(0).findViewById(R.id.iv_delect).performClick();
        waitForToast("解绑成功");
        assertEquals("6225000033334444", me.cards.get(0).card);
        assertEquals(1, me.cards.size());
        assertEquals("1", PreferenceUtils.getString2(app, "card_num"));

        click(controller.get().findViewById(R.id.iv_add_bank));
        // The intent that the add button started is used to build the add screen.
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, started()).setup().get();
        form(add, "张三");
        click(add.findViewById(R.id.bnt_yes));
        Wait.until(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The bank picked at dialog item 3 is 中国建设银行, the new card is appended after the remaining
        // one, and card_num is back to 2.
        assertEquals("6228480011223344556", me.cards.get(1).card);
        assertEquals("中国建设银行", me.cards.get(1).bank);
        assertEquals("2", PreferenceUtils.getString2(app, "card_num"));

        // The pause-to-resume cycle makes the list reload, and it must still show the two cards.
        controller.pause().stop().restart().start().resume();
        rows(list, 2);
    }

    @Test
    public void aRefusedOrFailedUnbindKeepsTheCard() {
        RecyclerView list = Robolectric.buildActivity(MyBankCardActivity.class).setup().get().findViewById(R.id.recycler_view);
        rows(list, 2);
        // A new token makes the unbind come back as a login from another device; the list and
        // card_num stay as they were.
        backend.state.newToken(me);
        list.getChildAt(0).findViewById(R.id.iv_delect).performClick();
        waitForToast("您的账号已在其他设备登录");
        rows(list, 2);
        assertEquals("2", PreferenceUtils.getString2(app, "card_num"));

        // With the backend stopped, the unbind fails with the busy toast, and the second card
        // stays listed and stored.
        backend.stop();
        list.getChildAt(1).findViewById(R.id.iv_delect).performClick();
        waitForToast("服务器忙,请稍后再试");
        rows(list, 2);
        assertEquals("**** **** **** 4444", text(list.getChildAt(1), R.id.tv_bank_number));
        assertEquals(2, me.cards.size());
    }

    @Test
    public void addingNeedsTheRealNameCheckEveryFieldAndTheCheckedName() {
        // With card_id_state "0", the add button first asks for identity verification, and
        // confirming opens IDCardActivity.
        PreferenceUtils.putString(app, "card_id_state", "0");
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        click(cards.findViewById(R.id.iv_add_bank));
        click(shown(ConfirmDialog.class).findViewById(R.id.yes));
        assertEquals(IDCardActivity.class.getName(), started().getComponent().getClassName());

        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        // An empty form is refused locally.
        click(add.findViewById(R.id.bnt_yes));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        // 李四 differs from the checked name 张三, so the server refuses: the screen stays open and no
        // third card is stored.
        form(add, "李四");
        click(add.findViewById(R.id.bnt_yes));
        waitForToast("持卡人须与实名认证的姓名一致");
        assertFalse(add.isFinishing());
        assertEquals(2, me.cards.size());
    }

    private void card(String id, String bank, String number) {
        State.Card card = new State.Card();
        card.id = id;
        card.bank = bank;
        card.card = number;
        me.cards.add(card);
    }

    private static void rows(RecyclerView list, int count) {
        // The adapter is checked for null first, since the wait can start before the list has one.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
    }

    private static void form(AddBankCardActivity add, String name) {
        // Fills every field the add form needs; only the holder name varies, and the bank comes
        // from item 3 of the bank dialog.
        fill(add, R.id.et_user_name, name);
        fill(add, R.id.et_card_id, "6228480011223344556");
        fill(add, R.id.et_card_phone, "13800000001");
        click(add.findViewById(R.id.et_bank_name));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        fill(add, R.id.et_zhihang_name, "朝阳支行");
    }
}
