// Stand-in for the AlertView library's listener (com.bigkoo.alertview), written for this app.
package com.bigkoo.alertview;

public interface OnItemClickListener {

    /** position: the item's index (destructive items first, then the others); -1 for cancel. */
    void onItemClick(Object o, int position);
}
