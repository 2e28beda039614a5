// Stand-in for the Alipay SDK (com.alipay.sdk.app), written for this app: there is no payment
// service here, so every payment answers unpaid ("4000").
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={};result={}";
    }
}
