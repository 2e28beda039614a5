/*
 * Connects BusinessItemView's three text fields to views found by id under a source view, and
 * clears them again on unbind. The one-argument constructor searches the target itself.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class BusinessItemView_ViewBinding implements Unbinder {
  private BusinessItemView target;

  @UiThread
  public BusinessItemView_ViewBinding(BusinessItemView target) {
    this(target, target);
  }

  @UiThread
  public BusinessItemView_ViewBinding(BusinessItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // without these ids fails at bind time.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mBuyName = Utils.findRequiredViewAsType(source, R.id.buy_name, "field 'mBuyName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above and throw.
    this.target = null;

    target.mTvOrderNumber = null;
    target.mBuyName = null;
    target.mTvTime = null;
  }
}
