/*
 * Binds BusinessActivity's back button, add-order button, tab strip and pager into its fields,
 * with debounced clicks on the two buttons that forward to onViewClicked. A missing or wrongly
 * typed view makes the lookup throw, and the strings name the field in that error. unbind clears
 * everything once; a second call throws.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import market.huashang.com.huashanghui.R;

public class BusinessActivity_ViewBinding implements Unbinder {
  private BusinessActivity activity;


  /**
   * Held only so unbind can remove the click listeners.
   */
  private View backView;
  private View addOrderView;
  @UiThread
  public BusinessActivity_ViewBinding(final BusinessActivity activity, View source) {
    this.activity = activity;

    View backButton = Utils.findRequiredView(source,R.id.iv_back,"field 'mIvBack' and method 'onViewClicked'");
    activity.mIvBack = Utils.castView(backButton,R.id.iv_back,"field 'mIvBack'",ImageView.class);
    backView = backButton;
    // Quick repeated taps are merged into one, so a fast double tap does not open the form twice.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    View addOrderButton = Utils.findRequiredView(source,R.id.iv_add_order,"field 'mIvAddOrder' and method 'onViewClicked'");
    activity.mIvAddOrder = Utils.castView(addOrderButton,R.id.iv_add_order,"field 'mIvAddOrder'",ImageView.class);
    addOrderView = addOrderButton;
    addOrderButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The tab strip and pager get no listeners here and need nothing beyond being set to null in
    // unbind.
    activity.mViewpagertab = Utils.findRequiredViewAsType(source,R.id.viewpagertab,"field 'mViewpagertab'",SmartTabLayout.class);
    activity.mViewpager = Utils.findRequiredViewAsType(source,R.id.viewpager,"field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessActivity target = activity;
    // Guards against a second unbind, since the activity has already been set to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;
    target.mIvBack = null;
    target.mIvAddOrder = null;
    target.mViewpagertab = null;
    target.mViewpager = null;
    // Listeners are detached before the references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    addOrderView.setOnClickListener(null);
    addOrderView = null;
  }
}
