/*
 * Returns the SIM subscriber ID from TelephonyManager, or null when the device reports none; the
 * call needs phone-state permission.
 */
package market.huashang.com.huashanghui.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimUtils {
    public static String getImsi(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telephonyManager.getSubscriberId();
        return imsi;
    }
}
