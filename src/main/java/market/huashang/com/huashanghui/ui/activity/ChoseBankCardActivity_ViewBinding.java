/*
 * Connects ChoseBankCardActivity's list, back and add-card views to its annotated fields and
 * routes clicks on the back and add buttons to its onViewClicked. The views are looked up by id in
 * the given source view. unbind clears the fields, detaches both click listeners and may run only
 * once.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class ChoseBankCardActivity_ViewBinding implements Unbinder {
  private ChoseBankCardActivity target;

  private View viewIvBack;

  private View viewIvAddBank;

  @UiThread
  public ChoseBankCardActivity_ViewBinding(final ChoseBankCardActivity target, View source) {
    this.target = target;

    View view;
    // The list view only gets a field; its item taps are handled by the adapter, not here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Debounced, so a quick double tap on the back or add button is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bank, "field 'mIvAddBank' and method 'onViewClicked'");
    target.mIvAddBank = Utils.castView(view, R.id.iv_add_bank, "field 'mIvAddBank'", ImageView.class);
    viewIvAddBank = view;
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
    ChoseBankCardActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvBack = null;
    target.mIvAddBank = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvAddBank.setOnClickListener(null);
    viewIvAddBank = null;
  }
}
