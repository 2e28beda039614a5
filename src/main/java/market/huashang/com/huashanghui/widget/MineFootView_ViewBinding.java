/*
 * Links MineFootView's thirteen annotated fields to views in its layout, and sends clicks from
 * twelve of them to the single onViewClicked(View). Construction looks up each id under source,
 * casts the view to the declared type, and remembers each clickable view in a private field. It
 * then sets a debouncing listener that forwards the clicked view itself. unbind reverses all of
 * this and may run only once.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class MineFootView_ViewBinding implements Unbinder {
  private MineFootView target;

  /**
   * Each clickable id has one View field, kept so unbind can remove exactly the listeners set
   * here; the recommend text label gets no listener and so has no field.
   */
  private View ivSettingView;

  private View sivMyRecommendView;

  private View sivUserUpView;

  private View sivInviteFriendView;

  private View sivHelpCenterView;

  private View sivUserResponseView;

  private View sivSettingView;

  private View sivMineShoukuanView;

  private View sivShouhuShoukuanView;

  private View sivMyMsgView;

  private View sivMineMybankcardView;

  private View addGroupView;

  @UiThread
  public MineFootView_ViewBinding(MineFootView target) {
    // The single-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public MineFootView_ViewBinding(final MineFootView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, and castView
    // throws if the view found is not the stated class, so any layout mismatch stops construction
    // at that row.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    ivSettingView = view;
    // Passing p0, the clicked view, lets onViewClicked switch on its id. Each row gets its own
    // listener instance, but all of them reach the same method, and the debouncing drops a click
    // that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_my_recommend, "field 'mSivMyRecommend' and method 'onViewClicked'");
    target.mSivMyRecommend = Utils.castView(view, R.id.siv_my_recommend, "field 'mSivMyRecommend'", SettingView.class);
    sivMyRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_user_up, "field 'mSivUserUp' and method 'onViewClicked'");
    target.mSivUserUp = Utils.castView(view, R.id.siv_user_up, "field 'mSivUserUp'", SettingView.class);
    sivUserUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_invite_friend, "field 'mSivInviteFriend' and method 'onViewClicked'");
    target.mSivInviteFriend = Utils.castView(view, R.id.siv_invite_friend, "field 'mSivInviteFriend'", SettingView.class);
    sivInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_help_center, "field 'mSivHelpCenter' and method 'onViewClicked'");
    target.mSivHelpCenter = Utils.castView(view, R.id.siv_help_center, "field 'mSivHelpCenter'", SettingView.class);
    sivHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_user_response, "field 'mSivUserResponse' and method 'onViewClicked'");
    target.mSivUserResponse = Utils.castView(view, R.id.siv_user_response, "field 'mSivUserResponse'", SettingView.class);
    sivUserResponseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_setting, "field 'mSivSetting' and method 'onViewClicked'");
    target.mSivSetting = Utils.castView(view, R.id.siv_setting, "field 'mSivSetting'", SettingView.class);
    sivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_my_recommend is only looked up and cast; it takes no clicks, so it needs no saved view or
    // listener.
    target.mTvMyRecommend = Utils.findRequiredViewAsType(source, R.id.tv_my_recommend, "field 'mTvMyRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.siv_mine_shoukuan, "field 'mSivMineShoukuan' and method 'onViewClicked'");
    target.mSivMineShoukuan = Utils.castView(view, R.id.siv_mine_shoukuan, "field 'mSivMineShoukuan'", SettingView.class);
    sivMineShoukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The merchant row is bound and wired even when MineFootView's init later hides it; a view set
    // to GONE receives no touches, so its listener then never fires.
    view = Utils.findRequiredView(source, R.id.siv_shouhu_shoukuan, "field 'mSivShouhuShoukuan' and method 'onViewClicked'");
    target.mSivShouhuShoukuan = Utils.castView(view, R.id.siv_shouhu_shoukuan, "field 'mSivShouhuShoukuan'", SettingView.class);
    sivShouhuShoukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_my_msg, "field 'mSivMyMsg' and method 'onViewClicked'");
    target.mSivMyMsg = Utils.castView(view, R.id.siv_my_msg, "field 'mSivMyMsg'", SettingView.class);
    sivMyMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_mine_mybankcard, "field 'mSivMineMybankcard' and method 'onViewClicked'");
    target.mSivMineMybankcard = Utils.castView(view, R.id.siv_mine_mybankcard, "field 'mSivMineMybankcard'", SettingView.class);
    sivMineMybankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_group, "field 'mAddGroup' and method 'onViewClicked'");
    target.mAddGroup = Utils.castView(view, R.id.add_group, "field 'mAddGroup'", SettingView.class);
    addGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFootView target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, MineFootView code that reads these fields, such as setData or init, would meet
    // null references.
    target.mIvSetting = null;
    target.mSivMyRecommend = null;
    target.mSivUserUp = null;
    target.mSivInviteFriend = null;
    target.mSivHelpCenter = null;
    target.mSivUserResponse = null;
    target.mSivSetting = null;
    target.mTvMyRecommend = null;
    target.mSivMineShoukuan = null;
    target.mSivShouhuShoukuan = null;
    target.mSivMyMsg = null;
    target.mSivMineMybankcard = null;
    target.mAddGroup = null;

    // Each listener is removed before its reference is dropped, so a click arriving after unbind
    // no longer reaches onViewClicked on a target whose fields are cleared.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    sivMyRecommendView.setOnClickListener(null);
    sivMyRecommendView = null;
    sivUserUpView.setOnClickListener(null);
    sivUserUpView = null;
    sivInviteFriendView.setOnClickListener(null);
    sivInviteFriendView = null;
    sivHelpCenterView.setOnClickListener(null);
    sivHelpCenterView = null;
    sivUserResponseView.setOnClickListener(null);
    sivUserResponseView = null;
    sivSettingView.setOnClickListener(null);
    sivSettingView = null;
    sivMineShoukuanView.setOnClickListener(null);
    sivMineShoukuanView = null;
    sivShouhuShoukuanView.setOnClickListener(null);
    sivShouhuShoukuanView = null;
    sivMyMsgView.setOnClickListener(null);
    sivMyMsgView = null;
    sivMineMybankcardView.setOnClickListener(null);
    sivMineMybankcardView = null;
    addGroupView.setOnClickListener(null);
    addGroupView = null;
  }
}
