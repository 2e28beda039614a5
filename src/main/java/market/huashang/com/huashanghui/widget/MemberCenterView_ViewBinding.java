/*
 * Finds the seven views of a MemberCenterView by id, checks each one's class and assigns it to the
 * matching field; unbind nulls the same seven fields and may run only once.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class MemberCenterView_ViewBinding implements Unbinder {
  private MemberCenterView target;

  @UiThread
  public MemberCenterView_ViewBinding(MemberCenterView target) {
    this(target, target);
  }

  /**
   * Views are looked up inside source, which the one-argument constructor sets to the target
   * itself. A missing id or a wrong class throws before the later fields are set.
   */
  @UiThread
  public MemberCenterView_ViewBinding(MemberCenterView target, View source) {
    this.target = target;

    // The avatar view; initPhotos writes the processed bitmap into it.
    target.mRlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'mRlIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'mTvRecommendCode'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MemberCenterView target = this.target;
    // The first call nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, because this binding attaches no listeners.
    target.mRlIcon = null;
    target.mTvUserName = null;
    target.mIvType = null;
    target.mTvVipName = null;
    target.mTvRecommendCode = null;
    target.mRecyclerView = null;
    target.mIvBack = null;
  }
}
