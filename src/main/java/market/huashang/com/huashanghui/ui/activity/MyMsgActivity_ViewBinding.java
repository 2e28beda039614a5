/*
 * Binds MyMsgActivity's back button, list, empty-state layout and SpringView by id and routes
 * back-button clicks to its no-argument onViewClicked. Only the back view is kept in a field,
 * because it is the only one whose listener has to be removed. unbind nulls the four view fields
 * and that listener, and it throws IllegalStateException if called a second time.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

import market.huashang.com.huashanghui.R;

public class MyMsgActivity_ViewBinding implements Unbinder {
  private MyMsgActivity target;

  private View backView;

  @UiThread
  public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target method takes no View, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message.
    target.mLlNoMsg = Utils.findRequiredViewAsType(source, R.id.ll_no_msg, "field 'mLlNoMsg'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call fail the check above.
    this.target = null;

    target.mIvBack = null;
    target.mLlNoMsg = null;
    target.mRecyclerView = null;
    target.mSpringView = null;

    // The listener is removed through the stored view, because the target's field was nulled just
    // before.
    backView.setOnClickListener(null);
    backView = null;
  }
}
