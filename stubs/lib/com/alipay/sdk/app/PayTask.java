// Stand-in for the Alipay SDK (com.alipay.sdk.app), written for this app: there is no payment
// service here, so every payment answers unpaid ("4000"). Only a test may switch it to paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes pay() answer paid ("9000"). */
    public static void setAnswerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + (answerPaid ? "9000" : "4000") + "};memo={};result={}";
    }
}
