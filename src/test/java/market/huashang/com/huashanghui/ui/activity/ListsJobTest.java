/*
 * Drives the message list and the recommended-member list against the backend, checking that each
 * shows ten rows a page, that load-more appends and refresh starts again at page one, and that
 * every SpringView list recovers after a failed load or pull. Before each test, logIn makes the
 * user that the backend serves, and the tests add messages, members or score logs to that user
 * before building a screen. Each list load runs asynchronously, so the tests wait on the adapter's
 * item count with Wait.until rather than asserting right after a call.
 */
package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.dialog.UserUpgradeDialog;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

/** B7 messages and B8 recommended members: lists ten a page; the pull of every list. */
public class ListsJobTest extends JobBase {
    /**
     * The logged-in user; rows added to its lists in the backend state are what the screens then
     * load.
     */
    private State.User user;

    @Before
    public void logIn() {
        user = Session.loggedIn(backend, "13800000001", "张三");
    }

    @Test
    public void messagesComeNewestFirstTenAPageAndRefreshStartsAgain() {
        // Eleven added messages plus the login's welcome message make twelve in all: a full page
        // of ten and a second page of two.
        for (int i = 1; i <= 11; i++) {
            user.messages.add(new State.Message("消息" + i, "内容" + i));
        }
        MyMsgActivity screen = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_msg).getVisibility());
        // Row 0 holds the message added last, so the list comes newest first.
        assertEquals("消息11", text(row(list, 0), R.id.tv_title));
        assertEquals("内容11", text(row(list, 0), R.id.tv_content));
        screen.onLoadmore();
        Wait.until(() -> list.getAdapter().getItemCount() == 12);
        screen.onLoadmore(); // page 3 is empty: the list stays
        user.messages.add(new State.Message("消息12", ""));
        // Refresh replaces the rows with page one instead of appending, so the count drops back to
        // ten and the newest message, added just before, leads.
        screen.onRefresh();
        Wait.until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("消息12", text(row(list, 0), R.id.tv_title));
    }

    @Test
    public void myMembersShowTenAPageUnderMyLevelWhichOffersTheUpgrade() {
        // Twelve members name this user as recommender, and vip cycles with i % 3; for member 12
        // that is 12 % 3 = 0.
        for (int i = 1; i <= 12; i++) {
            State.User member = backend.state.addUser("139000000" + (10 + i), "会员" + i, "pass1234");
            member.recommender = user.code;
            member.vip = String.valueOf(i % 3);
        }
        // The rank in the head is expected from this stored preference, so vip_type 1 must show as
        // 创业会员.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "vip_type", "1");
        MyRecommendMemberActivity screen = Robolectric.buildActivity(MyRecommendMemberActivity.class).setup().get();
        View head = screen.getWindow().getDecorView();
        assertEquals("创业会员", text(head, R.id.tv_member_rank));
        assertEquals("张三", text(head, R.id.tv_user_name));
        assertEquals(user.code, text(head, R.id.tv_recommend_code));
        RecyclerView list = screen.findViewById(R.id.rc_my_recommend_member);
        Wait.until(() -> list.getAdapter().getItemCount() == 10);
        // Member 12, added last, comes first, and its vip 0 must show as 注册会员.
        assertEquals("会员12", text(row(list, 0), R.id.tv_user_name));
        assertEquals("注册会员", text(row(list, 0), R.id.tv_member_name));
        screen.onLoadmore();
        Wait.until(() -> list.getAdapter().getItemCount() == 12);
        // The upgrade dialog is checked right after the tap, since click already ran the looper
        // turn that shows it.
        click(screen, R.id.rl_into);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserUpgradeDialog);
    }

    @Test
    public void aFailedLoadOrPullLetsItsHeaderGoInEveryListAndTheNextPullLoads() throws Exception {
        // With the backend stopped, each screen's first load and its pull both fail.
        backend.stop();
        Class<?>[] screens = {MyRecommendMemberActivity.class, HSBRecapitulationActivity.class, InitialScoreActivity.class,
                WhiteIntegralActivity.class, ShopIntegralActivity.class, TCCAssetActivity.class, MyMsgActivity.class};
        Activity screen = null;
        for (Class<?> type : screens) {
            // The variable keeps the last screen built, MyMsgActivity, for the recovery step after
            // the loop.
            screen = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
            waitForToast("初始化列表失败");
            ViewGroup spring = screen.findViewById(R.id.springView);
            // A 300 px downward drag starts a refresh at the top, whose header is the SpringView's
            // first child.
            pull(spring, 300);
            // The header stays visible while the failing refresh is pending, and it must be gone
            // once the failure toast appears.
            assertEquals(View.VISIBLE, spring.getChildAt(0).getVisibility());
            waitForToast("刷新列表失败");
            assertEquals(View.GONE, spring.getChildAt(0).getVisibility());
        }
        // A new backend with the same user lets the last screen's next pull succeed.
        backend = Backend.start();
        Session.loggedIn(backend, "13800000001", "张三").messages.add(new State.Message("消息1", ""));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        pull(screen.findViewById(R.id.springView), 300);
        Wait.until(() -> list.getAdapter().getItemCount() == 2); // the welcome message and this one
    }

    @Test
    public void aFailedRefreshKeepsThePageTheNextLoadMoreAsksFor() throws Exception {
        // Twelve one-unit rows of score type 1 make a page of ten and a page of two.
        logs(user, 1, "1", "奖励", 12);
        InitialScoreActivity screen = Robolectric.buildActivity(InitialScoreActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.initial_recyclerview);
        Wait.until(() -> list.getAdapter().getItemCount() == 10);
        screen.onLoadmore();
        Wait.until(() -> list.getAdapter().getItemCount() == 12);
        // The refresh below fails, and it must not reset the page counter that load-more uses.
        backend.stop();
        screen.onRefresh();
        waitForToast("刷新列表失败");

        backend = Backend.start();
        logs(Session.loggedIn(backend, "13800000001", "张三"), 1, "1", "奖励", 25);
        screen.onLoadmore(); // page 3: rows 21 to 25
        // This waits for any change first and then checks the exact count: 12 + 5 = 17, whereas
        // asking for page two again would have given 22.
        Wait.until(() -> list.getAdapter().getItemCount() != 12);
        assertEquals(17, list.getAdapter().getItemCount());
    }

    /**
     * Runs the looper first so the RecyclerView has laid out the row; otherwise the holder for
     * that position can be null.
     */
    private static View row(RecyclerView list, int position) {
        Wait.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
