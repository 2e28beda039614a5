/*
 * Looks up WaitProcessFragment's RecyclerView, SpringView and empty-order layout in an inflated
 * view, assigns them to its fields, and nulls them again on unbind.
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

public class WaitProcessFragment_ViewBinding implements Unbinder {
  private WaitProcessFragment target;

  @UiThread
  public WaitProcessFragment_ViewBinding(WaitProcessFragment target, View source) {
    this.target = target;

    target.mWhiteRecyclerview = Utils.findRequiredViewAsType(source, R.id.white_recyclerview, "field 'mWhiteRecyclerview'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    // Each lookup throws when the id is missing from source or the view has the wrong type, so all
    // three ids must be in the layout.
    target.mLlNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'mLlNoOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitProcessFragment target = this.target;
    // Once unbound, target is null and any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWhiteRecyclerview = null;
    target.mSpringView = null;
    target.mLlNoOrder = null;
  }
}
