/*
 * Fills and clears the five text-view fields of an OrderitemView. The constructor looks up each id
 * in the source view and stores the result in the matching field, failing if a view is missing or
 * of the wrong type. unbind nulls those fields and the stored target.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class OrderitemView_ViewBinding implements Unbinder {
  private OrderitemView target;

  @UiThread
  public OrderitemView_ViewBinding(OrderitemView target) {
    // The one-argument form searches the target itself for the views.
    this(target, target);
  }

  @UiThread
  public OrderitemView_ViewBinding(OrderitemView target, View source) {
    this.target = target;

    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    // The buyer field is bound to the et_order_name id.
    target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.et_order_name, "field 'mTvOrderName'", TextView.class);
    target.mTvMerchandiseName = Utils.findRequiredViewAsType(source, R.id.tv_merchandise_name, "field 'mTvMerchandiseName'", TextView.class);
    target.mTvOrderTimes = Utils.findRequiredViewAsType(source, R.id.tv_order_times, "field 'mTvOrderTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderitemView target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNumber = null;
    target.mTvOrderState = null;
    target.mTvOrderName = null;
    target.mTvMerchandiseName = null;
    target.mTvOrderTimes = null;
  }
}
