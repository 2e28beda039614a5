/*
 * Wires IntoMoneyActivity's views. The constructor looks up each required view by ID inside
 * source, casts it to the field's type and stores it on the activity. The back icon and confirm
 * button get click listeners that forward to onViewClicked. unbind reverses all of this and may
 * run only once.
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

public class IntoMoneyActivity_ViewBinding implements Unbinder {
  private IntoMoneyActivity target;

  /**
   * These references are kept only so unbind can detach the listeners it set.
   */
  private View viewIvBack;

  private View viewBntYes;

  @UiThread
  public IntoMoneyActivity_ViewBinding(final IntoMoneyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // A debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a double tap does not start two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_yes, "field 'mBntYes' and method 'onViewClicked'");
    target.mBntYes = Utils.castView(view, R.id.bnt_yes, "field 'mBntYes'", Button.class);
    viewBntYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntoMoneyActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mBntYes = null;
    target.mRecyclerView = null;
    target.mEtMoney = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBntYes.setOnClickListener(null);
    viewBntYes = null;
  }
}
