package market.huashang.com.huashanghui.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity {
        boolean initialised;

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initData() {
            initialised = findViewById(android.R.id.text1) != null;
        }
    }

    @Test
    public void unregisterActivityFinishesTheOtherOpenScreens() {
        Screen first = Robolectric.buildActivity(Screen.class).setup().get();
        Screen second = Robolectric.buildActivity(Screen.class).setup().get();
        assertTrue(second.initialised);

        second.unregisterActivity();

        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
    }
}
