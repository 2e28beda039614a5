/*
 * Connects SettingActivity's annotated fields and its onViewClicked handler to the views of the
 * inflated layout, and releases them later. The constructor looks up each id in source and casts
 * it to the field's type. For the seven clickable ids it also installs a debouncing listener that
 * forwards to target.onViewClicked, and it keeps those seven views so unbind can detach the
 * listeners. unbind works only once: it clears the target reference first, then every bound field
 * and listener.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here marks the bindings as already released.
   */
  private SettingActivity target;

  /**
   * These seven view references are kept only so unbind can remove their click listeners. The
   * three text views bound at the end have no listener and need none.
   */
  private View ivBackView;
  private View rlAccountSafeView;
  private View tvAboutUsView;
  private View bntQuitView;
  private View ivOpenCloseView;
  private View rlAccountBindView;
  private View clearCacheView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field and method if the id is not
    // found in source. A layout missing any of these ids therefore fails during binding instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the found view against the declared class, so a layout that uses another
    // widget type for this id fails here.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that come before its reset runs on the main thread.
    // A fast double tap therefore reaches onViewClicked once, opening a screen or flipping push a
    // single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_safe, "field 'mRlAccountSafe' and method 'onViewClicked'");
    target.mRlAccountSafe = Utils.castView(view, R.id.rl_account_safe, "field 'mRlAccountSafe'", RelativeLayout.class);
    rlAccountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'mTvAboutUs' and method 'onViewClicked'");
    target.mTvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'mTvAboutUs'", RelativeLayout.class);
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_quit, "field 'mBntQuit' and method 'onViewClicked'");
    target.mBntQuit = Utils.castView(view, R.id.bnt_quit, "field 'mBntQuit'", Button.class);
    bntQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_close, "field 'mIvOpenClose' and method 'onViewClicked'");
    target.mIvOpenClose = Utils.castView(view, R.id.iv_open_close, "field 'mIvOpenClose'", ImageView.class);
    ivOpenCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_bind, "field 'mRlAccountBind' and method 'onViewClicked'");
    target.mRlAccountBind = Utils.castView(view, R.id.rl_account_bind, "field 'mRlAccountBind'", RelativeLayout.class);
    rlAccountBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'mClearCache' and method 'onViewClicked'");
    target.mClearCache = Utils.castView(view, R.id.clear_cache, "field 'mClearCache'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three text views are only written by the activity, so they are looked up by type and
    // get no listener.
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
    target.mTvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'mTvDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind throws here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once unbinding is done.
    target.mIvBack = null;
    target.mRlAccountSafe = null;
    target.mTvAboutUs = null;
    target.mBntQuit = null;
    target.mIvOpenClose = null;
    target.mRlAccountBind = null;
    target.mClearCache = null;
    target.mTvCache = null;
    target.mTvVersionCode = null;
    target.mTvDec = null;

    // Listeners are removed before the view references are dropped, so a view that outlives the
    // binding no longer calls back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAccountSafeView.setOnClickListener(null);
    rlAccountSafeView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    bntQuitView.setOnClickListener(null);
    bntQuitView = null;
    ivOpenCloseView.setOnClickListener(null);
    ivOpenCloseView = null;
    rlAccountBindView.setOnClickListener(null);
    rlAccountBindView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
  }
}
