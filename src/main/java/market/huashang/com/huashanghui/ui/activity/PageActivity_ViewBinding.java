/*
 * Connects a PageActivity to its views. It looks up the pager, start button and indicator by id
 * and stores them on the target, and sends start-button clicks to onClick. unbind clears those
 * fields, removes the listener and throws if called a second time.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.widget.CirclePageIndicator;

public class PageActivity_ViewBinding implements Unbinder {
  private PageActivity target;

  /**
   * Held so unbind can detach the click listener from the start button.
   */
  private View startView;

  @UiThread
  public PageActivity_ViewBinding(final PageActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the mStart field and the onClick binding, so the same view gets the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.start, "field 'mStart' and method 'onClick'");
    target.mStart = Utils.castView(view, R.id.start, "field 'mStart'", Button.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mStart = null;
    target.mIndicator = null;

    startView.setOnClickListener(null);
    startView = null;
  }
}
