/*
 * Wires a PayView's four view fields to the views of its inflated layout and later clears them.
 * Each id must exist in the source view with the expected type, or the lookup fails. unbind then
 * resets the fields and the target reference to null.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class PayView_ViewBinding implements Unbinder {
  private PayView target;

  @UiThread
  public PayView_ViewBinding(PayView target) {
    // Delegates with the target as the source, matching the ButterKnife.bind(this, this) call.
    this(target, target);
  }

  @UiThread
  public PayView_ViewBinding(PayView target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDsc = Utils.findRequiredViewAsType(source, R.id.tv_dsc, "field 'mTvDsc'", TextView.class);
    target.mIvChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'mIvChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayView target = this.target;
    // The saved target is the only record that binding is active; once it is null, unbind refuses
    // to run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvDsc = null;
    target.mIvChecked = null;
  }
}
