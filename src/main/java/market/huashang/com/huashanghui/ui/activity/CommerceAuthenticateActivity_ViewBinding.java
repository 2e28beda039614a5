/*
 * Connects CommerceAuthenticateActivity to its layout with Butter Knife. The constructor looks up
 * each required view in source, stores it in the target's field, and hooks the back and yes views
 * to the target's onViewClicked through debounced listeners. Those two listener views are also
 * kept here so that unbind can detach them later. unbind reverses every step once, nulling the
 * target's fields and removing both listeners.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class CommerceAuthenticateActivity_ViewBinding implements Unbinder {
  private CommerceAuthenticateActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the target's own mIvBack field is
   * nulled separately.
   */
  private View viewIvBack;

  private View viewBntYes;

  @UiThread
  public CommerceAuthenticateActivity_ViewBinding(final CommerceAuthenticateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is absent from source; the description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops extra taps that arrive before the previous one is handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no click are found and cast in one step, and no view reference is kept for
    // them here.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtFanwei = Utils.findRequiredViewAsType(source, R.id.et_fanwei, "field 'mEtFanwei'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtYear = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'mEtYear'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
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
    CommerceAuthenticateActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtName = null;
    target.mEtAddress = null;
    target.mEtFanwei = null;
    target.mEtPhone = null;
    target.mEtYear = null;
    target.mRecyclerView = null;
    target.mBntYes = null;

    // Removing the listeners drops the anonymous classes' captured reference to the target, so
    // these views no longer keep it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBntYes.setOnClickListener(null);
    viewBntYes = null;
  }
}
