/*
 * Binds the activity's views for ButterKnife. The constructor finds each view by id in source,
 * casts it and stores it in the target's field. For the four clickable views it also installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and keeps the view so unbind
 * can detach that listener. unbind nulls every bound field and listener, and may be called only
 * once.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class ZhuanZhangActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private ZhuanZhangActivity target;

  /**
   * The four view fields exist only so unbind can remove the click listeners it installed.
   */
  private View viewRbZengsonghuashangbao;

  private View viewRbGougoujifen;

  private View viewIvBack;

  private View viewBntOk;

  @UiThread
  public ZhuanZhangActivity_ViewBinding(final ZhuanZhangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rb_zengsonghuashangbao, "field 'mRbZengsonghuashangbao' and method 'onViewClicked'");
    target.mRbZengsonghuashangbao = Utils.castView(view, R.id.rb_zengsonghuashangbao, "field 'mRbZengsonghuashangbao'", RadioButton.class);
    viewRbZengsonghuashangbao = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap on
    // bnt_ok triggers submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_gougoujifen, "field 'mRbGougoujifen' and method 'onViewClicked'");
    target.mRbGougoujifen = Utils.castView(view, R.id.rb_gougoujifen, "field 'mRbGougoujifen'", RadioButton.class);
    viewRbGougoujifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts in one call
    // and keeps no extra reference.
    target.mLlGouwujifen = Utils.findRequiredViewAsType(source, R.id.ll_gouwujifen, "field 'mLlGouwujifen'", LinearLayout.class);
    target.mLlZengsonghuashangbao = Utils.findRequiredViewAsType(source, R.id.ll_zengsonghuashangbao, "field 'mLlZengsonghuashangbao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtSendHsb = Utils.findRequiredViewAsType(source, R.id.et_set_money, "field 'mEtSendHsb'", EditText.class);
    target.mEtReceiveUser = Utils.findRequiredViewAsType(source, R.id.et_receive_user, "field 'mEtReceiveUser'", EditText.class);
    target.mEtReceivePhone = Utils.findRequiredViewAsType(source, R.id.et_receive_phone, "field 'mEtReceivePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bnt_ok, "field 'mBntOk' and method 'onViewClicked'");
    target.mBntOk = Utils.castView(view, R.id.bnt_ok, "field 'mBntOk'", Button.class);
    viewBntOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtIntegral = Utils.findRequiredViewAsType(source, R.id.et_send_shopping_integral, "field 'mEtIntegral'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_receive, "field 'mEtUserName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZhuanZhangActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbZengsonghuashangbao = null;
    target.mRbGougoujifen = null;
    target.mLlGouwujifen = null;
    target.mLlZengsonghuashangbao = null;
    target.mIvBack = null;
    target.mEtSendHsb = null;
    target.mEtReceiveUser = null;
    target.mEtReceivePhone = null;
    target.mBntOk = null;
    target.mEtIntegral = null;
    target.mEtUserName = null;
    target.mEtPhone = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer hold the activity.
    viewRbZengsonghuashangbao.setOnClickListener(null);
    viewRbZengsonghuashangbao = null;
    viewRbGougoujifen.setOnClickListener(null);
    viewRbGougoujifen = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBntOk.setOnClickListener(null);
    viewBntOk = null;
  }
}
