/*
 * Tests the receive-money QR screens by reading back what each screen draws. shownCode decodes the
 * image once it changes, and info asks the backend what that code resolves to, as a payer's scan
 * would. Native graphics mode makes the drawn bitmap hold real pixels, so the code can be decoded
 * from the ImageView. The user has no merchant authentication at first; the merchant test sets
 * shopState itself.
 */
package market.huashang.com.huashanghui.ui.activity;

import static market.huashang.com.huashanghui.ui.activity.PayFlows.answer;
import static market.huashang.com.huashanghui.ui.activity.PayFlows.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.bean.ScannerBean;
import market.huashang.com.huashanghui.dialog.SetMoneyDialog;
import market.huashang.com.huashanghui.request.QrcodePayRequest;

/** D3: the receive-money QR codes, personal (MineActivity) and merchant (MerchantActivity). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineActivityTest extends JobBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private State.User me;

    @Before
    public void logIn() {
        me = Session.loggedIn(backend, "13800000002", "收款人");
    }

    @Test
    public void personalCodeWithAnAmountIsShownAndSaved() {
        Activity screen = Robolectric.buildActivity(MineActivity.class).setup().get();
        String open = shownCode(screen, null);
        // Before any amount is set, the personal code resolves to an amount of "0".
        assertEquals("0", info(open).getMoney());

        click(screen.findViewById(R.id.tv_set));
        SetMoneyDialog dialog = shown(SetMoneyDialog.class);
        fill(dialog.findViewById(R.id.et_set_money), "12.5");
        click(dialog.findViewById(R.id.bnt_submit));
        // Passing the earlier code keeps the wait going until a new image with the amount has been
        // drawn.
        ScannerBean.DataBean payee = info(shownCode(screen, open));
        assertEquals("¥ 12.5", text(screen, R.id.tv_money));
        assertEquals("12.5", payee.getMoney());
        // The personal code resolves with type "2"; the merchant code resolves with "1".
        assertEquals("2", payee.getType());
        assertEquals(me.phone, payee.getPhone());

        click(screen.findViewById(R.id.tv_save));
        assertEquals("二维码保存成功", ShadowToast.getTextOfLatestToast());
        // Saving writes exactly one file under Qr_code on external storage and then broadcasts a
        // media-scan request for it.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Qr_code").listFiles();
        assertEquals(1, saved.length);
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(broadcasts.size() - 1).getAction());

        // an amount whose code does not come leaves the shown code's amount
        backend.stop();
        click(screen.findViewById(R.id.tv_set));
        fill(shown(SetMoneyDialog.class).findViewById(R.id.et_set_money), "20");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bnt_submit));
        waitForToast("网络繁忙,请稍后再试");
        assertEquals("¥ 12.5", text(screen, R.id.tv_money));
    }

    @Test
    public void merchantCodeNeedsTheAuthenticationAndAnAmount() {
        Activity screen = Robolectric.buildActivity(MerchantActivity.class).setup().get();
        // An unauthenticated merchant gets a toast and no code image at all.
        waitForToast("您还未商家认证,请先认证");
        assertNull(((ImageView) screen.findViewById(R.id.iv_erweima)).getDrawable());

        me.shopState = "1";
        // A fresh screen is built after shopState changes, so the authentication check runs again.
        screen = Robolectric.buildActivity(MerchantActivity.class).setup().get();
        assertEquals("1", info(shownCode(screen, null)).getType());
        click(screen.findViewById(R.id.tv_set));
        SetMoneyDialog dialog = shown(SetMoneyDialog.class);
        click(dialog.findViewById(R.id.bnt_submit));
        // An empty amount is refused before any request is sent, and the amount label stays
        // hidden.
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_money).getVisibility());
    }

    /** The code the screen shows, once it differs from before. */
    private static String shownCode(Activity screen, String before) {
        ImageView view = screen.findViewById(R.id.iv_erweima);
        // When before is null, any decoded code differs from it, so the wait only needs the first
        // drawing.
        Wait.until(() -> view.getDrawable() != null && !read(view).equals(before));
        String code = read(view);
        // Codes carry a three-character "pay" prefix, which info removes before asking the
        // backend.
        assertTrue(code.startsWith("pay"));
        return code;
    }

    /** What a payer's scan learns of the code. */
    private ScannerBean.DataBean info(String code) {
        return answer(new QrcodePayRequest(app, code.substring(3))).getData();
    }
}
