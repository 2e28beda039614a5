/*
 * Exercises MainActivity's four tabs with the backend: tab switching and the staged back press,
 * the home tab's ads, news, featured goods and tiles, the wallet and shop web pages with their
 * JavaScript bridge and back-key handling, and the mine tab's figures, entries and reloads on
 * EventBus posts. open(tab) builds one MainActivity on first use and keeps it in main and tabs for
 * the rest of the test, and load(tab) then waits for that tab's WebView to get an address. Started
 * screens are checked through next, and pages they would show are built from their intents by
 * loadedUrl.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.youth.banner.Banner;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.dialog.NotOpenDialog;
import market.huashang.com.huashanghui.dialog.UserUpgradeDialog;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.ui.fragment.*;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.widget.BulletinView;

/** B1 the main tabs, B2 home, B3 GVC, B4 shop, B5 mine. */
public class MainTabsJobTest extends JobBase {
    /**
     * A back key-down handed to onKeyDown, where the main screen may pass it on to the wallet
     * page.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    private final Context app = RuntimeEnvironment.getApplication();
    private State.User user;
    /**
     * Built on first use by open(tab) and reused, so every tab in a test shares one screen;
     * setting it to null makes the next open build a new one.
     */
    private MainActivity main;
    private FragmentTabHost tabs;

    @Before
    public void logIn() {
        user = Session.loggedIn(backend, "13800000001", "张三");
    }

