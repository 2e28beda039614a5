/*
 * Connects an OrderInfoActivity to its inflated views. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the target, and routes clicks on the back
 * image to onViewClicked. unbind must run at most once; it clears every field it set and detaches
 * the click listener.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  /**
   * Kept so unbind can remove the listener it installed on the back image.
   */
  private View backView;

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.et_order_name, "field 'mTvOrderName'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvFuwufei = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei, "field 'mTvFuwufei'", TextView.class);
    target.mTvEarnWhite = Utils.findRequiredViewAsType(source, R.id.tv_earn_white, "field 'mTvEarnWhite'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'mTvYuanyin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvOrderNumber = null;
    target.mTvUserName = null;
    target.mTvOrderName = null;
    target.mTvOrderPrice = null;
    target.mTvFuwufei = null;
    target.mTvEarnWhite = null;
    target.mTvState = null;
    target.mTvDesc = null;
    target.mTvYuanyin = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
