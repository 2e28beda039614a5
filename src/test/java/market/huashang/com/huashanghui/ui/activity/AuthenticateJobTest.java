/*
 * Covers the two identity checks. Real-name verification runs on IDCardActivity, and merchant
 * authentication is reached from MineDataActivity through CommerceAuthenticateActivity, with
 * licence photos picked through a GET_CONTENT result. Each test first triggers the local refusals,
 * then the server refusals, and then a success. A success is checked on the backend user record,
 * on the saved preferences and on the finished screen.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

public class AuthenticateJobTest extends JobBase {
    private State.User user;

    @Before
    public void logIn() {
        user = Session.loggedIn(backend, "13800000001", "Li");
    }

    @Test
    public void realNameVerification() {
        IDCardActivity card = Robolectric.buildActivity(IDCardActivity.class).setup().get();
        fill(card, R.id.et_name, "李雷");
        click(card.findViewById(R.id.bnt_yes));
        // With only the name filled, the empty-field toast comes at once, without a request.
        assertEquals("输入信息不能为空", ShadowToast.getTextOfLatestToast());
        // The two ID numbers differ only in their last digit. This one is refused by the server's
        // answer, so the test waits for the toast and the screen stays open.
        fill(card, R.id.et_id_card, "110105199003071230");
        click(card.findViewById(R.id.bnt_yes));
        waitForToast("身份证号码不正确");
        assertFalse(card.isFinishing());

        fill(card, R.id.et_id_card, "110105199003071239");
        click(card.findViewById(R.id.bnt_yes));
        Wait.until(card::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // A successful verification saves the new state and the real name in the preferences, as
        // well as on the backend user.
        assertEquals("1", PreferenceUtils.getString2(card, "card_id_state"));
        assertEquals("李雷", PreferenceUtils.getString2(card, "real_name"));
        assertEquals("1", user.cardIdState);
        assertEquals("110105199003071239", user.idCard);
    }

    /**
     * Writes a 1600x1200 JPEG at quality 90 into the app's cache directory and returns its file
     * Uri. The picked licence therefore points at a real, decodable image.
     */
    private static Uri image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void merchantAuthenticationWithTwoLicencePhotos() throws Exception {
        MineDataActivity mine = Robolectric.buildActivity(MineDataActivity.class).setup().get();
        click(mine.findViewById(R.id.tv_authenticate));
        Intent start = shadowOf(mine).getNextStartedActivity();
        CommerceAuthenticateActivity auth = Robolectric.buildActivity(CommerceAuthenticateActivity.class, start).setup().get();
        fill(auth, R.id.et_name, "李记茶行");
        fill(auth, R.id.et_address, "北京市海淀区1号");
        fill(auth, R.id.et_fanwei, "茶叶");
        fill(auth, R.id.et_phone, "010-12345678");
        click(auth.findViewById(R.id.bnt_yes));
        // With the years field still empty, the completeness check refuses. Once it is filled, the
        // next check asks for a licence photo.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        fill(auth, R.id.et_year, "5");
        click(auth.findViewById(R.id.bnt_yes));
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = auth.findViewById(R.id.recyclerView);
        // Tapping the first grid cell opens a choice dialog. Its item 1 starts the GET_CONTENT
        // pick asserted below.
        click(grid.getChildAt(0).findViewById(R.id.photo_image));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Intent picked = new Intent();
        // A ClipData holding two Uris acts as a multi-select result. receiveResult delivers it to
        // the screen as the answer to the pick request.
        ClipData clip = ClipData.newRawUri("licence", image("l1.jpg"));
        clip.addItem(new ClipData.Item(image("l2.jpg")));
        picked.setClipData(clip);
        shadowOf(auth).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        Wait.idle();
        // The grid holds three items, one more than the two photos picked.
        assertEquals(3, grid.getAdapter().getItemCount());

        click(auth.findViewById(R.id.bnt_yes));
        Wait.until(auth::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", user.shopState);
        assertEquals("李记茶行", user.shop.get("name"));
        // pic1 on the backend shop record shows that at least one photo was uploaded with the
        // form.
        assertTrue(user.shop.containsKey("pic1"));
        assertEquals("1", PreferenceUtils.getString2(auth, "merchant_state"));
        // A freshly built MineDataActivity shows the authenticated mark once the merchant state is
        // "1".
        MineDataActivity again = Robolectric.buildActivity(MineDataActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_yirenzheng).getVisibility());
    }
}
