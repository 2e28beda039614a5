package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import market.huashang.com.huashanghui.Wait;

/** What the account job tests share: the backend stand-in, clicks, fields and toasts. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        Wait.idle(); // lets ButterKnife take clicks again in the next test
        backend.stop();
    }

    /** A click, then the looper runs (ButterKnife takes one click per looper turn). */
    static void click(View view) {
        view.performClick();
        Wait.idle();
    }

    static void fill(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void waitForToast(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen the last one opened, which must be of the type. */
    static Intent next(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Clicks the entry and starts the screen it opens. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from.findViewById(id));
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }
}
