/*
 * Static helpers for the payment tests. answer turns an asynchronous request into a blocking call,
 * and scanned chains it with as and ScannerPayHelper so that one user's pay code is opened by
 * another. catchWeChat swaps a screen's API field, through reflection, for one that records what
 * it is sent. qrImage and read make and decode QR images with zxing, so tests can both feed the
 * scanner and check what a screen shows.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.State;

import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.CreateEwCodeRequest;
import market.huashang.com.huashanghui.utils.ScannerPayHelper;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

import okhttp3.Call;

/** Test helpers for the payment jobs: a request's answer, QR images made and read with zxing core. */
public final class PayFlows {
    private PayFlows() {
    }

    static <T> T answer(BaseRequest<T> request) {
        // A one-slot array lets the anonymous callback store its result where this method can read
        // it.
        final Object[] answer = new Object[1];
        request.execute2(new BaseRequest.ResponseCallback<T>() {
            @Override
            public void onResponse(T response, int id, int tag) {
                answer[0] = response;
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                // Errors are stored too, so the wait below also ends on failure and the error is
                // rethrown on the test's thread.
                answer[0] = new AssertionError(e);
            }
        }, 0);
        // A null response leaves the slot empty, so the wait does not end on it.
        Wait.until(() -> answer[0] != null);
        if (answer[0] instanceof AssertionError) {
            throw (AssertionError) answer[0];
        }
        @SuppressWarnings("unchecked") T bean = (T) answer[0];
        return bean;
    }

    /** Gives the screen's WeChat API field one that keeps the payment request the app hands it. */
    public static PayReq[] catchWeChat(Activity screen, String field) throws Exception {
        final PayReq[] sent = new PayReq[1];
        // getDeclaredField finds only fields declared on the screen's own class, not inherited
        // ones.
        Field wx = screen.getClass().getDeclaredField(field);
        wx.setAccessible(true);
        wx.set(screen, new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Any request other than a PayReq fails this cast.
                sent[0] = (PayReq) req;
                return false;
            }
        });
        return sent;
    }

    /** The payment screen that payer's scan of payee's code (of the type and amount) opens. */
    static EWCodePayActivity scanned(State.User payee, String type, String money, State.User payer) {
        // The code must be made under payee's token and opened under payer's, so these calls must
        // run in this order.
        as(payee);
        String code = answer(new CreateEwCodeRequest(RuntimeEnvironment.getApplication(), type, money)).getData().getCode();
        as(payer);
        // The first three characters of the code are dropped before it goes to the helper, which
        // starts the pay screen from a throwaway activity; JobBase.started() then yields that
        // intent.
        ScannerPayHelper.openScannerPay(Robolectric.buildActivity(Activity.class).setup().get(), code.substring(3));
        return Robolectric.buildActivity(EWCodePayActivity.class, JobBase.started()).setup().get();
    }

    /** Makes user the one logged in on the app. */
    static void as(State.User user) {
        // Only the token preference changes; other stored preferences stay.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "token", user.token);
    }

    /** A PNG file holding the QR code of text (a plain image when text is null). */
    static File qrImage(String text) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // For null, an empty 300-wide matrix has no set bits, so the image is all white and holds
        // no code.
        BitMatrix matrix = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set modules become black (0) and the rest white (0xffffff).
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        // The file is written into the app's cache directory.
        File file = File.createTempFile("qrcode", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The text of the QR code an ImageView shows. */
    static String read(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            // The pixels pass through a luminance source and a hybrid binarizer to the
            // multi-format reader; if no code is found, the test fails.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (NotFoundException e) {
            throw new AssertionError("no QR code shown", e);
        }
    }
}
