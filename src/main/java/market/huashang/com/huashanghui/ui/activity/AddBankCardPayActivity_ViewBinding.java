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

/**
 * Binds AddBankCardPayActivity's views. Only the back and confirm buttons get click listeners; the
 * four text fields are bound as fields only.
 */
public class AddBankCardPayActivity_ViewBinding implements Unbinder {
  private AddBankCardPayActivity target;

  private View ivBackView;

  private View bntYesView;

  @UiThread
  public AddBankCardPayActivity_ViewBinding(final AddBankCardPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup fails when the activity binds, naming the quoted field, if the id is missing or
    // the view is not an EditText.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'mEtCardId'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bnt_yes, "field 'mBntYes' and method 'onViewClicked'");
    target.mBntYes = Utils.castView(view, R.id.bnt_yes, "field 'mBntYes'", Button.class);
    bntYesView = view;
    // DebouncingOnClickListener drops a second click that arrives in the same frame. A quick
    // double tap on confirm therefore reaches onViewClicked only once.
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
    AddBankCardPayActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtUserName = null;
    target.mEtCardId = null;
    target.mEtIdCard = null;
    target.mEtPhone = null;
    target.mBntYes = null;

    // Removing the listeners stops the views from referencing the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    bntYesView.setOnClickListener(null);
    bntYesView = null;
  }
}
