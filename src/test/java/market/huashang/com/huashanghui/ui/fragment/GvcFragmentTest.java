package market.huashang.com.huashanghui.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.ui.activity.IDCardActivity;
import market.huashang.com.huashanghui.ui.activity.MainActivity;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class GvcFragmentTest {
    private Backend backend;
    private State.User user;
    private MainActivity main;
    private FragmentTabHost tabs;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        user = Session.loggedIn(backend, "13800000001", "张三");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs = main.findViewById(R.id.tabHost);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void gvcTabLoadsTheWalletPageWhoseBridgeOpensRealNameCheckAndBackGoesBackInThePage() throws Exception {
        WebView page = open(1);
        Wait.until(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(Backend.BASE + "pages/gvc?user=" + user.id, shadowOf(page).getLastLoadedUrl());

        // the page's button calls android.shiming()
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        bridge.getClass().getMethod("shiming").invoke(bridge);
        assertEquals(IDCardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
        shadowOf(page).pushEntryToHistory(Backend.BASE + "pages/gvc?user=0");
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertEquals(1, tabs.getCurrentTab());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void onAnotherTabTheBackKeyIsNotTakenByTheWalletPage() {
        WebView page = open(1);
        Wait.until(() -> shadowOf(page).getLastLoadedUrl() != null);
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
        shadowOf(page).pushEntryToHistory(Backend.BASE + "pages/gvc?user=0");
        open(0);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, shadowOf(page).getGoBackInvocations());
    }

    @Test
    public void refusedWalletLoginTurnsToTheMineTab() {
        PreferenceUtils.putString(main, "user_phone", "13900000000");
        open(1);
        Wait.until(() -> tabs.getCurrentTab() == 3);
        Wait.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof MineFragment);
    }

    private WebView open(int tab) {
        tabs.setCurrentTab(tab);
        Wait.idle();
        return main.findViewById(R.id.fl_container).findViewById(R.id.webView);
    }
}
