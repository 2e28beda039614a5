// Stand-in for the Hyphenate helpdesk chat SDK (com.hyphenate.chat), written for this app: there
// is no chat service here, so no one is ever logged in to it.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    private static final ChatClient INSTANCE = new ChatClient();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public void logout(boolean unbindToken, Callback callback) {
        callback.onSuccess();
    }
}
