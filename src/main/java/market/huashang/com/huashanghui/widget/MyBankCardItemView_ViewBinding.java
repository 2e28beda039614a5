/*
 * Links a MyBankCardItemView to the five child views of its inflated item layout. The constructor
 * finds each one by id and checks its type. unbind() releases all five references and can run only
 * once.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class MyBankCardItemView_ViewBinding implements Unbinder {
  private MyBankCardItemView target;

  @UiThread
  public MyBankCardItemView_ViewBinding(MyBankCardItemView target) {
    // The one-argument form searches the target itself, so the item layout must already be
    // inflated into it.
    this(target, target);
  }

  @UiThread
  public MyBankCardItemView_ViewBinding(MyBankCardItemView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view has another class.
    target.mIvBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'mIvBankIcon'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'mTvBankNumber'", TextView.class);
    target.mIvBackLog = Utils.findRequiredViewAsType(source, R.id.iv_back_log, "field 'mIvBackLog'", ImageView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardItemView target = this.target;
    // A second unbind() call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBankIcon = null;
    target.mTvBankName = null;
    target.mTvBankNumber = null;
    target.mIvBackLog = null;
    target.mRlContainer = null;
  }
}
