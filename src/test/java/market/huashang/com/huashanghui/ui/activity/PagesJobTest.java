/*
 * Robolectric tests for six logged-in pages, each built with buildActivity(...).setup() and driven
 * through the JobBase helpers click, fill, text and started. The checks read three things: the
 * views themselves, Robolectric shadows (latest dialog, latest toast, next started intent) and the
 * backend's State.User record that the page's requests change. Where a page loads or submits over
 * the network, Wait.until polls until the result lands, so each wait has to come before the
 * asserts that depend on it.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

/** B6 security centre, B9 help centre, B10 feedback, B11 join group, B13 member centre, B14 invite. */
public class PagesJobTest extends JobBase {
    /**
     * Backend record of the logged-in account, replaced before each test; tests read its feedback
     * list, inGroup flag and code after the page acts.
     */
    private State.User user;

    /**
     * Runs before every test so each page opens for the same logged-in account.
     */
    @Before
    public void logIn() {
        user = Session.loggedIn(backend, "13800000001", "张三");
    }

    @Test
    @Config(qualifiers = "w320dp-h160dp-xhdpi") // a screen short enough for the page to scroll
    public void securityTitleBarFadesInAsThePageScrolls() {
        SecurityActivity page = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // The scroll view's single child holds the page; its second child is the rules text,
        // expected as four lines split on newlines.
        ViewGroup content = (ViewGroup) ((ViewGroup) page.findViewById(R.id.scrollView)).getChildAt(0);
        assertEquals(4, ((TextView) content.getChildAt(1)).getText().toString().split("\n").length); // one rule a line
        // Each scroll offset pairs with the alpha both title parts must reach: 60 gives 127, 150
        // gives full 255, and scrolling back to 0 gives 0, so the fade runs both ways and stops at
        // opaque.
        int[] scrolls = {60, 150, 0};
        int[] alphas = {127, 255, 0};
        for (int i = 0; i < scrolls.length; i++) {
            page.findViewById(R.id.scrollView).scrollTo(0, scrolls[i]);
            // Background and title text are checked at the same alpha, so they must fade together.
            assertEquals(alphas[i], Color.alpha(((ColorDrawable) page.findViewById(R.id.rl_color).getBackground()).getColor()));
            assertEquals(alphas[i], Color.alpha(((TextView) page.findViewById(R.id.tv_title)).getCurrentTextColor()));
        }
        click(page, R.id.iv_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void hotlineIsDialledOnlyWhenConfirmed() {
        HelpCenterActivity page = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        // The hotline link first shows a confirm dialog with the number in tv_phone.
        click(page, R.id.tv_call_me);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("4000000000", text(dialog, R.id.tv_phone));
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        // No started intent after "no" shows that cancelling only closes the dialog and dials
        // nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
        // The link is clicked again because the first dialog was dismissed; "yes" must start
        // ACTION_DIAL, which opens the dialer with the number filled in rather than placing the
        // call.
        click(page, R.id.tv_call_me);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void feedbackIsSentUnlessEmpty() {
        UserResponseActivity page = Robolectric.buildActivity(UserResponseActivity.class).setup().get();
        // Two spaces count as empty, so the page trims before its empty check; the single stored
        // entry at the end shows this attempt sent nothing.
        fill(page, R.id.et_content, "  ");
        click(page, R.id.bnt_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        fill(page, R.id.et_content, " 转账记录能否按月筛选? ");
        click(page, R.id.bnt_submit);
        // Submission goes over the network and the page finishes once it succeeds; the backend
        // then holds the text without its outer spaces.
        Wait.until(page::isFinishing);
        assertEquals("提交成功,感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("转账记录能否按月筛选?"), user.feedback);
    }

    @Test
    public void joiningOpensTheGroupPageRecordsTheJoinAndRefusesARepeatWithinTenSeconds() {
        AddGroupActivity page = Robolectric.buildActivity(AddGroupActivity.class).setup().get();
        // The first join starts an intent whose data is the group link and, over the network,
        // marks the user as in the group.
        click(page, R.id.btn_addgroup);
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        Wait.until(() -> user.inGroup);
        // A second join straight after the first is refused with the too-frequent toast.
        click(page, R.id.btn_addgroup);
        assertEquals("操作太频繁,请稍后再试!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the avatar is decoded
    public void memberCentreShowsMyLevelAndTheHigherOnesWhoseButtonOrdersThatUpgrade() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 80 by 80 PNG is served by the backend under files/avatar.png, and its URL is stored
        // under the touxiang key that the page reads the avatar from.
        Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        backend.state.files.put("avatar.png", png.toByteArray());
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "touxiang", Backend.BASE + "files/avatar.png");
        MemBerUploadActivity page = Robolectric.buildActivity(MemBerUploadActivity.class).setup().get();
        ImageView avatar = page.findViewById(R.id.rl_icon);
        // no copy on the device yet: the avatar shows once its download is written
        Wait.until(() -> ((BitmapDrawable) avatar.getDrawable()).getBitmap() != null);
        RecyclerView levels = page.findViewById(R.id.recycler_view);
        // The level list gets its adapter only after its data arrives.
        Wait.until(() -> levels.getAdapter() != null);
        assertEquals("张三", text(page, R.id.tv_user_name));
        assertEquals("注册会员", text(page, R.id.tv_vip_name));
        assertEquals(user.code, text(page, R.id.tv_recommend_code));
        assertEquals(R.mipmap.zhucehuiyuan, shadowOf(((ImageView) page.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());
        // Two rows are listed; the one at position 1 is the higher level checked below.
        assertEquals(2, levels.getAdapter().getItemCount());
        // Running the main looper lays out the rows; without it findViewHolderForAdapterPosition
        // can return null.
        Wait.idle();
        View innovation = levels.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("创新会员", text(innovation, R.id.tv_member_name));
        assertEquals("3650", text(innovation, R.id.tv_price));
        innovation.findViewById(R.id.bnt_up).performClick();
        // The upgrade button starts the payment chooser with the level's price under yuan and a
        // non-empty order number under dingdanhao.
        Intent order = started();
        assertEquals(ChosePayActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("3650", order.getStringExtra("yuan"));
        assertFalse(order.getStringExtra("dingdanhao").isEmpty());
    }

    @Test
    public void inviteQrCodeAndShareCarryMyRegisterLink() throws Exception {
        InviteFriendActivity page = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        click(page, R.id.tv_zxing);
        Dialog qr = ShadowDialog.getLatestDialog();
        // The QR dialog shows the user's code as text and as a QR image, which read decodes back
        // to a register link ending in that code.
        assertEquals("推荐码: " + user.code, text(qr, R.id.tv_zxing_desc));
        assertEquals("http://www.shop.example/index.php/welcome/register?code=" + user.code,
                PayFlows.read((ImageView) qr.findViewById(R.id.iv_zxing_icon)));

        click(page, R.id.tv_share);
        // The share button starts a chooser, and the actual send intent sits in its EXTRA_INTENT
        // extra.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("示例商城", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("示例商城诚邀您加入\nhttp://www.shop.example/index.php/register?code=" + user.code, share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM));
        // The invite-friend button opens the list of members this user recommended.
        click(page, R.id.bnt_invite_friend);
        assertEquals(MyRecommendMemberActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
