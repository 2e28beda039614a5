/*
 * Connects MemBerUploadActivity's @BindView fields to the views in its inflated layout and sends
 * back-button clicks to onViewClicked. The constructor looks up each id under source and throws,
 * naming the field, when a view is missing or of the wrong type. unbind clears those fields and
 * the click listener and must run at most once, since a second call finds target null and throws.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class MemBerUploadActivity_ViewBinding implements Unbinder {

  private MemBerUploadActivity target;

  /**
   * Kept so unbind can remove the listener set on iv_back.
   */
  private View backClickView;

  @UiThread
  public MemBerUploadActivity_ViewBinding(final MemBerUploadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'mRlIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'mTvRecommendCode'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemBerUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.mIvBack = null;
    target.mRlIcon = null;
    target.mTvUserName = null;
    target.mIvType = null;
    target.mTvVipName = null;
    target.mTvRecommendCode = null;
    target.mRecyclerView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
