package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;

@RunWith(RobolectricTestRunner.class)
public class MyMsgActivityTest {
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
    public void messagesComeNewestFirstTenAPageAndRefreshStartsAgain() {
        for (int i = 1; i <= 11; i++) {
            user.messages.add(new State.Message("消息" + i, "内容" + i));
        }
        MyMsgActivity screen = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_msg).getVisibility());
        Wait.idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("消息11", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("内容11", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());

        screen.onLoadmore();
        Wait.until(() -> list.getAdapter().getItemCount() == 12);
        screen.onLoadmore(); // page 3 is empty: the list stays
        user.messages.add(new State.Message("消息12", ""));
        screen.onRefresh();
        Wait.until(() -> list.getAdapter().getItemCount() == 10);
        Wait.idle();
        assertEquals("消息12", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void failedLoadsSayWhichLoadFailed() {
        MyMsgActivity screen = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        backend.stop();
        screen.onRefresh();
        Wait.until(() -> "刷新列表失败".equals(ShadowToast.getTextOfLatestToast()));
        screen.onLoadmore();
        Wait.until(() -> "加载更多数据失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
