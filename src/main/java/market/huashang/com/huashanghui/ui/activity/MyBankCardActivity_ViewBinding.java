/*
 * Binds MyBankCardActivity's three view fields by id and sends clicks on the back and add-card
 * views to its onViewClicked(View), which tells them apart by id. The two clickable views are also
 * kept in backView and addBankView so unbind can remove their listeners. unbind may run only once,
 * because a second call finds target already null and throws IllegalStateException.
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

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  private View backView;

  private View addBankView;

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists, and the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // A debouncing listener drops a second tap that arrives before the first click has been
    // handled, so a quick double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bank, "field 'mIvAddBank' and method 'onViewClicked'");
    target.mIvAddBank = Utils.castView(view, R.id.iv_add_bank, "field 'mIvAddBank'", ImageView.class);
    addBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list is only looked up and cast. It has no click handler, so no reference to it is kept
    // for unbind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.mIvBack = null;
    target.mIvAddBank = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    addBankView.setOnClickListener(null);
    addBankView = null;
  }
}
