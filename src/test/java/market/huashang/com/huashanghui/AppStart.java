/*
 * A Robolectric test that follows the app's start-up. It starts the Backend, resolves the
 * package's launch intent, and sets up the activity each intent names, asking nextScreen for the
 * next activity that screen opens on its own. When a screen opens nothing within five seconds,
 * that screen is printed: its class name, the text of each shown TextView, and a drawing of its
 * window saved as a PNG. The backend is stopped in the finally block even when a step fails.
 */
package market.huashang.com.huashanghui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Starts the app in its host, Robolectric: the backend stand-in, then the manifest's launcher
 * activity, followed through the app's own navigation to the first screen that waits for the
 * user. Prints that screen's activity and visible texts and writes target/app-start.png.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // setup() takes each screen through create, start and resume to visible before the
            // next intent is looked for.
            Activity screen = launch(intent);
            while ((intent = nextScreen(screen)) != null) {
                screen = launch(intent);
            }
            print(screen);
        } finally {
            backend.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("-> " + intent.getComponent().getShortClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The component's full class name is loaded by reflection; asSubclass throws if that class
        // is not an Activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the app opens next by itself, or null when it waits for the user. */
    private static Intent nextScreen(Activity screen) {
        // The five-second limit is wall-clock time checked between idle passes, so a screen that
        // opens nothing ends the chain after about that long.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            Wait.idle();
            // getNextStartedActivity removes the intent it returns, so each started intent is
            // handled once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                // the intro pages wait for their start button, which a first run taps
                View start = screen.findViewById(R.id.start);
                // isShown also needs every ancestor to be visible, so a hidden start button is
                // never tapped; a button that stays shown is tapped again on each pass.
                if (start != null && start.isShown()) {
                    start.performClick();
                    continue;
                }
            }
            // An intent without a component is dropped and the wait goes on, because launch needs
            // a class name.
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    private static void print(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("Showing: " + screen.getClass().getSimpleName());
        printTexts(root);
        // The decor view's laid-out size is used; under the configured w360dp-h640dp-xhdpi
        // qualifiers that is about 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist there.
        try (OutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/app-start.png");
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText with no text prints its hint instead. Other TextViews print their text,
            // and empty results are left out.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
