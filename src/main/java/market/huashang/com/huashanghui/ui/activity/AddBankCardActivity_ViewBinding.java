/*
 * Wires an AddBankCardActivity's views to its fields and its click handler, and undoes that wiring
 * in unbind. The constructor looks up each view by id inside source, casts it to the declared
 * widget type and stores it on target. Three of those views also get a debouncing click listener
 * that forwards to target.onViewClicked. These three are kept in fields so unbind can detach the
 * listeners later. unbind may run only once after the constructor.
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

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddBankCardActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other two View fields serve the
   * same purpose for their views.
   */
  private View ivBackView;

  private View bntYesView;

  private View etBankNameView;

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout has no view with this id, so a
    // layout mismatch fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // All three listeners call the same onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_yes, "field 'mBntYes' and method 'onViewClicked'");
    target.mBntYes = Utils.castView(view, R.id.bnt_yes, "field 'mBntYes'", Button.class);
    bntYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'mEtCardId'", EditText.class);
    target.mEtCardPhone = Utils.findRequiredViewAsType(source, R.id.et_card_phone, "field 'mEtCardPhone'", EditText.class);
    // This EditText is bound to a field and also gets a click listener, so taps on it reach
    // onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.et_bank_name, "field 'mEtBankName' and method 'onViewClicked'");
    target.mEtBankName = Utils.castView(view, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    etBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtZhihangName = Utils.findRequiredViewAsType(source, R.id.et_zhihang_name, "field 'mEtZhihangName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Because target is cleared on the first call, a repeat call throws here instead of writing
    // through an already unbound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mBntYes = null;
    target.mEtUserName = null;
    target.mEtCardId = null;
    target.mEtCardPhone = null;
    target.mEtBankName = null;
    target.mEtZhihangName = null;

    // Detaching the listeners drops the anonymous listeners' captured reference to target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    bntYesView.setOnClickListener(null);
    bntYesView = null;
    etBankNameView.setOnClickListener(null);
    etBankNameView = null;
  }
}
