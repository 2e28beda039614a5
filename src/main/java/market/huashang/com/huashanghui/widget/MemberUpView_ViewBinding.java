/*
 * Connects MemberUpView's annotated fields and click handler to the views of its inflated layout,
 * and undoes that on unbind. The constructor looks up each id under source, checks the view's
 * type, and wires the button's clicks to onViewClicked. unbind clears those fields and the
 * listener, and may run only once per binding.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class MemberUpView_ViewBinding implements Unbinder {
  private MemberUpView target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View bntUpView;

  @UiThread
  public MemberUpView_ViewBinding(MemberUpView target) {
    // The single-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public MemberUpView_ViewBinding(final MemberUpView target, View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'mTvMemberName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // findRequiredView throws with the quoted description if the id is absent, so a layout without
    // bnt_up fails at construction rather than on first click.
    view = Utils.findRequiredView(source, R.id.bnt_up, "field 'mBntUp' and method 'onViewClicked'");
    target.mBntUp = Utils.castView(view, R.id.bnt_up, "field 'mBntUp'", Button.class);
    bntUpView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberUpView target = this.target;
    // A second unbind throws instead of silently re-clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvMemberName = null;
    target.mTvPrice = null;
    target.mBntUp = null;

    bntUpView.setOnClickListener(null);
    bntUpView = null;
  }
}
