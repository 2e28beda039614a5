/*
 * Wires ConfirmPayActivity to its layout through Butter Knife. Required views are found in source
 * and cast into the target's fields. The back, get-verify and yes views all forward clicks to
 * target.onViewClicked through debounced listeners, and those three views are held here so unbind
 * can take the listeners off. unbind may run only once; it clears the target reference, every
 * bound field and every listener.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class ConfirmPayActivity_ViewBinding implements Unbinder {
  private ConfirmPayActivity target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View viewIvBack;

  private View viewBntYes;

  private View viewTvGetVerify;

  @UiThread
  public ConfirmPayActivity_ViewBinding(final ConfirmPayActivity target, View source) {
    this.target = target;

    View view;
    // Views that also take a click are found with findRequiredView and cast in a separate step, so
    // the same reference can be both stored and given a listener. View-only fields use
    // findRequiredViewAsType in a single call.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mEtYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'mEtYanzhengma'", EditText.class);
    // tv_get_verify is the label the activity disables during its countdown, and a disabled view
    // does not deliver these clicks.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'mTvGetVerify' and method 'onViewClicked'");
    target.mTvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'mTvGetVerify'", TextView.class);
    viewTvGetVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_yes, "field 'mBntYes' and method 'onViewClicked'");
    target.mBntYes = Utils.castView(view, R.id.bnt_yes, "field 'mBntYes'", Button.class);
    viewBntYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPayActivity target = this.target;
    // Guards against a second unbind, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvOrderId = null;
    target.mTvPrice = null;
    target.mEtYanzhengma = null;
    target.mTvGetVerify = null;
    target.mBntYes = null;

    // Detaching the listeners ends the references to the target that the anonymous listeners
    // captured.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBntYes.setOnClickListener(null);
    viewBntYes = null;
    viewTvGetVerify.setOnClickListener(null);
    viewTvGetVerify = null;
  }
}
