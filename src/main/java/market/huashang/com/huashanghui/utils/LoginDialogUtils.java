/*
 * Shows an OtherLocalDialog with a message that, once confirmed, sends the user to LoginActivity
 * and finishes the activity that showed it.
 */
package market.huashang.com.huashanghui.utils;

import android.app.Activity;
import android.content.Intent;

import market.huashang.com.huashanghui.dialog.OtherLocalDialog;
import market.huashang.com.huashanghui.ui.activity.LoginActivity;

public class LoginDialogUtils {

    public static void showLoginDialog(final Activity activity, String msg) {
        final OtherLocalDialog dialog = new OtherLocalDialog(activity, msg);
        // Outside taps cannot dismiss it, so it closes only through the dialog's own controls.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setYesOnclickListener(new OtherLocalDialog.YesClickListener() {
            @Override
            public void onYesClick() {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                // The dialog is dismissed before the activity that owns it finishes.
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();
    }
}
