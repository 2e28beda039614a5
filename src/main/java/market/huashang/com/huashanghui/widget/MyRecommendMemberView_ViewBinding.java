/*
 * Links a MyRecommendMemberView to the icon, name, rank, label and time views of its item layout.
 * The constructor finds and type-checks each view. unbind() nulls all five fields and can run only
 * once.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class MyRecommendMemberView_ViewBinding implements Unbinder {
  private MyRecommendMemberView target;

  @UiThread
  public MyRecommendMemberView_ViewBinding(MyRecommendMemberView target) {
    // The target is also the search root, so the item layout must be inflated into it before
    // binding.
    this(target, target);
  }

  @UiThread
  public MyRecommendMemberView_ViewBinding(MyRecommendMemberView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException, whose message names
    // the field given in quotes.
    target.mCvIcon = Utils.findRequiredViewAsType(source, R.id.cv_icon, "field 'mCvIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'mIvRank'", ImageView.class);
    target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'mTvMemberName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecommendMemberView target = this.target;
    // unbind() sets target to null, so any second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCvIcon = null;
    target.mTvUserName = null;
    target.mIvRank = null;
    target.mTvMemberName = null;
    target.mTvTime = null;
  }
}
