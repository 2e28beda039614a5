/*
 * Binds the single tv_info TextView of EWCodeInfoActivity from source into mTvInfo. With no click
 * targets there are no listeners to keep, so unbind only clears the target and that field, and it
 * throws if called twice.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class EWCodeInfoActivity_ViewBinding implements Unbinder {
  private EWCodeInfoActivity target;

  @UiThread
  public EWCodeInfoActivity_ViewBinding(EWCodeInfoActivity target, View source) {
    this.target = target;

    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EWCodeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;
  }
}
