/*
 * Drives the merchant-centre screens under Robolectric against an in-process backend. Each test
 * seeds orders into the logged-in merchant's server record with order(), builds an activity, taps
 * its views and waits until the backend's answer reaches the screen. The login step marks the
 * merchant as authenticated in two places: on the server (shopState) and in the cached preference
 * merchant_state. A test that needs the unauthenticated path overwrites one of them. page() and
 * list() reach into the BusinessActivity pager's fragments by tab index, so a test switches tab or
 * waits before reading a tab. The photo helpers write real PNG files, so every picked or captured
 * URI points at an image that can be decoded.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import backend.WalletRoutes;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.adapter.MerchantOrderAdapter;
import market.huashang.com.huashanghui.dialog.ConfirmDialog;
import market.huashang.com.huashanghui.dialog.OtherLocalDialog;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

/** Section E: merchant centre, its four order tabs, adding an order, processing one, details and photos. */
public class MerchantCentreJobTest extends JobBase {
    /**
     * The merchant's record on the server side; tests put orders into it and read back what the
     * app submitted.
     */
    private State.User merchant;

    @Before
    public void logIn() {
        // The account is logged in under this phone number and name, and its record is handed back
        // so tests can change its server-side fields directly.
        merchant = Session.loggedIn(backend, "13800000001", "茶庄");
        // Authentication is set in two places: shopState is what the backend reports, and
        // merchant_state is the local flag that the home tile checks before it opens the merchant
        // centre.
        merchant.shopState = "1";
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "merchant_state", "1");
    }

    @Test
    public void e1HomeTileOpensFourOrderTabsWithPaging() {
        // Twelve pending orders (audit "3", which the first tab lists) are more than one page. The
        // first load shows 10 and the load-more pull fetches the other 2, for 12.
        for (int i = 0; i < 12; i++) order("A" + i, "3");
        // One rejected order (audit "2"), which must appear only on the fourth tab.
        order("R1", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_home_categrory03));
        BusinessActivity business = open(main, BusinessActivity.class);

        // The tab strip's first child holds one TextView per tab, in the same order as the pager
        // pages.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) business.findViewById(R.id.viewpagertab)).getChildAt(0);
        assertEquals("待处理", ((TextView) tabs.getChildAt(0)).getText());
        assertEquals("未通过", ((TextView) tabs.getChildAt(3)).getText());
        RecyclerView first = list(business, 0);
        // The page size is 10, so the first load stops at 10 of the 12 orders.
        Wait.until(() -> first.getAdapter().getItemCount() == 10);
        // The list is scrolled to its last loaded row before the upward drag, because load-more
        // only starts from the end of the list.
        first.scrollToPosition(9);
        pull(page(business, 0).findViewById(R.id.springView), -300);
        Wait.until(() -> first.getAdapter().getItemCount() == 12);

        click(tabs.getChildAt(3));
        RecyclerView rejected = list(business, 3);
        // The test waits on laid-out children rather than the adapter count, so the row view
        // exists before its text is read.
        Wait.until(() -> rejected.getChildCount() == 1);
        assertEquals("R1", text(rejected.getChildAt(0), R.id.tv_order_number));
        assertEquals("未通过", text(rejected.getChildAt(0), R.id.tv_order_state));
    }

    @Test
    public void e1MerchantStateZeroAsksToAuthenticateFirst() {
        // Only the local flag is cleared and the server still says authenticated, so the dialog
        // can only come from the cached flag.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "merchant_state", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_home_categrory03));

        // The dialog's message is read through getPhone.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还未商家认证,请先认证", dialog.getPhone());
        click(dialog.findViewById(R.id.yes));
        // Confirming opens the authentication screen exactly once, starts nothing else, and closes
        // the dialog.
        open(main, CommerceAuthenticateActivity.class);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void orderTabsShowNoOrderOnlyWhileEmptyEndAFailedPullAndAskForLoginWhenReplaced() {
        BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        ViewPager pager = business.findViewById(R.id.viewpager);
        // The audit value each tab lists, in tab order: pending "3", under review "0", passed "1",
        // rejected "2".
        String[] audits = {"3", "0", "1", "2"};
        for (int tab = 0; tab < audits.length; tab++) {
            // Switching tab and then idling lets the pager create that tab's fragment before
            // page() reads its view.
            pager.setCurrentItem(tab);
            Wait.idle();
            View page = page(business, tab), noOrder = page.findViewById(R.id.ll_no_order);
            RecyclerView list = list(business, tab);
            // With no orders for this audit, the empty placeholder must be visible.
            Wait.until(() -> noOrder.getVisibility() == View.VISIBLE);

            order("A" + tab, audits[tab]);
            order("B" + tab, audits[tab]);
            // A downward drag at the top refreshes the list, which picks up the two orders just
            // added on the server.
            pull(page.findViewById(R.id.springView), 300);
            Wait.until(() -> list.getAdapter().getItemCount() == 2);
            assertEquals(View.GONE, noOrder.getVisibility());

            // all processed elsewhere: a refresh empties the list
            merchant.orders.clear();
            // The refresh returns an empty result, and it must clear the two stale rows and bring
            // the placeholder back, not keep the old rows.
            pull(page.findViewById(R.id.springView), 300);
            Wait.until(() -> list.getAdapter().getItemCount() == 0 && noOrder.getVisibility() == View.VISIBLE);
        }

        pager.setCurrentItem(0);
        order("A1", "3");
        pull(page(business, 0).findViewById(R.id.springView), 300);
        Wait.until(() -> list(business, 0).getAdapter().getItemCount() == 1);
        // A new token for the merchant makes the token the app holds stale. The next refresh is
        // answered as a login from another device, which shows OtherLocalDialog, and the row
        // already shown stays in place.
        backend.state.newToken(merchant);
        pull(page(business, 0).findViewById(R.id.springView), 300);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof OtherLocalDialog);
        assertEquals(1, list(business, 0).getAdapter().getItemCount());

        // a pull that fails lets its header go
        backend.stop();
        // Each tab is checked with the backend stopped. Right after the drag the refresh header is
        // visible, and it must hide itself once the failure comes back.
        for (int tab = 0; tab < audits.length; tab++) {
            pager.setCurrentItem(tab);
            ViewGroup spring = page(business, tab).findViewById(R.id.springView);
            pull(spring, 300);
            assertEquals(View.VISIBLE, spring.getChildAt(0).getVisibility());
            Wait.until(() -> spring.getChildAt(0).getVisibility() == View.GONE);
        }
    }

    @Test
    public void e2AddOrderWithPhotosLandsInStateAndShowsUnderReview() throws Exception {
        // The controller is kept so that the lifecycle can be cycled later, which makes the list
        // reload.
        ActivityController<BusinessActivity> businessController = Robolectric.buildActivity(BusinessActivity.class).setup();
        BusinessActivity business = businessController.get();
        click(business.findViewById(R.id.iv_add_order));
        AddOrderActivity add = open(business, AddOrderActivity.class);
        fill(add, R.id.et_member_name, "张三");
        fill(add, R.id.et_order_name, "茶叶");
        fill(add, R.id.et_order_price, "12.5");
        fill(add, R.id.et_order_number, "3");
        // The total is computed as the fields are typed: 12.5 × 3 = 37.5.
        assertEquals("37.5", text(add, R.id.et_order_total));
        click(add.findViewById(R.id.et_fuwufei));
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        // Item 1 of the service-fee popup is 10%.
        assertEquals("10%", text(add, R.id.et_fuwufei));

        RecyclerView photos = add.findViewById(R.id.fapiao_recycler);
        // The photo list starts with a single add tile, so three picked photos plus the tile make
        // 4 items.
        pickFromGallery(add, photos, image("a.png"), image("b.png"), image("c.png"));
        assertEquals(4, photos.getAdapter().getItemCount());
        // Deleting the first photo leaves two photos plus the tile, so 3 items.
        click(photos.getChildAt(0).findViewById(R.id.photo_del));
        assertEquals(3, photos.getAdapter().getItemCount());

        click(add.findViewById(R.id.bnt_yes));
        Wait.until(add::isFinishing);
        assertEquals("订单已提交,等待审核", ShadowToast.getTextOfLatestToast());
        // The stored order keeps the fee rate as 10 and userwhite as 3.75, which is 10% of 37.5.
        // Audit "0" puts the order under review.
        WalletRoutes.MerchantOrder order = merchant.orders.get(0);
        assertEquals("张三 茶叶 37.5 10 3.75 0", order.username + " " + order.product + " " + order.commodityprice + " "
                + order.feilv + " " + order.userwhite + " " + order.audit);
        // Only the two photos left after the delete are uploaded; the add tile is not an image.
        assertEquals(2, order.pics.size());
        // The last path segment of the stored URL is the key of the uploaded file in
        // backend.state.files. A non-empty byte array shows that the image content arrived.
        assertTrue(backend.state.files.get(order.pics.get(1).substring(order.pics.get(1).lastIndexOf('/') + 1)).length > 0);

        // The pause-to-resume cycle makes the screen reload its tabs, so the new order shows up on
        // the under-review tab (index 1).
        businessController.pause().stop().restart().start().resume();
        click(((ViewGroup) ((ViewGroup) business.findViewById(R.id.viewpagertab)).getChildAt(0)).getChildAt(1));
        Wait.until(() -> list(business, 1).getChildCount() == 1);
        assertEquals(order.orderid, text(list(business, 1).getChildAt(0), R.id.tv_order_number));
        assertEquals("待审核", text(list(business, 1).getChildAt(0), R.id.tv_order_state));
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedStillArrives() throws Exception {
        // The camera permission is granted up front, so tapping the camera option starts the
        // capture at once without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<AddOrderActivity> controller = Robolectric.buildActivity(AddOrderActivity.class).setup();
        click(((RecyclerView) controller.get().findViewById(R.id.fapiao_recycler)).getChildAt(0).findViewById(R.id.photo_image));
        // Item 0 of the photo chooser is the camera; item 1 is the gallery, which pickFromGallery
        // uses.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult capture = shadowOf(controller.get()).getNextStartedActivityForResult();
        // The capture's output URI path starts with /external/. Stripping that prefix and joining
        // the rest to the external storage directory gives the file the camera would write, and
        // the test fills that file with a PNG.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length())));

        // The activity is recreated before the result arrives, and the result carries no data. The
        // photo can therefore be found only through an output path that survived the recreation.
        AddOrderActivity recreated = controller.recreate().get();
        recreated.onActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        // The photo that was taken plus the add tile make 2 items.
        assertEquals(2, ((RecyclerView) recreated.findViewById(R.id.fapiao_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void addOrderNeedsEveryFieldAndShowsTheServersRefusal() {
        AddOrderActivity add = Robolectric.buildActivity(AddOrderActivity.class).setup().get();
        fill(add, R.id.et_order_name, "茶叶");
        // A lone "." is not a number, so no total is shown.
        fill(add, R.id.et_order_price, ".");
        fill(add, R.id.et_order_number, "2");
        assertEquals("", text(add, R.id.et_order_total));
        fill(add, R.id.et_order_price, "10");
        fill(add, R.id.et_order_number, "2");
        click(add.findViewById(R.id.et_fuwufei));
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        click(add.findViewById(R.id.bnt_yes));
        // The member name is still empty, so the submit is refused before any request is sent.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());

        // The server now reports the merchant as unauthenticated while the local flag still says
        // "1". The form therefore passes its local checks, and the refusal shown comes from the
        // server.
        merchant.shopState = "0";
        fill(add, R.id.et_member_name, "张三");
        click(add.findViewById(R.id.bnt_yes));
        waitForToast("您还未商家认证,请先认证");
        // After the refusal the form stays open and the server stores no order.
        assertFalse(add.isFinishing());
        assertTrue(merchant.orders.isEmpty());
    }

    @Test
    public void e3OrderToProcessTakesACameraPhotoAndGoesBackToReview() throws Exception {
        // timeline is a timestamp in seconds; the process screen shows it as a formatted day under
        // tv_consume_time.
        order("P1", "3").timeline = "1500000000";
        BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        Wait.until(() -> list(business, 0).getChildCount() == 1);
        click(list(business, 0).getChildAt(0));
        WaitProcessActivity process = open(business, WaitProcessActivity.class);
        // The price of 10 set by order() is shown with the ¥ prefix.
        assertEquals("¥ 10", text(process, R.id.tv_order_money));
        assertEquals("2017年07月14日", text(process, R.id.tv_consume_time));
        click(process.findViewById(R.id.bnt_yes));
        // Submitting before anything has been changed is refused with this toast.
        assertEquals("修改内容不能为空", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = process.findViewById(R.id.recyclerView);
        click(photos.getChildAt(0).findViewById(R.id.photo_image));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // the camera waits for its permission, then the held capture runs
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(process).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission result is fed back by hand with the request code the activity used. The
        // capture that was held back is then started.
        process.onRequestPermissionsResult(shadowOf(process).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent capture = shadowOf(process).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Same path mapping as in the recreation test: strip the /external/ prefix to find the
        // file the camera would write.
        write(new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length())));
        shadowOf(process).receiveResult(capture, Activity.RESULT_OK, null);
        // The new photo plus the add tile make 2 items.
        assertEquals(2, photos.getAdapter().getItemCount());

        fill(process, R.id.et_order_name, "新茶");
        click(process.findViewById(R.id.bnt_yes));
        Wait.until(process::isFinishing);
        assertEquals("提交成功,等待审核", ShadowToast.getTextOfLatestToast());
        WalletRoutes.MerchantOrder order = merchant.orders.get(0);
        // The product is changed, audit goes back to "0" (under review), and only the single photo
        // that was taken is uploaded.
        assertEquals("新茶 0 1", order.product + " " + order.audit + " " + order.pics.size());
    }

    @Test
    public void e3RowsOfTheOtherTabsOpenTheOrderDetails() {
        // msg is the rejection reason that the details screen shows under tv_desc.
        order("R1", "2").msg = "票据不清";
        order("OK1", "1");
        BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        ViewPager pager = business.findViewById(R.id.viewpager);

        pager.setCurrentItem(3);
        Wait.until(() -> list(business, 3).getChildCount() == 1);
        click(list(business, 3).getChildAt(0));
        OrderInfoActivity rejected = open(business, OrderInfoActivity.class);
        View view = rejected.getWindow().getDecorView();
        // The details show, in order: id R1, buyer m, product, price 10, fee rate 5 rendered as
        // 5%, userwhite 0.5, the state text for audit "2", and the reason.
        assertEquals("R1 m 茶叶 10 5% 0.5 未通过 票据不清", text(view, R.id.tv_order_number) + " " + text(view, R.id.tv_user_name) + " "
                + text(view, R.id.et_order_name) + " " + text(view, R.id.tv_order_price) + " " + text(view, R.id.tv_fuwufei) + " "
                + text(view, R.id.tv_earn_white) + " " + text(view, R.id.tv_state) + " " + text(view, R.id.tv_desc));
        // The reason label is shown for the rejected order, and the passed order below must hide
        // it.
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_yuanyin).getVisibility());

        pager.setCurrentItem(2);
        Wait.until(() -> list(business, 2).getChildCount() == 1);
        click(list(business, 2).getChildAt(0));
        OrderInfoActivity passed = open(business, OrderInfoActivity.class);
        assertEquals("通过", text(passed, R.id.tv_state));
        assertEquals(View.GONE, passed.findViewById(R.id.tv_yuanyin).getVisibility());
    }

    @Test
    public void e3PhotoViewerStartsAtTheTappedPhotoAndPages() throws Exception {
        AddOrderActivity add = Robolectric.buildActivity(AddOrderActivity.class).setup().get();
        RecyclerView photos = add.findViewById(R.id.fapiao_recycler);
        pickFromGallery(add, photos, image("a.png"), image("b.png"));
        // The second photo (index 1) is tapped, so the viewer must open on page 1.
        click(photos.getChildAt(1).findViewById(R.id.photo_image));
        ImagePagerActivity viewer = open(add, ImagePagerActivity.class);
        // The viewer receives only the two photo URLs, without the add tile.
        assertEquals(2, viewer.getIntent().getStringArrayListExtra("image_urls").size());
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // The indicator counts from one: page 1 of 2 reads 2/2, and page 0 reads 1/2.
        assertEquals("2/2", text(viewer, R.id.indicator));
        pager.setCurrentItem(0);
        assertEquals("1/2", text(viewer, R.id.indicator));
    }

    /**
     * Adds a server-side order with fixed values: buyer m, product 茶叶, price 10, fee rate 5 and
     * userwhite 0.5, so tests only choose the id and audit. The same instance is stored in
     * merchant.orders and returned, so a caller can still set fields such as timeline or msg on
     * it.
     */
    private WalletRoutes.MerchantOrder order(String id, String audit) {
        WalletRoutes.MerchantOrder order = new WalletRoutes.MerchantOrder();
        order.orderid = id;
        order.username = order.buyer = "m";
        order.product = "茶叶";
        order.commodityprice = order.jiage = "10";
        order.feilv = "5";
        order.userwhite = "0.5";
        order.audit = audit;
        merchant.orders.add(order);
        return order;
    }

    /**
     * Reads the fragment that the pager adapter gives for the tab and returns its view. That view
     * holds the spring layout and the order list, so it is only usable once the tab has been
     * created.
     */
    private static View page(BusinessActivity business, int tab) {
        ViewPager pager = business.findViewById(R.id.viewpager);
        return ((MerchantOrderAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static RecyclerView list(BusinessActivity business, int tab) {
        // The order list of a tab sits inside that tab's spring layout.
        return page(business, tab).findViewById(R.id.white_recyclerview);
    }

    /** Drags the tab's list by dy: down at its top refreshes, up at its end loads the next page. */
    /** The add tile, then 从相册中选择; the picker answers with the given images. */
    private static void pickFromGallery(Activity activity, RecyclerView photos, Uri... images) {
        // The last child of the photo list is the add tile, and tapping it opens the chooser.
        click(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.photo_image));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The first URI starts the clip and the rest are added after it, so at least one image is
        // required; an empty array would fail on images[0].
        ClipData clip = ClipData.newRawUri("", images[0]);
        for (int i = 1; i < images.length; i++) clip.addItem(new ClipData.Item(images[i]));
        Intent data = new Intent();
        data.setClipData(clip);
        // The images are delivered as clip data, not through setData, and the test then idles so
        // the adapter shows them.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, data);
        Wait.idle();
    }

    private static Uri image(String name) throws Exception {
        // The file goes in the app's files directory, and its file URI is returned for the picker
        // result.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        write(file);
        return Uri.fromFile(file);
    }

    private static void write(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 120×90 ARGB bitmap compressed as PNG, so the file decodes as a real image.
            // Try-with-resources closes the stream even if compress throws.
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
