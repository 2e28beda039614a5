/*
 * Binds the reset-password screen. It finds the back button, the OK button, the two eye toggles
 * and both password fields in the root view, assigns them to the activity, and sends all four
 * clicks to its onViewClicked. The click sources are kept so unbind can detach them. Unbind clears
 * the activity's fields and may be called only once.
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

public class ReSetPasswordActivity_ViewBinding implements Unbinder {
  private ReSetPasswordActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The other three view fields serve the
   * same purpose.
   */
  private View viewIvBack;

  private View viewBntOk;

  private View viewIvEyes;

  private View viewIvReEyes;

  @UiThread
  public ReSetPasswordActivity_ViewBinding(final ReSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password fields get no listener; the activity reads their text and changes their
    // transformation method itself.
    target.mEtSetpassword = Utils.findRequiredViewAsType(source, R.id.et_setpassword, "field 'mEtSetpassword'", EditText.class);
    target.mEtReSetpassword = Utils.findRequiredViewAsType(source, R.id.et_re_setpassword, "field 'mEtReSetpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bnt_ok, "field 'mBntOk' and method 'onViewClicked'");
    target.mBntOk = Utils.castView(view, R.id.bnt_ok, "field 'mBntOk'", Button.class);
    viewBntOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'mIvEyes' and method 'onViewClicked'");
    target.mIvEyes = Utils.castView(view, R.id.iv_eyes, "field 'mIvEyes'", ImageView.class);
    viewIvEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_re_eyes, "field 'mIvReEyes' and method 'onViewClicked'");
    target.mIvReEyes = Utils.castView(view, R.id.iv_re_eyes, "field 'mIvReEyes'", ImageView.class);
    viewIvReEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReSetPasswordActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtSetpassword = null;
    target.mEtReSetpassword = null;
    target.mBntOk = null;
    target.mIvEyes = null;
    target.mIvReEyes = null;

    // Removing the listeners drops the anonymous objects that capture the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBntOk.setOnClickListener(null);
    viewBntOk = null;
    viewIvEyes.setOnClickListener(null);
    viewIvEyes = null;
    viewIvReEyes.setOnClickListener(null);
    viewIvReEyes = null;
  }
}
