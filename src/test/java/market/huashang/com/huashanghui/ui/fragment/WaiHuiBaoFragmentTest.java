package market.huashang.com.huashanghui.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.FragmentTabHost;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.ui.activity.LoginActivity;
import market.huashang.com.huashanghui.ui.activity.MainActivity;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class WaiHuiBaoFragmentTest {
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
    public void shopTabLoadsTheShopPage() {
        WebView page = open(2);
        Wait.until(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(Backend.BASE + "pages/shop?user=" + user.id, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void anExpiredLoginOffersTheLoginScreen() {
        PreferenceUtils.putString(main, "token", "expired");
        open(2);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已过期,请重新登录", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        dialog.findViewById(R.id.yes).performClick();
        Wait.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    private WebView open(int tab) {
        tabs.setCurrentTab(tab);
        Wait.idle();
        return main.findViewById(R.id.fl_container).findViewById(R.id.webView);
    }
}