    @Test
    public void tabsBackPressAndScanner() {
        Class<?>[] fragments = {HomeFragment.class, GvcFragment.class, WaiHuiBaoFragment.class, MineFragment.class};
        String[] titles = {"首页", "GVC", "商城", "我的"};
        for (int i = 0; i < 4; i++) {
            open(i); // as the tab widget's click does (Robolectric's TabHost keeps no indicator views)
            View indicator = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(shadowOf(tabs).getSpecByTag(titles[i]))).getIndicatorAsView();
            assertEquals(titles[i], text(indicator, R.id.tab_title));
            // Each tab must put its own fragment into fl_container.
            assertTrue(fragments[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.fl_container)));
        }
        // The loop ends on tab 3, so this first back returns to tab 0 instead of leaving.
        main.onBackPressed();
        assertEquals(0, tabs.getCurrentTab());
        // On tab 0 a back press only warns with a toast, and the next one finishes the screen.
        main.onBackPressed();
        assertEquals("再点一次确认退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // A scanner event posted on the EventBus makes the main screen start ScannerActivity for a
        // result.
        EventBus.getDefault().post(new ValueHolder("scanner"));
        assertEquals(ScannerActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void homeShowsAdsNewsAndFeaturedAndItsTilesOpenTheirPages() {
        open(0);
        RecyclerView featured = main.findViewById(R.id.recycler_view);
        Wait.until(() -> featured.getAdapter() != null);
        // The banner's first child is its ViewPager, whose adapter must hold the three ads the
        // backend serves.
        assertEquals(3, ((ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        BulletinView news = main.findViewById(R.id.bulletin_view_sale);
        assertEquals(2, news.getChildCount());
        assertEquals(3, featured.getAdapter().getItemCount());
        // The second news item leads to news id 1; its screen is then built from the intent so the
        // loaded address can be checked.
        news.getChildAt(1).performClick();
        assertEquals(Backend.BASE + "pages/news?id=1", loadedUrl(next(main, HuaShangBaoDaoActivity.class), R.id.webView));
        // Lets the featured list lay out its rows so that position 2 has a holder.
        Wait.idle();
        featured.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Backend.BASE + "pages/goods?id=2", loadedUrl(next(main, HuaShangJingXuanActivity.class), R.id.webView));

        // Each pair is a tile id and the activity its tap must start.
        Object[][] tiles = {{R.id.ll_home_categrory01, CarryMoneyActivity.class}, {R.id.ll_home_categrory02, ZhuanZhangActivity.class},
                {R.id.ll_home_categrory05, SecurityActivity.class}, {R.id.ll_home_categrory06, InviteFriendActivity.class},
                {R.id.ll_home_categrory10, CarSafe.class}};
        for (Object[] tile : tiles) {
            click(main, (Integer) tile[0]);
            next(main, (Class<?>) tile[1]);
        }
        // These three tiles show a NotOpenDialog instead of a screen, and its OK button closes it
        // before the next tap.
        for (int id : new int[]{R.id.ll_home_categrory04, R.id.ll_home_categrory07, R.id.ll_home_categrory08}) {
            click(main, id);
            Dialog notOpen = ShadowDialog.getLatestDialog();
            assertTrue(notOpen instanceof NotOpenDialog && notOpen.isShowing());
            click(notOpen.findViewById(R.id.tv_ok));
        }
        click(main, R.id.ll_home_categrory09);
        assertEquals(Backend.BASE + "pages/car_safe", loadedUrl(next(main, CarSafe.class), R.id.webView));
        click(main, R.id.ll_home_categrory11);
        assertEquals("滴滴出行暂不可用", ShadowToast.getTextOfLatestToast());
        click(main, R.id.ll_home_categrory12);
        // The shop address carries the logged-in user's id.
        assertEquals(Backend.BASE + "pages/shop?user=" + user.id, loadedUrl(next(main, HuaShangCityActivity.class), R.id.huashang_city));
    }

    @Test
    public void aFailedHomeLoadToasts() {
        // With the backend stopped, the home tab's first load fails and must show the busy toast.
        backend.stop();
        open(0);
        waitForToast("服务器忙,请稍后再试");
    }

    @Test
    public void homePagesGoBackThroughTheirHistoryBeforeClosing() {
        // The news page is built straight from an intent whose news extra is the address to load.
        Activity page = Robolectric.buildActivity(HuaShangBaoDaoActivity.class,
                new Intent().putExtra("news", Backend.BASE + "pages/news?id=0")).setup().get();
        WebView web = page.findViewById(R.id.webView);
        Wait.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Gives the WebView a history with one step back.
        followLink(web);
        // The first back goes back in the page and keeps the screen open; the second one finishes
        // it.
        click(page, R.id.iv_back);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        click(page, R.id.iv_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void gvcTabLoadsTheWalletPageWhoseBridgeOpensRealNameCheckAndBackGoesBackInThePage() throws Exception {
        WebView page = load(1);
        assertEquals(Backend.BASE + "pages/gvc?user=" + user.id, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // the page's button calls android.shiming()
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        // Called by reflection as the page's script would call it, since the interface object is
        // only typed as Object here.
        bridge.getClass().getMethod("shiming").invoke(bridge);
        next(main, IDCardActivity.class);
        // With a history in the page, the back key is taken by the wallet page: onKeyDown returns
        // true, goBack runs once and the tab stays on 1.
        followLink(page);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertEquals(1, tabs.getCurrentTab());
    }

    @Test
    public void onAnotherTabTheBackKeyIsNotTakenByTheWalletPage() {
        WebView page = load(1);
        // The wallet page has history, but tab 0 is showing, so the back key must not reach that
        // page.
        followLink(page);
        open(0);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertEquals(0, shadowOf(page).getGoBackInvocations());
    }

    @Test
    public void refusedWalletLoginTurnsToTheMineTab() {
        // A stored phone other than the logged-in user's makes the wallet login get refused, which
        // must move the screen to tab 3.
        PreferenceUtils.putString(app, "user_phone", "13900000000");
        open(1);
        Wait.until(() -> tabs.getCurrentTab() == 3);
        // Lets the tab switch commit its fragment before the check.
        Wait.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof MineFragment);
    }

    @Test
    public void aRefusedWalletLoginAnsweredAfterTheAppIsClosedChangesNothing() {
        PreferenceUtils.putString(app, "user_phone", "13900000000");
        // This screen is destroyed before the refused login's answer comes back.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        ((FragmentTabHost) closed.get().findViewById(R.id.tabHost)).setCurrentTab(1);
        closed.get().getSupportFragmentManager().executePendingTransactions(); // the wallet tab asks for its page
        closed.destroy();
        // A line under hsc_log is the sign that the late answer arrived after the screen was gone.
        Wait.until(() -> !ShadowLog.getLogsForTag("hsc_log").isEmpty());
    }

    @Test
    public void shopTabLoadsTheShopPageOrOffersTheLoginScreen() {
        assertEquals(Backend.BASE + "pages/shop?user=" + user.id, shadowOf(load(2)).getLastLoadedUrl());
        // Dropping main makes open(2) build a new MainActivity, which then reads the expired token
        // stored next.
        main = null;
        PreferenceUtils.putString(app, "token", "expired");
        open(2);
        // The expired token brings up a dialog whose yes button starts LoginActivity, and the main
        // screen finishes.
        offersLogin("登录已过期,请重新登录");
        assertTrue(main.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the head decodes the avatar file
    public void mineTabShowsBalancesScoresAndCountsAndOpensItsEntries() {
        // An 11-digit phone is masked in its middle four digits, so 13812341234 shows as
        // 138****1234.
        PreferenceUtils.putString(app, "user_phone", user.phone = "13812341234");
        user.recommender = backend.state.addUser("13800000009", "李四", "pass1234").code;
        backend.state.addUser("13800000002", "王五", "pass1234").recommender = user.code;
        backend.state.addUser("13800000003", "赵六", "pass1234").recommender = user.code;
        user.vip = "2";
        user.money = new BigDecimal("120.50");
        // Each score type holds ten times its number, for example 50 for type 5, and the values
        // are checked in the same order against the five score views; type 4 is not set here.
        int[] types = {1, 2, 3, 5, 6};
        for (int type : types) {
            user.scores.put(type, new BigDecimal(type * 10));
        }
        user.cards.add(new State.Card());
        // merchant_state 1 keeps the merchant entry visible, so its tap can be checked below;
        // without it the entry is hidden.
        PreferenceUtils.putString(app, "merchant_state", "1");
        open(3);
        Wait.until(() -> "120.50".equals(text(main, R.id.tv_my_hsb)));
        assertEquals("138****1234", text(main, R.id.tv_phone));
        int[] scores = {R.id.tv_yuanshijifen, R.id.tv_white, R.id.tv_pioneer, R.id.tv_tcc, R.id.tv_shopping};
        for (int i = 0; i < types.length; i++) {
            assertEquals(String.valueOf(types[i] * 10), text(main, scores[i]));
        }
        assertEquals("李四", text(main, R.id.tv_my_recommend));
        // Two members name this user as recommender, so the count must read 2, while vip 2 must
        // show as 创新会员.
        assertEquals("2", text(main.findViewById(R.id.siv_my_recommend), R.id.tv_right));
        assertEquals("创新会员", text(main.findViewById(R.id.siv_user_up), R.id.tv_right));
        assertEquals("1", text(main.findViewById(R.id.siv_mine_mybankcard), R.id.tv_right));

        // Each pair is an entry id and the activity its tap must start; both setting ids lead to
        // SettingActivity.
        Object[][] entries = {{R.id.iv_user_icon, MineDataActivity.class}, {R.id.rl_myhsb, HSBRecapitulationActivity.class},
                {R.id.rl_yuanshijifen, InitialScoreActivity.class}, {R.id.rl_baijifen, WhiteIntegralActivity.class},
                {R.id.rl_chuangyejifen, PioneerIntegralActivity.class}, {R.id.rl_gouwujifen, ShopIntegralActivity.class},
                {R.id.rl_tcc, TCCAssetActivity.class}, {R.id.siv_my_recommend, MyRecommendMemberActivity.class},
                {R.id.siv_mine_mybankcard, MyBankCardActivity.class}, {R.id.siv_invite_friend, InviteFriendActivity.class},
                {R.id.siv_mine_shoukuan, MineActivity.class}, {R.id.siv_shouhu_shoukuan, MerchantActivity.class},
                {R.id.siv_my_msg, MyMsgActivity.class}, {R.id.siv_help_center, HelpCenterActivity.class},
                {R.id.siv_user_response, UserResponseActivity.class}, {R.id.add_group, AddGroupActivity.class},
                {R.id.siv_setting, SettingActivity.class}, {R.id.iv_setting, SettingActivity.class},
                {R.id.iv_erweima, ScannerActivity.class}};
        for (Object[] entry : entries) {
            click(main, (Integer) entry[0]);
            next(main, (Class<?>) entry[1]);
        }
        click(main, R.id.siv_user_up);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserUpgradeDialog);
    }

    @Test
    public void mineTabReloadsOnEachEventAndKeepsTheBalanceForTheWithdrawScreen() {
        open(3);
        String[] events = {"duihuan", "send_huashangbao", "send_shopping", "chage", "addCard", "deleteCard"};
        // Each event first sets a new balance of i + 1, so the text matches only after a reload
        // for that event; the same value must also be stored under hsb_login.
        for (int i = 0; i < events.length; i++) {
            user.money = new BigDecimal(i + 1);
            EventBus.getDefault().post(new ValueHolder(events[i]));
            String money = String.valueOf(i + 1);
            Wait.until(() -> money.equals(text(main, R.id.tv_my_hsb)));
            assertEquals(money, PreferenceUtils.getString2(app, "hsb_login"));
        }
        // Taken before switching away, because after tab 0 shows, this tab's view must no longer
        // be registered with the EventBus.
        View mine = main.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        open(0); // the tab left: its page takes no more events
        assertFalse(EventBus.getDefault().isRegistered(mine));
    }

    @Test
    public void mineTabHidesTheMerchantEntryFromOthersAndOffersLoginAfterALoginElsewhere() {
        // A new backend token makes the app's stored one stale, as after a login on another
        // device.
        backend.state.newToken(user);
        PreferenceUtils.putString(app, "user_phone", "138"); // too short to mask: shown as it is
        open(3);
        assertEquals("138", text(main, R.id.tv_phone));
        assertEquals(View.GONE, main.findViewById(R.id.siv_shouhu_shoukuan).getVisibility());
        // By now the dialog must be closed by its yes button, which also starts LoginActivity.
        assertFalse(offersLogin("您的账号已在其他设备登录").isShowing());
    }

    /**
     * Builds the main screen only on the first call, switches to the tab and runs the looper so
     * its fragment is attached, then returns the container holding the tab's page.
     */
    private View open(int tab) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            tabs = main.findViewById(R.id.tabHost);
        }
        tabs.setCurrentTab(tab);
        Wait.idle();
        return main.findViewById(R.id.fl_container);
    }

    /**
     * Waits until the tab's WebView has been given an address, because it loads asynchronously.
     */
    private WebView load(int tab) {
        WebView page = open(tab).findViewById(R.id.webView);
        Wait.until(() -> shadowOf(page).getLastLoadedUrl() != null);
        return page;
    }

    /**
     * Waits for any dialog, checks its message, taps yes and expects main to start LoginActivity;
     * the dialog is returned so callers can check that it closed.
     */
    private Dialog offersLogin(String message) {
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog, R.id.tv_desc));
        dialog.findViewById(R.id.yes).performClick();
        next(main, LoginActivity.class);
        return dialog;
    }

    /** Opens the page the intent names; the address its WebView loads. */
    private static String loadedUrl(Intent intent, int webView) {
        try {
            // The intent's component names the screen to build with that same intent; a name that
            // does not resolve fails the test.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            WebView page = Robolectric.buildActivity(type, intent).setup().get().findViewById(webView);
            Wait.until(() -> shadowOf(page).getLastLoadedUrl() != null);
            return shadowOf(page).getLastLoadedUrl();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Pushes the loaded address and one more entry, which gives the page's history one step back.
     */
    private static void followLink(WebView page) {
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
        shadowOf(page).pushEntryToHistory(Backend.BASE + "pages/goods?id=1");
    }
}
