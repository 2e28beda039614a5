package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.ui.fragment.GvcFragment;
import market.huashang.com.huashanghui.ui.fragment.HomeFragment;
import market.huashang.com.huashanghui.ui.fragment.MineFragment;
import market.huashang.com.huashanghui.ui.fragment.WaiHuiBaoFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        Session.loggedIn(backend, "13800000001", "张三");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void tabsBackPressAndScanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost host = main.findViewById(R.id.tabHost);
        Class<?>[] fragments = {HomeFragment.class, GvcFragment.class, WaiHuiBaoFragment.class, MineFragment.class};
        String[] titles = {"首页", "GVC", "商城", "我的"};
        for (int i = 0; i < 4; i++) {
            // the tab widget's click selects its tab (Robolectric's TabHost keeps no indicator views)
            host.setCurrentTab(i);
            Wait.idle();
            assertEquals(titles[i], ((TextView) ((ShadowTabHost.ShadowTabSpec) Shadow.extract(shadowOf(host).getSpecByTag(titles[i]))).getIndicatorAsView().findViewById(R.id.tab_title)).getText());
            assertTrue(fragments[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.fl_container)));
        }
        main.onBackPressed();
        assertEquals(0, host.getCurrentTab());
        main.onBackPressed();
        assertEquals("再点一次确认退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        EventBus.getDefault().post(new ValueHolder("scanner"));
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
    }
}
