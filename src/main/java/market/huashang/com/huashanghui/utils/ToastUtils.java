/*
 * Shows short toasts through one shared Toast, so a new message replaces the visible text instead
 * of queuing another toast.
 */
package market.huashang.com.huashanghui.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (toast == null) {
            // Built from the application context so the static field does not keep an activity
            // alive.
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast.setText(msg);
            toast.show();
        }
    }
}
