// Stand-in for the Didi ride-hailing open SDK (com.sdu.didi.openapi), written for this app: there
// is no ride-hailing service here, so the page says so instead of opening.
package com.sdu.didi.openapi;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;

public class DIOpenSDK {

    public static void showDDPage(Context context, HashMap<String, String> params) {
        Toast.makeText(context, "滴滴出行暂不可用", Toast.LENGTH_SHORT).show();
    }
}
