/*
 * Binds the nine view fields of MineDataActivity from the inflated layout with Butter Knife.
 * Clicks on five views go to onViewClicked: back, authenticate, photo icon, avatar and the area
 * row. The area row is looked up only for its click and is never stored in the activity, so its
 * description names just the method. Each clickable view is remembered here so unbind can remove
 * its listener. unbind also sets the nine fields to null and throws if called a second time.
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

public class MineDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null marks the bindings as cleared.
   */
  private MineDataActivity target;

  private View backView;

  private View locationView;

  private View authenticateView;

  private View userIconView;

  private View chosePhotoView;

  @UiThread
  public MineDataActivity_ViewBinding(final MineDataActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the field and method named from this string, so each id must exist
    // in the activity's layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // All five listeners share one target method, which tells the views apart by id; the debounce
    // drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authenticate, "field 'mTvAuthenticate' and method 'onViewClicked'");
    target.mTvAuthenticate = Utils.castView(view, R.id.tv_authenticate, "field 'mTvAuthenticate'", TextView.class);
    authenticateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chose_photo, "field 'mIvChosePhoto' and method 'onViewClicked'");
    target.mIvChosePhoto = Utils.castView(view, R.id.iv_chose_photo, "field 'mIvChosePhoto'", ImageView.class);
    chosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon' and method 'onViewClicked'");
    target.mIvUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only displayed are looked up and cast in one step and get no listener.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvYirenzheng = Utils.findRequiredViewAsType(source, R.id.tv_yirenzheng, "field 'mTvYirenzheng'", TextView.class);
    // rl_location has no field in the activity, so this view is kept only in locationView, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
    locationView = view;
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
    MineDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are set to null, so a repeated unbind hits the check
    // above.
    this.target = null;

    target.mIvBack = null;
    target.mTvAuthenticate = null;
    target.mIvChosePhoto = null;
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvLocation = null;
    target.mTvSex = null;
    target.mTvYirenzheng = null;

    // Each remembered view drops its listener, which held the activity through the final target
    // parameter.
    backView.setOnClickListener(null);
    backView = null;
    authenticateView.setOnClickListener(null);
    authenticateView = null;
    chosePhotoView.setOnClickListener(null);
    chosePhotoView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
