/*
 * Tests the profile screen's avatar and location editing. Images are supplied by answering the
 * activity's result requests in the order it starts them: request code 1 for the camera, 2 for the
 * gallery and 3 for the crop. answer() checks each code before it delivers the result. The effect
 * of an upload is checked through the backend user's headphoto and the stored file names.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;

public class MineDataJobTest extends JobBase {
    private State.User user;

    @Before
    public void logIn() {
        user = Session.loggedIn(backend, "13800000001", "Li");
        // Gender "2" is expected to be shown as 女.
        user.gender = "2";
    }

    /** The views of a type under root, in layout order. */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
        // The walk is depth-first and adds a parent before its children, so matches come out in
        // layout order. The root counts too if it is of the type.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Answers the screen's latest request for a result, which must have the given code. */
    private static Intent answer(Activity screen, int requestCode, Intent data) {
        // Each call takes the oldest pending request, so calls must follow the order in which the
        // screen started them, and a different request code fails the test.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
        // The test idles so the screen finishes handling the result, for example by starting the
        // crop, before the next request is read.
        Wait.idle();
        return asked.intent;
    }

    private static Intent cropped() {
        // A crop result with a 200×200 bitmap in its data extra, which the screen then uploads as
        // the avatar.
        return new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void profileGalleryAvatarAndLocation() {
        MineDataActivity mine = Robolectric.buildActivity(MineDataActivity.class).setup().get();
        Wait.until(() -> text(mine, R.id.tv_user_name).equals("Li"));
        assertEquals("13800000001", text(mine, R.id.tv_user_phone));
        assertEquals("女", text(mine, R.id.tv_sex));

        click(mine.findViewById(R.id.iv_user_icon));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_my_photo));
        Uri picked = Uri.parse("content://media/external/images/media/7");
        assertEquals(Intent.ACTION_PICK, answer(mine, 2, new Intent().setData(picked)).getAction());
        Intent crop = answer(mine, 3, cropped());
        // The crop must work on the exact URI the gallery returned.
        assertEquals(picked, crop.getData());
        waitForToast("头像上传成功");
        // The uploaded avatar is stored under files/head_ on the backend base URL.
        assertTrue(user.headphoto.startsWith(Backend.BASE + "files/head_"));

        click(mine.findViewById(R.id.rl_location));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels are found in layout order as province, city and district. The province starts
        // at 北京市, and district index 3 is 海淀区.
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        assertEquals("北京市", wheels.get(0).getDisplayedValues()[wheels.get(0).getValue()]);
        wheels.get(2).setValue(3);
        // The confirm control is found by its 确定 label and clicked.
        for (TextView view : find(picker.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (view.getText().toString().equals("确定")) {
                click(view);
            }
        }
        Wait.until(() -> text(mine, R.id.tv_location).equals("北京市北京市海淀区"));
        // The combined text is saved to the user's province field on the server.
        assertEquals("北京市北京市海淀区", user.province);
    }

    @Test
    public void cameraAsksForPermissionThenCropsTheShotAndNoPictureUploadsNothing() {
        MineDataActivity mine = Robolectric.buildActivity(MineDataActivity.class).setup().get();
        click(mine.findViewById(R.id.iv_chose_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        // Without the permission, the take-photo tap only asks for CAMERA. The one started request
        // is the permission dialog, and no capture follows.
        assertEquals(Manifest.permission.CAMERA, shadowOf(mine).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(mine).getNextStartedActivityForResult(); // the permission request itself
        assertNull(shadowOf(mine).getNextStartedActivityForResult());

        shadowOf(mine.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        ShadowActivity.IntentForResult cancelled = shadowOf(mine).getNextStartedActivityForResult();
        shadowOf(mine).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(mine).getNextStartedActivityForResult()); // a cancelled shot is not cropped
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        // Once the permission is granted, the third tap starts the capture with request code 1.
        Intent capture = answer(mine, 1, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // return-data is false, so the crop result carries no bitmap and there is nothing to
        // upload.
        Intent crop = answer(mine, 3, new Intent().putExtra("return-data", false));
        // The crop is given the capture's output URI.
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        for (int i = 0; i < 30; i++) {
            Wait.idle(); // time for an upload to arrive, were one sent
        }
        // Because there was no bitmap, the avatar stays empty and the backend holds no head_ file.
        assertEquals("", user.headphoto);
        assertTrue(backend.state.files.keySet().stream().noneMatch(name -> name.startsWith("head_")));
    }
}
