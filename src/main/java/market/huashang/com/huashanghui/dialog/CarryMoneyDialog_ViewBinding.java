/*
 * Connects CarryMoneyDialog's annotated fields to views in its layout and routes clicks on the
 * card row, cancel and ok to its onViewClicked. The constructor looks up every view by id and
 * keeps the clickable ones so that unbind can detach their listeners and null the dialog's fields.
 * Unbind may run only once.
 */
package market.huashang.com.huashanghui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class CarryMoneyDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private CarryMoneyDialog target;

  private View viewLlCard;

  private View viewBtnCancel;

  private View viewBtnOk;

  @UiThread
  public CarryMoneyDialog_ViewBinding(final CarryMoneyDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name if the id is missing or has another type, so
    // layout mismatches surface at bind time.
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // The card row is both a field and a click target, so it is found once and then cast instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'mLlCard' and method 'onViewClicked'");
    target.mLlCard = Utils.castView(view, R.id.ll_card, "field 'mLlCard'", RelativeLayout.class);
    viewLlCard = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier debounced click has
    // been handled, so a quick double tap on ok usually calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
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
    CarryMoneyDialog target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCount = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mLlBottom = null;
    target.mLlCard = null;

    // Detaching the listeners drops the anonymous listeners' references to the dialog.
    viewLlCard.setOnClickListener(null);
    viewLlCard = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
