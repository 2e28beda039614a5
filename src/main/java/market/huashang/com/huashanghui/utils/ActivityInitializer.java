package market.huashang.com.huashanghui.utils;

import android.app.Activity;
import android.view.WindowManager;

public class ActivityInitializer {
    /**
     * 沉浸式状态栏: must run before setContentView. The tab pages then draw under the status bar
     * and fill its height with their own tv_content spacer.
     */
    public static void init(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
