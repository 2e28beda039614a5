package market.huashang.com.huashanghui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.dialog.UserUpgradeDialog;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.ui.activity.*;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentViewTest {
    private Backend backend;
    private State.User user;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        user = Session.loggedIn(backend, "13800000001", "张三");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void mineTabShowsBalancesScoresAndCountsAndOpensItsEntries() {
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_phone", user.phone = "13812341234");
        State.User recommender = backend.state.addUser("13800000009", "李四", "pass1234");
        user.recommender = recommender.code;
        backend.state.addUser("13800000002", "王五", "pass1234").recommender = user.code;
        backend.state.addUser("13800000003", "赵六", "pass1234").recommender = user.code;
        user.vip = "2";
        user.money = new BigDecimal("120.50");
        int[] types = {1, 2, 3, 5, 6};
        for (int type : types) {
            user.scores.put(type, new BigDecimal(type * 10));
        }
        user.cards.add(new State.Card());
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "merchant_state", "1");
        openMineTab();
        Wait.until(() -> "120.50".equals(text(R.id.tv_my_hsb)));
        assertEquals("138****1234", text(R.id.tv_phone));
        int[] scores = {R.id.tv_yuanshijifen, R.id.tv_white, R.id.tv_pioneer, R.id.tv_tcc, R.id.tv_shopping};
        for (int i = 0; i < types.length; i++) {
            assertEquals(String.valueOf(types[i] * 10), text(scores[i]));
        }
        assertEquals("李四", text(R.id.tv_my_recommend));
        assertEquals("2", right(R.id.siv_my_recommend));
        assertEquals("创新会员", right(R.id.siv_user_up));
        assertEquals("1", right(R.id.siv_mine_mybankcard));

        Object[][] entries = {{R.id.iv_user_icon, MineDataActivity.class}, {R.id.rl_myhsb, HSBRecapitulationActivity.class},
                {R.id.rl_yuanshijifen, InitialScoreActivity.class}, {R.id.rl_baijifen, WhiteIntegralActivity.class},
                {R.id.rl_chuangyejifen, PioneerIntegralActivity.class}, {R.id.rl_gouwujifen, ShopIntegralActivity.class},
                {R.id.rl_tcc, TCCAssetActivity.class}, {R.id.siv_my_recommend, MyRecommendMemberActivity.class},
                {R.id.siv_mine_mybankcard, MyBankCardActivity.class}, {R.id.siv_invite_friend, InviteFriendActivity.class},
                {R.id.siv_mine_shoukuan, MineActivity.class}, {R.id.siv_shouhu_shoukuan, MerchantActivity.class},
                {R.id.siv_my_msg, MyMsgActivity.class}, {R.id.siv_help_center, HelpCenterActivity.class},
                {R.id.siv_user_response, UserResponseActivity.class}, {R.id.add_group, AddGroupActivity.class},
                {R.id.siv_setting, SettingActivity.class}, {R.id.iv_erweima, ScannerActivity.class}};
        for (Object[] entry : entries) {
            click((Integer) entry[0]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started == null ? null : started.getComponent().getClassName());
        }
        click(R.id.siv_user_up);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserUpgradeDialog);
    }

    @Test
    public void mineTabReloadsOnEachEventAndKeepsTheBalanceForTheWithdrawScreen() {
        openMineTab();
        String[] events = {"duihuan", "send_huashangbao", "send_shopping", "chage", "addCard", "deleteCard"};
        for (int i = 0; i < events.length; i++) {
            user.money = new BigDecimal(i + 1);
            EventBus.getDefault().post(new ValueHolder(events[i]));
            String money = String.valueOf(i + 1);
            Wait.until(() -> money.equals(text(R.id.tv_my_hsb)));
            assertEquals(money, PreferenceUtils.getString2(main, "hsb_login"));
        }
    }

    @Test
    public void nonMerchantSeesNoMerchantEntryAndALoginElsewhereOffersTheLoginScreen() {
        backend.state.newToken(user);
        openMineTab();
        assertEquals(View.GONE, main.findViewById(R.id.siv_shouhu_shoukuan).getVisibility());
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其他设备登录", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        dialog.findViewById(R.id.yes).performClick();
        Wait.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    private void openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.tabHost)).setCurrentTab(3);
        Wait.idle();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        Wait.idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String right(int id) {
        return ((TextView) main.findViewById(id).findViewById(R.id.tv_right)).getText().toString();
    }
}
