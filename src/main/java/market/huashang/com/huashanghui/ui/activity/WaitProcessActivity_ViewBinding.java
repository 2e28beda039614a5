/*
 * Binds WaitProcessActivity's views. The constructor looks up each required view in source, stores
 * it in the activity's fields, and gives the back icon, the delete icon and the confirm button
 * debouncing click listeners that all call onViewClicked. Those three views are also kept here so
 * unbind can detach their listeners. unbind nulls the activity's fields and this binding's
 * references; a second call throws IllegalStateException.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class WaitProcessActivity_ViewBinding implements Unbinder {
  private WaitProcessActivity target;

  private View viewIvBack;

  private View viewIvDelectX;

  private View viewBntYes;

  @UiThread
  public WaitProcessActivity_ViewBinding(final WaitProcessActivity target, View source) {
    // The stored target doubles as the bound flag: unbind sets it to null.
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source; the description names the field and
    // method in that failure message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap on confirm does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtOrderName = Utils.findRequiredViewAsType(source, R.id.et_order_name, "field 'mEtOrderName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delect_x, "field 'mIvDelectX' and method 'onViewClicked'");
    target.mIvDelectX = Utils.castView(view, R.id.iv_delect_x, "field 'mIvDelectX'", ImageView.class);
    viewIvDelectX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    target.mTvConsumeTime = Utils.findRequiredViewAsType(source, R.id.tv_consume_time, "field 'mTvConsumeTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bnt_yes, "field 'mBntYes' and method 'onViewClicked'");
    target.mBntYes = Utils.castView(view, R.id.bnt_yes, "field 'mBntYes'", Button.class);
    viewBntYes = view;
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
    WaitProcessActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtOrderName = null;
    target.mIvDelectX = null;
    target.mTvOrderMoney = null;
    target.mTvConsumeTime = null;
    target.mRecyclerView = null;
    target.mBntYes = null;

    // Removing the listeners drops their hold on the activity, since each one captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDelectX.setOnClickListener(null);
    viewIvDelectX = null;
    viewBntYes.setOnClickListener(null);
    viewBntYes = null;
  }
}
