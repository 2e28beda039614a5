/*
 * Attaches debouncing click listeners to an AddGroupActivity's back and join views, both
 * forwarding to target.onViewClicked, and removes them in unbind. The activity has no bound
 * fields, so only the two clickable views are kept, and only so unbind can reach them.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class AddGroupActivity_ViewBinding implements Unbinder {
  private AddGroupActivity target;

  private View ivBackView;

  private View btnAddGroupView;

  @UiThread
  public AddGroupActivity_ViewBinding(final AddGroupActivity target, View source) {
    this.target = target;

    View view;
    // With no field to fill, findRequiredView serves only to fail early if the id is missing and
    // to obtain the view for its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addgroup, "method 'onViewClicked'");
    btnAddGroupView = view;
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
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Detaching the listeners releases their captured reference to target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnAddGroupView.setOnClickListener(null);
    btnAddGroupView = null;
  }
}
