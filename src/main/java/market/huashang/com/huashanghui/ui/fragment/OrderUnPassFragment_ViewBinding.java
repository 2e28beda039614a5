/*
 * Fills OrderUnPassFragment's three bound view fields with views looked up by id under a source
 * view; unbind sets them back to null.
 */
package market.huashang.com.huashanghui.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

import market.huashang.com.huashanghui.R;

public class OrderUnPassFragment_ViewBinding implements Unbinder {
    private OrderUnPassFragment target;

    @UiThread
    public OrderUnPassFragment_ViewBinding(OrderUnPassFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the found view has another type, and the
        // message names the quoted field.
        target.mWhiteRecyclerview = Utils.findRequiredViewAsType(source, R.id.white_recyclerview, "field 'mWhiteRecyclerview'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
        target.mLlNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'mLlNoOrder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderUnPassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is nulled before the fields, a repeated unbind hits the null check and
        // throws IllegalStateException.
        this.target = null;

        target.mWhiteRecyclerview = null;
        target.mSpringView = null;
        target.mLlNoOrder = null;
    }
}
