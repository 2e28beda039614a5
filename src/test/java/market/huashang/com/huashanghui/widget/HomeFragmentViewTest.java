package market.huashang.com.huashanghui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.dialog.NotOpenDialog;
import market.huashang.com.huashanghui.ui.activity.BusinessActivity;
import market.huashang.com.huashanghui.ui.activity.CarSafe;
import market.huashang.com.huashanghui.ui.activity.CarryMoneyActivity;
import market.huashang.com.huashanghui.ui.activity.CommerceAuthenticateActivity;
import market.huashang.com.huashanghui.ui.activity.HuaShangBaoDaoActivity;
import market.huashang.com.huashanghui.ui.activity.HuaShangCityActivity;
import market.huashang.com.huashanghui.ui.activity.HuaShangJingXuanActivity;
import market.huashang.com.huashanghui.ui.activity.InviteFriendActivity;
import market.huashang.com.huashanghui.ui.activity.MainActivity;
import market.huashang.com.huashanghui.ui.activity.SecurityActivity;
import market.huashang.com.huashanghui.ui.activity.ZhuanZhangActivity;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentViewTest {
    private Backend backend;
    private MainActivity main;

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
    public void homeShowsAdsNewsAndFeaturedAndItsTilesOpenTheirPages() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView featured = main.findViewById(R.id.recycler_view);
        Wait.until(() -> featured.getAdapter() != null);
        ViewPager ads = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, ads.getAdapter().getCount());
        BulletinView news = main.findViewById(R.id.bulletin_view_sale);
        assertEquals(2, news.getChildCount());
        assertEquals(3, featured.getAdapter().getItemCount());

        news.getChildAt(1).performClick();
        assertEquals(Backend.BASE + "pages/news?id=1", loadedUrl(next(HuaShangBaoDaoActivity.class), HuaShangBaoDaoActivity.class));
        featured.measure(0, 0);
        featured.layout(0, 0, 1000, 300);
        featured.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Backend.BASE + "pages/goods?id=2", loadedUrl(next(HuaShangJingXuanActivity.class), HuaShangJingXuanActivity.class));

        tile(R.id.ll_home_categrory01);
        next(CarryMoneyActivity.class);
        tile(R.id.ll_home_categrory02);
        next(ZhuanZhangActivity.class);
        tile(R.id.ll_home_categrory05);
        next(SecurityActivity.class);
        tile(R.id.ll_home_categrory06);
        next(InviteFriendActivity.class);
        for (int id : new int[]{R.id.ll_home_categrory04, R.id.ll_home_categrory07, R.id.ll_home_categrory08}) {
            tile(id);
            assertTrue(ShadowDialog.getLatestDialog() instanceof NotOpenDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            Wait.idle();
        }
        tile(R.id.ll_home_categrory09);
        assertEquals(Backend.BASE + "pages/car_safe", loadedUrl(next(CarSafe.class), CarSafe.class));
        tile(R.id.ll_home_categrory10);
        next(CarSafe.class);
        tile(R.id.ll_home_categrory11);
        assertEquals("滴滴出行暂不可用", ShadowToast.getTextOfLatestToast());
        tile(R.id.ll_home_categrory12);
        HuaShangCityActivity city = Robolectric.buildActivity(HuaShangCityActivity.class, next(HuaShangCityActivity.class)).setup().get();
        WebView page = city.findViewById(R.id.huashang_city);
        Wait.until(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(Backend.BASE + "pages/shop?user=" + backend.state.byPhone("13800000001").id, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void merchantTileChecksTheMerchantStateAndAFailedLoadToasts() {
        backend.stop();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> "服务器忙,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        tile(R.id.ll_home_categrory03);
        Dialog check = ShadowDialog.getLatestDialog();
        assertEquals("您还未商家认证,请先认证", ((TextView) check.findViewById(R.id.tv_phone)).getText().toString());
        check.findViewById(R.id.yes).performClick();
        Wait.idle();
        next(CommerceAuthenticateActivity.class);
        assertFalse(check.isShowing());

        PreferenceUtils.putString(main, "merchant_state", "1");
        tile(R.id.ll_home_categrory03);
        next(BusinessActivity.class);
    }

    @Test
    public void pagesGoBackThroughTheirHistoryBeforeClosing() {
        Class<?>[] screens = {HuaShangBaoDaoActivity.class, HuaShangJingXuanActivity.class, CarSafe.class, HuaShangCityActivity.class};
        for (Class<?> screen : screens) {
            Activity page = Robolectric.buildActivity(screen.asSubclass(Activity.class),
                    new Intent().putExtra("news", Backend.BASE + "pages/news?id=0").putExtra("url", Backend.BASE + "pages/goods?id=0")).setup().get();
            WebView web = page.findViewById(screen == HuaShangCityActivity.class ? R.id.huashang_city : R.id.webView);
            Wait.until(() -> shadowOf(web).getLastLoadedUrl() != null);
            // the loaded page, then a link followed in it
            shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
            shadowOf(web).pushEntryToHistory(Backend.BASE + "pages/goods?id=1");
            page.findViewById(R.id.iv_back).performClick();
            Wait.idle();
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            assertFalse(page.isFinishing());
            page.findViewById(R.id.iv_back).performClick();
            Wait.idle();
            assertTrue(page.isFinishing());
        }
    }

    private void tile(int id) {
        main.findViewById(id).performClick();
        Wait.idle();
    }

    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String loadedUrl(Intent intent, Class<? extends android.app.Activity> screen) {
        return shadowOf((WebView) Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
