/*
 * Helpers for tapping away from a text field: one tests whether a touch lands outside an
 * EditText's rectangle in the window, the other hides the soft keyboard for a window token.
 */
package market.huashang.com.huashanghui.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具类
 */
public class KeyboardUtils {


    // 判断当前的点击区域是不是在输入框外部
    public static boolean isOutsideEditText(View view, MotionEvent event) {
        // A null view or any view that is not an EditText gives false.
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Bounds are compared strictly, so a touch exactly on an edge counts as outside; the
            // event's coordinates have to be in the same window space as getLocationInWindow.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏输入法
     */
    public static void hideKeyboard(Context context, IBinder token) {
        // A null token does nothing; HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED
        // open.
        if (token != null) {
            InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
