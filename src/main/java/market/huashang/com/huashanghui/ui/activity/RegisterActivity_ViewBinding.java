/*
 * Connects a RegisterActivity to its inflated layout. The constructor looks up each view by id in
 * source and casts it into the matching field on target. For seven clickable views it also
 * installs a debouncing listener that forwards to target.onViewClicked, and keeps each of those
 * views in a field here. unbind undoes this once: it clears target, nulls every field the
 * constructor filled, then detaches and drops the stored listeners, and a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Views that received click listeners are kept so unbind can remove those listeners after the
   * target's fields have been cleared.
   */
  private View viewIvBack;

  private View viewTvGetVerify;

  private View viewBntRegister;

  private View viewTvDesc;

  private View viewTvCallMe;

  private View viewIvEyes;

  private View viewIvReEyes;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops further clicks that arrive before the main thread re-enables
    // it, so a fast double tap reaches onViewClicked only once. All seven views share that
    // handler, and v tells it which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one call and not kept here, since
    // unbind has no listener to remove from them.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'mTvGetVerify' and method 'onViewClicked'");
    target.mTvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'mTvGetVerify'", TextView.class);
    viewTvGetVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_register, "field 'mBntRegister' and method 'onViewClicked'");
    target.mBntRegister = Utils.castView(view, R.id.bnt_register, "field 'mBntRegister'", Button.class);
    viewBntRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSetVerify = Utils.findRequiredViewAsType(source, R.id.et_set_verify, "field 'mEtSetVerify'", EditText.class);
    target.mEtSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'mEtSetPassword'", EditText.class);
    target.mEtSetUserName = Utils.findRequiredViewAsType(source, R.id.et_set_user_name, "field 'mEtSetUserName'", EditText.class);
    target.mEtSetRePassword = Utils.findRequiredViewAsType(source, R.id.et_set_re_password, "field 'mEtSetRePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc' and method 'onViewClicked'");
    target.mTvDesc = Utils.castView(view, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    viewTvDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtRecommendCode = Utils.findRequiredViewAsType(source, R.id.et_recommend_code, "field 'mEtRecommendCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_call_me, "field 'mTvCallMe' and method 'onViewClicked'");
    target.mTvCallMe = Utils.castView(view, R.id.tv_call_me, "field 'mTvCallMe'", TextView.class);
    viewTvCallMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'mIvEyes' and method 'onViewClicked'");
    target.mIvEyes = Utils.castView(view, R.id.iv_eyes, "field 'mIvEyes'", ImageView.class);
    viewIvEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_re_eyes, "field 'mIvReEyes' and method 'onViewClicked'");
    target.mIvReEyes = Utils.castView(view, R.id.iv_re_eyes, "field 'mIvReEyes'", ImageView.class);
    viewIvReEyes = view;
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
    RegisterActivity target = this.target;
    // Checked before anything is cleared, so a second call throws instead of reaching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity be collected without holding on to its views.
    target.mIvBack = null;
    target.mEtPhone = null;
    target.mTvGetVerify = null;
    target.mBntRegister = null;
    target.mEtSetVerify = null;
    target.mEtSetPassword = null;
    target.mEtSetUserName = null;
    target.mEtSetRePassword = null;
    target.mTvDesc = null;
    target.mEtRecommendCode = null;
    target.mTvCallMe = null;
    target.mIvEyes = null;
    target.mIvReEyes = null;

    // Each anonymous listener holds target, so leaving it attached would keep the activity
    // reachable from its views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGetVerify.setOnClickListener(null);
    viewTvGetVerify = null;
    viewBntRegister.setOnClickListener(null);
    viewBntRegister = null;
    viewTvDesc.setOnClickListener(null);
    viewTvDesc = null;
    viewTvCallMe.setOnClickListener(null);
    viewTvCallMe = null;
    viewIvEyes.setOnClickListener(null);
    viewIvEyes = null;
    viewIvReEyes.setOnClickListener(null);
    viewIvReEyes = null;
  }
}
