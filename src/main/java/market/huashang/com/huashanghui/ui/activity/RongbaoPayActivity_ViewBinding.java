/*
 * Connects RongbaoPayActivity to its inflated layout. The constructor looks up each view by id,
 * stores it in the activity's matching field, and routes clicks on the back icon and both add-card
 * rows to onViewClicked. It keeps the three clickable views so unbind can detach their listeners
 * later. unbind nulls target first, so calling it a second time fails at once instead of clearing
 * fields twice.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class RongbaoPayActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private RongbaoPayActivity target;

  private View ivBackView;
  private View rlAddBankView;
  private View rlAddCreditCardView;

  @UiThread
  public RongbaoPayActivity_ViewBinding(RongbaoPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent from source, so a
    // layout missing any of these views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that follows too closely on one just handled, so a
    // quick double tap does not start a second screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two add icons are bound only as fields; clicks are taken on their enclosing rows
    // instead.
    target.mIvAddBank = Utils.findRequiredViewAsType(source, R.id.iv_add_bank, "field 'mIvAddBank'", ImageView.class);
    target.mIvAddCreditCard = Utils.findRequiredViewAsType(source, R.id.iv_add_credit_card, "field 'mIvAddCreditCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_bank, "field 'mRlAddBank' and method 'onViewClicked'");
    target.mRlAddBank = Utils.castView(view, R.id.rl_add_bank, "field 'mRlAddBank'", RelativeLayout.class);
    rlAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_credit_card, "field 'mRlAddCreditCard' and method 'onViewClicked'");
    target.mRlAddCreditCard = Utils.castView(view, R.id.rl_add_credit_card, "field 'mRlAddCreditCard'", RelativeLayout.class);
    rlAddCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RongbaoPayActivity target = this.target;
    // A second unbind throws IllegalStateException with this message instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvAddBank = null;
    target.mIvAddCreditCard = null;
    target.mRlAddBank = null;
    target.mRlAddCreditCard = null;
    target.mTvOrderNumber = null;
    target.mTvPrice = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from holding references back to the activity after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAddBankView.setOnClickListener(null);
    rlAddBankView = null;
    rlAddCreditCardView.setOnClickListener(null);
    rlAddCreditCardView = null;
  }
}
