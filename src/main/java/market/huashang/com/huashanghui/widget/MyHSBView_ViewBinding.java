/*
 * Connects a MyHSBView to the time, type and amount labels in its layout. The constructor fills
 * the three fields. unbind() clears them and can run only once.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class MyHSBView_ViewBinding implements Unbinder {
  private MyHSBView target;

  @UiThread
  public MyHSBView_ViewBinding(MyHSBView target) {
    this(target, target);
  }

  @UiThread
  public MyHSBView_ViewBinding(MyHSBView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in quotes, if the id is absent or is not a TextView.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHSBView target = this.target;
    // This check makes a repeated unbind() fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvType = null;
    target.mTvMoney = null;
  }
}
