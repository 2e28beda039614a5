package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.dialog.UserUpgradeDialog;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class MyRecommendMemberActivityTest {
    private Backend backend;
    private State.User user;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        user = Session.loggedIn(backend, "13800000001", "张三");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void showsMyLevelAndMyMembersTenAPageAndOffersTheUpgrade() {
        for (int i = 1; i <= 12; i++) {
            State.User member = backend.state.addUser("139000000" + (10 + i), "会员" + i, "pass1234");
            member.recommender = user.code;
            member.vip = String.valueOf(i % 3);
        }
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "vip_type", "1");
        MyRecommendMemberActivity screen = Robolectric.buildActivity(MyRecommendMemberActivity.class).setup().get();
        assertEquals("创业会员", text(screen, R.id.tv_member_rank));
        assertEquals("张三", text(screen, R.id.tv_user_name));
        assertEquals(user.code, text(screen, R.id.tv_recommend_code));
        RecyclerView list = screen.findViewById(R.id.rc_my_recommend_member);
        Wait.until(() -> list.getAdapter().getItemCount() == 10);
        Wait.idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("会员12", text(first, R.id.tv_user_name));
        assertEquals("注册会员", text(first, R.id.tv_member_name));
        screen.onLoadmore();
        Wait.until(() -> list.getAdapter().getItemCount() == 12);

        screen.findViewById(R.id.rl_into).performClick();
        Wait.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserUpgradeDialog);
    }

    @Test
    public void anExpiredLoginOffersTheLoginScreen() {
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "token", "expired");
        MyRecommendMemberActivity screen = Robolectric.buildActivity(MyRecommendMemberActivity.class).setup().get();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已过期,请重新登录", text(dialog.findViewById(R.id.tv_desc), R.id.tv_desc));
        dialog.findViewById(R.id.yes).performClick();
        Wait.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private static String text(Object in, int id) {
        View root = in instanceof View ? (View) in : ((android.app.Activity) in).getWindow().getDecorView();
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
