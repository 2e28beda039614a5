/*
 * Connects a ReviseTradepasswordActivity to its layout. The constructor finds and casts five views
 * into the target's fields, throwing if an id is missing or has the wrong type, and sends
 * debounced clicks on the back image and confirm button to target.onViewClicked. unbind, allowed
 * only once, nulls those fields and removes the two listeners whose views it kept.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class ReviseTradepasswordActivity_ViewBinding implements Unbinder {
  private ReviseTradepasswordActivity target;

  /**
   * Kept only so unbind can detach these listeners after the target's fields are cleared.
   */
  private View viewIvBack;

  private View viewBntYes;

  @UiThread
  public ReviseTradepasswordActivity_ViewBinding(final ReviseTradepasswordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap on back or confirm runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
    target.mEtReComfirm = Utils.findRequiredViewAsType(source, R.id.et_re_comfirm, "field 'mEtReComfirm'", EditText.class);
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
    ReviseTradepasswordActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtReComfirm = null;
    target.mBntYes = null;

    // Each anonymous listener holds target, so removing it breaks the views' path back to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBntYes.setOnClickListener(null);
    viewBntYes = null;
  }
}
