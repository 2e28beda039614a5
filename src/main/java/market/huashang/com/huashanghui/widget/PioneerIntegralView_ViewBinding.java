/*
 * Connects the time, type and amount text views of a PioneerIntegralView to its fields and later
 * clears them. The constructor fails if any id is missing or is not a TextView. unbind nulls all
 * three fields and the target.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class PioneerIntegralView_ViewBinding implements Unbinder {
  private PioneerIntegralView target;

  @UiThread
  public PioneerIntegralView_ViewBinding(PioneerIntegralView target) {
    // The single-argument form treats the target as the view to search.
    this(target, target);
  }

  @UiThread
  public PioneerIntegralView_ViewBinding(PioneerIntegralView target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PioneerIntegralView target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvType = null;
    target.mTvMoney = null;
  }
}
