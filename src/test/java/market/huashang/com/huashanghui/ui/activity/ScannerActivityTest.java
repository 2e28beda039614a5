/*
 * ScannerActivity tests. pick drives the gallery path: it clicks the photos button, answers the
 * content request with the file URI of an image made by qrImage, and polls until the scanner
 * starts a screen. A pay code opens the payment screen filled with its payee's details, other text
 * opens the info screen, and an image with no code only shows a toast. A decode from the camera
 * fragment goes back to the caller as the activity result.
 */
package market.huashang.com.huashanghui.ui.activity;

import static market.huashang.com.huashanghui.ui.activity.PayFlows.answer;
import static market.huashang.com.huashanghui.ui.activity.PayFlows.qrImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.request.CreateEwCodeRequest;

/**
 * Native graphics, so the picked image decodes to real pixels that zxing can read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerActivityTest extends JobBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void payCodePickedFromGalleryOpensPaymentToItsPayee() throws Exception {
        Session.loggedIn(backend, "13800000002", "收款人");
        // The code is made while the payee is logged in; then the payer logs in to scan it.
        String code = answer(new CreateEwCodeRequest(context, "2", "8.8")).getData().getCode();
        Session.loggedIn(backend, "13800000001", "付款人");

        Intent pay = pick(qrImage(code));
        assertEquals(EWCodePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("收款人", pay.getStringExtra("uname"));
        assertEquals("13800000002", pay.getStringExtra("phone"));
        // Amount and type come back just as they were given when the code was made.
        assertEquals("8.8", pay.getStringExtra("money"));
        assertEquals("2", pay.getStringExtra("type"));
    }

    @Test
    public void otherTextIsShownUnreadableImageToastsAndTheCameraHandsBack() throws Exception {
        Intent info = pick(qrImage("HSH member HS10001"));
        assertEquals(EWCodeInfoActivity.class.getName(), info.getComponent().getClassName());
        TextView shown = Robolectric.buildActivity(EWCodeInfoActivity.class, info).setup().get().findViewById(R.id.tv_info);
        assertEquals("HSH member HS10001", shown.getText().toString());

        // A blank image starts nothing and shows a toast that decoding failed.
        assertEquals(null, pick(qrImage(null)));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());

        // the camera (a device stand-in) reads a code: the text goes back to the caller
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        CaptureFragment camera = (CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // Calls the fragment's decode callback directly, as a successful camera read would.
        camera.handleDecode(new Result("pay123", null, null, BarcodeFormat.QR_CODE), null);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The result carries result_type 1 and the decoded text in result_string.
        assertEquals(1, shadowOf(scanner).getResultIntent().getIntExtra("result_type", 0));
        assertEquals("pay123", shadowOf(scanner).getResultIntent().getStringExtra("result_string"));
    }

    /** The screen a gallery pick of image opens, or null. */
    private Intent pick(File image) {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        click(scanner.findViewById(R.id.tv_photos));
        ShadowActivity shadow = shadowOf(scanner);
        Intent gallery = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Delivers the pick to the scanner as if the gallery had returned the file.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Up to 30 rounds of running the looper give decoding and any lookup time to finish; after
        // that, null means nothing was started.
        for (int i = 0; i < 30; i++) {
            Intent next = shadow.getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Wait.idle();
        }
        return null;
    }
}
