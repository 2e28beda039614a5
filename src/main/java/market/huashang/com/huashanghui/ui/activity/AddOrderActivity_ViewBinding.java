/*
 * Binds AddOrderActivity's layout views into its fields and attaches click listeners for the back,
 * submit and fee views, each of which forwards to onViewClicked. A lookup throws if a required
 * view is missing or has the wrong type, and the description strings name the field or method in
 * that error. unbind clears the fields and listeners and may be called only once.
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

public class AddOrderActivity_ViewBinding implements Unbinder {
  private AddOrderActivity activity;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View backView;
  private View submitView;
  private View feeView;
  @UiThread
  public AddOrderActivity_ViewBinding(final AddOrderActivity activity, View source) {
    this.activity = activity;

    View backButton = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    activity.mIvBack = Utils.castView(backButton, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    this.backView = backButton;
    // The debouncing listener blocks a second tap that comes in quickly, so a fast double tap on
    // submit sends one request.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The photo grid, like the other text fields, is looked up without a click listener.
    activity.mFapiaoRecycler = Utils.findRequiredViewAsType(source, R.id.fapiao_recycler, "field 'mFapiaoRecycler'", RecyclerView.class);

    View submitButton = Utils.findRequiredView(source,R.id.bnt_yes,"field 'mBntYes' and method 'onViewClicked'");
    activity.mBntYes = Utils.castView(submitButton,R.id.bnt_yes, "field 'mBntYes'",Button.class);
    this.submitView = submitButton;
    submitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mEtMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'mEtMemberName'", EditText.class);
    activity.mEtOrderName = Utils.findRequiredViewAsType(source, R.id.et_order_name, "field 'mEtOrderName'", EditText.class);
    activity.mEtOrderPrice = Utils.findRequiredViewAsType(source, R.id.et_order_price, "field 'mEtOrderPrice'", EditText.class);
    activity.mEtOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field 'mEtOrderNumber'", EditText.class);
    activity.mEtOrderTotal = Utils.findRequiredViewAsType(source, R.id.et_order_total, "field 'mEtOrderTotal'", EditText.class);
    View feeButton = Utils.findRequiredView(source,R.id.et_fuwufei,"field 'mEtFuwufei' and method 'onViewClicked'");
    // The fee field is bound as an EditText but gets a click listener like a button, which opens
    // the popup.
    activity.mEtFuwufei = Utils.castView(feeButton,R.id.et_fuwufei,"field 'mEtFuwufei'",EditText.class);
    feeView = feeButton;
    feeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderActivity target = activity;
    // A second unbind finds the activity already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;
    target.mIvBack = null;
    target.mFapiaoRecycler = null;
    target.mBntYes = null;
    target.mEtMemberName = null;
    target.mEtOrderName = null;
    target.mEtOrderPrice = null;
    target.mEtOrderNumber = null;
    target.mEtOrderTotal = null;
    target.mEtFuwufei = null;
    // Listeners are removed before the references are dropped, so a held view no longer calls back
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    feeView.setOnClickListener(null);
    feeView = null;
  }
}
