package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Wait;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h160dp-xhdpi") // a screen short enough for the page to scroll
public class SecurityActivityTest {

    @Test
    public void titleBarFadesInAsThePageScrollsAndBackCloses() {
        SecurityActivity page = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        int[] scrolls = {60, 150, 0};
        int[] alphas = {127, 255, 0};
        for (int i = 0; i < scrolls.length; i++) {
            page.findViewById(R.id.scrollView).scrollTo(0, scrolls[i]);
            assertEquals(alphas[i], Color.alpha(((ColorDrawable) page.findViewById(R.id.rl_color).getBackground()).getColor()));
            assertEquals(alphas[i], Color.alpha(((TextView) page.findViewById(R.id.tv_title)).getCurrentTextColor()));
        }
        page.findViewById(R.id.iv_back).performClick();
        Wait.idle();
        assertTrue(page.isFinishing());
    }
}
