/*
 * Connects a SettingView to its child views. The constructors look up iv_setting, tv_setting and
 * tv_right inside the source view and store them in the target's fields. unbind clears those
 * fields and the stored target.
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

/**
 * Binder for SettingView: fills the three view_setting fields by id and clears them on unbind.
 */
public class SettingView_ViewBinding implements Unbinder {
  private SettingView target;

  @UiThread
  public SettingView_ViewBinding(SettingView target) {
    // With one argument, the target view itself is searched for the children.
    this(target, target);
  }

  @UiThread
  public SettingView_ViewBinding(SettingView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another type; the quoted
    // field name appears in that error.
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSetting = null;
    target.mTvSetting = null;
    target.mTvRight = null;
  }
}
