package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import backend.State;
import backend.WalletRoutes;
import butterknife.internal.DebouncingOnClickListener;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.base.BaseActivity;

/** What the job tests share: the backend stand-in, taps, fields, texts, toasts, started screens and dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // statics that outlive a test: ButterKnife's one-tap-per-looper-turn flag (its re-enable post
        // is dropped at a test's end) and FileProvider's roots (each test has a new external storage dir)
        enableTaps();
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        Wait.idle();
        backend.stop();
        // a thread a screen left running (a code countdown) still posts to its views: take them off
        // the window, so the next test's first looper turn lays nothing out for this test's screens
        List<Activity> open = ReflectionHelpers.getStaticField(BaseActivity.class, "activities");
        for (Activity screen : open) {
            View decor = screen.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                screen.getWindowManager().removeViewImmediate(decor);
            }
        }
        open.clear();
    }

    /** Adds count rows of one unit to the user's log of the score type (4 is the 华商宝 balance). */
    protected static void logs(State.User user, int score, String type, String desc, int count) {
        for (int i = 0; i < count; i++) {
            WalletRoutes.Log log = new WalletRoutes.Log();
            log.score = score;
            log.type = type;
            log.num = "1";
            log.desc = desc;
            user.logs.add(log);
        }
    }

    private static void enableTaps() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** A tap (ButterKnife takes it even if the last one's turn has not run), then the looper runs. */
    protected static void click(View view) {
        enableTaps();
        view.performClick();
        Wait.idle();
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    protected static void fill(Activity screen, int id, String text) {
        fill(screen.findViewById(id), text);
    }

    protected static void fill(View field, String text) {
        ((TextView) field).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void waitForToast(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A finger drawn over a SpringView: down (dy > 0) refreshes at the top, up (dy < 0) loads more at the bottom. */
    protected static void pull(View spring, float dy) {
        Wait.idle();
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {300, 300 + dy / 3, 300 + dy, 300 + dy};
        for (int i = 0; i < actions.length; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 50, ys[i], 0));
        }
    }

    /** The screen the last one opened, which must be of the type. */
    protected static Intent next(Activity from, Class<?> type) {
        Wait.idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The screen the last one opened, of the type, set up. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    /** Clicks the entry and starts the screen it opens. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from.findViewById(id));
        return open(from, type);
    }

    /** The next activity started, once it is. */
    protected static Intent started() {
        final Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The latest dialog, once it is one of type and showing. */
    protected static <D extends Dialog> D shown(Class<D> type) {
        Wait.until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }
}
