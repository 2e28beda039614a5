/*
 * Wires InviteFriendActivity's views. The constructor finds each of the five required views by ID
 * inside source, casts it to the field's type and stores it on the activity. Each view also gets a
 * debouncing click listener that forwards to onViewClicked, where the ID decides the action.
 * unbind clears the activity's fields and detaches every listener. It must be called exactly once
 * after construction, because a second call throws IllegalStateException.
 */
package market.huashang.com.huashanghui.ui.activity;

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

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener. Losing one of these
   * references would leave a listener pointing at the old activity.
   */
  private View viewTvZxing;

  private View viewIvBack;

  private View viewTvShare;

  private View viewBntUp;

  private View viewBntInviteFriend;

  /**
   * findRequiredView fails with an exception naming the field and method when an ID is absent from
   * the layout, so the layout must contain all five IDs. The binding order does not matter,
   * because each lookup is independent.
   */
  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_zxing, "field 'mTvZxing' and method 'onViewClicked'");
    target.mTvZxing = Utils.castView(view, R.id.tv_zxing, "field 'mTvZxing'", TextView.class);
    viewTvZxing = view;
    // The debouncing listener swallows repeat taps that arrive before the first is processed,
    // which keeps a double tap from opening two dialogs or share panels.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_up, "field 'mBntUp' and method 'onViewClicked'");
    target.mBntUp = Utils.castView(view, R.id.bnt_up, "field 'mBntUp'", Button.class);
    viewBntUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_invite_friend, "field 'mBntInviteFriend' and method 'onViewClicked'");
    target.mBntInviteFriend = Utils.castView(view, R.id.bnt_invite_friend, "field 'mBntInviteFriend'", Button.class);
    viewBntInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clearing target first makes any later call fail fast instead of nulling fields twice. The view
   * references are cleared only after their listeners are set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvZxing = null;
    target.mIvBack = null;
    target.mTvShare = null;
    target.mBntUp = null;
    target.mBntInviteFriend = null;

    // Removing the listeners stops the views from calling back into an activity that has already
    // been unbound.
    viewTvZxing.setOnClickListener(null);
    viewTvZxing = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewBntUp.setOnClickListener(null);
    viewBntUp = null;
    viewBntInviteFriend.setOnClickListener(null);
    viewBntInviteFriend = null;
  }
}
