// Stand-in for the AlertView library (com.bigkoo.alertview), written for this app from its calls:
// an alert or action sheet drawn as a platform list dialog.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    /** The stand-in shows both styles as the same list dialog. */
    public enum Style { ActionSheet, Alert }

    private final AlertDialog.Builder builder;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        if (others != null) items.addAll(Arrays.asList(others));
        // a message would hide the list, so it goes under the title
        builder = new AlertDialog.Builder(context)
                .setTitle(msg == null ? title : title == null ? msg : title + "\n" + msg)
                .setItems(items.toArray(new String[0]), (dialog, which) -> onItemClickListener.onItemClick(this, which));
        if (cancel != null) {
            builder.setNegativeButton(cancel, (dialog, which) -> onItemClickListener.onItemClick(this, -1));
        }
    }

    public void show() {
        builder.show();
    }
}
