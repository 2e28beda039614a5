package market.huashang.com.huashanghui.widget;

import android.content.Context;

/**
 * TCC 资产明细的一行: the same date, description and signed amount as a 华商宝 log row.
 */
public class TCCDetailView extends MyHSBView {

    public TCCDetailView(Context context) {
        super(context);
    }
}
