/*
 * Binds MyRecommendMemberActivity's nine view fields by id and sends clicks on the back button and
 * the rl_into layout to the activity's onViewClicked(View), which tells them apart by id. The two
 * clickable views are also stored in backView and intoView so unbind can remove their listeners;
 * the other seven are only looked up and cast. unbind nulls every field on the target before
 * detaching the listeners. A second call throws IllegalStateException because target has already
 * been cleared.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

import market.huashang.com.huashanghui.R;

public class MyRecommendMemberActivity_ViewBinding implements Unbinder {
  private MyRecommendMemberActivity target;

  private View backView;

  private View intoView;

  @UiThread
  public MyRecommendMemberActivity_ViewBinding(final MyRecommendMemberActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds and casts in one step, throwing with a message naming the field when the id is missing
    // or the view has another class.
    target.mRcMyRecommendMember = Utils.findRequiredViewAsType(source, R.id.rc_my_recommend_member, "field 'mRcMyRecommendMember'", RecyclerView.class);
    // This lookup and cast are split because the same view is also kept as a plain View for its
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a tap that arrives before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_into gets the same handler method as the back button; the activity's switch on the view
    // id separates them.
    view = Utils.findRequiredView(source, R.id.rl_into, "field 'mRlInto' and method 'onViewClicked'");
    target.mRlInto = Utils.castView(view, R.id.rl_into, "field 'mRlInto'", RelativeLayout.class);
    intoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views have no click handler, so they are only assigned to the target and not
    // kept here.
    target.mRlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'mRlIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvMemberRank = Utils.findRequiredViewAsType(source, R.id.tv_member_rank, "field 'mTvMemberRank'", TextView.class);
    target.mTvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'mTvRecommendCode'", TextView.class);
    target.mIvRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'mIvRank'", ImageView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecommendMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeated unbind fails the check above.
    this.target = null;

    target.mRcMyRecommendMember = null;
    target.mIvBack = null;
    target.mRlInto = null;
    target.mRlIcon = null;
    target.mTvUserName = null;
    target.mTvMemberRank = null;
    target.mTvRecommendCode = null;
    target.mIvRank = null;
    target.mSpringView = null;

    // Listeners are removed through the stored views, because the target's fields were already
    // nulled.
    backView.setOnClickListener(null);
    backView = null;
    intoView.setOnClickListener(null);
    intoView = null;
  }
}
