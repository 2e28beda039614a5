/*
 * Connects CarryMoneyActivity's annotated fields to views in the given source view and routes
 * clicks on six of them to its onViewClicked. The constructor looks up each view by id; views that
 * take clicks are also kept in fields of this class. unbind clears the activity's fields and then
 * removes those click listeners, and it may be called only once.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class CarryMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so a second unbind throws instead of running again.
   */
  private CarryMoneyActivity target;

  /**
   * Each clickable view is kept here because unbind nulls the target's fields first and still
   * needs these references to detach the listeners.
   */
  private View viewIvBack;

  private View viewRlBank;

  private View viewLlT0;

  private View viewLlT3;

  private View viewBntOk;

  private View viewTvTishi;

  @UiThread
  public CarryMoneyActivity_ViewBinding(final CarryMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The text names the field and method,
    // for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled. This
    // keeps a double tap from opening the picker twice or sending two withdrawals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "field 'mBank' and method 'onViewClicked'");
    target.mBank = Utils.castView(view, R.id.rl_bank, "field 'mBank'", RelativeLayout.class);
    viewRlBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in a single call. No reference to them is
    // kept for unbind.
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mPrice'", EditText.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_t0, "field 'mLlt0' and method 'onViewClicked'");
    target.mLlt0 = Utils.castView(view, R.id.ll_t0, "field 'mLlt0'", LinearLayout.class);
    viewLlT0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_t3, "field 'mLlt3' and method 'onViewClicked'");
    target.mLlt3 = Utils.castView(view, R.id.ll_t3, "field 'mLlt3'", LinearLayout.class);
    viewLlT3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvt0 = Utils.findRequiredViewAsType(source, R.id.iv_t0, "field 'mIvt0'", ImageView.class);
    target.mIvt3 = Utils.findRequiredViewAsType(source, R.id.iv_t3, "field 'mIvt3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bnt_ok, "field 'mBntOk' and method 'onViewClicked'");
    target.mBntOk = Utils.castView(view, R.id.bnt_ok, "field 'mBntOk'", Button.class);
    viewBntOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'mIcon'", ImageView.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mBankName'", TextView.class);
    target.mBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'mBankNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tishi, "field 'mtishi' and method 'onViewClicked'");
    target.mtishi = Utils.castView(view, R.id.tv_tishi, "field 'mtishi'", TextView.class);
    viewTvTishi = view;
    // The hint text gets the same click routing as the bank row, so tapping either one opens the
    // card picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mShuoMing = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'mShuoMing'", TextView.class);
  }

  /**
   * Fields are nulled before listeners are removed. Both steps assume the constructor finished,
   * since every stored view is used without a null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarryMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mBank = null;
    target.mPrice = null;
    target.mTvMoney = null;
    target.mLlt0 = null;
    target.mLlt3 = null;
    target.mIvt0 = null;
    target.mIvt3 = null;
    target.mBntOk = null;
    target.mIcon = null;
    target.mBankName = null;
    target.mBankNumber = null;
    target.mtishi = null;
    target.mLlContainer = null;
    target.mShuoMing = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlBank.setOnClickListener(null);
    viewRlBank = null;
    viewLlT0.setOnClickListener(null);
    viewLlT0 = null;
    viewLlT3.setOnClickListener(null);
    viewLlT3 = null;
    viewBntOk.setOnClickListener(null);
    viewBntOk = null;
    viewTvTishi.setOnClickListener(null);
    viewTvTishi = null;
  }
}
