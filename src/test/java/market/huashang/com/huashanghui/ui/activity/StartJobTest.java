package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        Wait.idle(); // lets ButterKnife take clicks again in the next test
        backend.stop();
    }

    /** Runs the launcher activity until it opens the next screen. */
    private static Intent next(Activity screen) {
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A click, then the looper runs (ButterKnife takes one click per looper turn). */
    private static void click(View view) {
        view.performClick();
        Wait.idle();
    }

    @Test
    public void firstRunSkipsTheNewVersionThenIntroLeadsToLogin() {
        backend.state.appVersion = "2";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        click(offer.findViewById(R.id.no));

        Intent intro = next(splash);
        assertEquals(PageActivity.class.getName(), intro.getComponent().getClassName());
        PageActivity page = Robolectric.buildActivity(PageActivity.class, intro).setup().get();
        click(page.findViewById(R.id.start));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceUtils.getBoolean2(page, "started", false));

        // with a saved login the next start logs in by itself; the skipped version is not offered again
        Session.loggedIn(backend, "13800000001", "Li");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertEquals(offer, ShadowDialog.getLatestDialog());
        assertEquals(backend.state.byPhone("13800000001").token, PreferenceUtils.getString2(splash, "token"));
    }

    @Test
    public void newVersionOffersTheStore() {
        backend.state.appVersion = "1.5";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=market.huashang.com.huashanghui", store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedAutoLoginGoesToLogin() {
        Session.loggedIn(backend, "13800000002", "Wang").password = "changed99";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }
}
