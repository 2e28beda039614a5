/*
 * Returns the app's own versionCode from its package info, falling back to 1 when the lookup
 * throws.
 */
package market.huashang.com.huashanghui.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtils {
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int version = 1;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionCode;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
