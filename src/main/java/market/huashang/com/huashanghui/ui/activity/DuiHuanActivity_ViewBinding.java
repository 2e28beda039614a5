/*
 * Binds DuiHuanActivity's back icon, label, input field and ok button from source into the target.
 * Back and ok clicks go through debounced listeners to target.onViewClicked. unbind is allowed
 * once and clears those fields and listeners.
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

public class DuiHuanActivity_ViewBinding implements Unbinder {
  private DuiHuanActivity target;

  /**
   * These two views are kept only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewBntOk;

  @UiThread
  public DuiHuanActivity_ViewBinding(final DuiHuanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTv and mEtDuihuan get no listener, so no view reference is saved for them.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mEtDuihuan = Utils.findRequiredViewAsType(source, R.id.et_duihuan, "field 'mEtDuihuan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bnt_ok, "field 'mBntOk' and method 'onViewClicked'");
    target.mBntOk = Utils.castView(view, R.id.bnt_ok, "field 'mBntOk'", Button.class);
    viewBntOk = view;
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
    DuiHuanActivity target = this.target;
    // Fails on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTv = null;
    target.mEtDuihuan = null;
    target.mBntOk = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBntOk.setOnClickListener(null);
    viewBntOk = null;
  }
}
