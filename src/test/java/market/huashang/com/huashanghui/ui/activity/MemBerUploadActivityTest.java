package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;

@RunWith(RobolectricTestRunner.class)
public class MemBerUploadActivityTest {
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
    public void showsMyLevelAndTheHigherLevelsWhoseButtonOrdersThatUpgrade() {
        MemBerUploadActivity screen = Robolectric.buildActivity(MemBerUploadActivity.class).setup().get();
        RecyclerView levels = screen.findViewById(R.id.recycler_view);
        Wait.until(() -> levels.getAdapter() != null);
        assertEquals("张三", text(screen.findViewById(R.id.tv_user_name)));
        assertEquals("注册会员", text(screen.findViewById(R.id.tv_vip_name)));
        assertEquals(user.code, text(screen.findViewById(R.id.tv_recommend_code)));
        assertEquals(R.mipmap.zhucehuiyuan, shadowOf(((ImageView) screen.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());
        assertEquals(2, levels.getAdapter().getItemCount());
        Wait.idle();
        View innovation = levels.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("创新会员", text(innovation.findViewById(R.id.tv_member_name)));
        assertEquals("3650", text(innovation.findViewById(R.id.tv_price)));

        innovation.findViewById(R.id.bnt_up).performClick();
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChosePayActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("3650", order.getStringExtra("yuan"));
        assertTrue(order.getStringExtra("dingdanhao").length() > 0);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
