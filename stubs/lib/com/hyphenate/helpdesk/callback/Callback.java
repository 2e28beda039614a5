// Stand-in for the Hyphenate helpdesk chat SDK's callback (com.hyphenate.helpdesk.callback),
// written for this app.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
