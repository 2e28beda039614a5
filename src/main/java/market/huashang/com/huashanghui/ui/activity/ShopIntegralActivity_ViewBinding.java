/*
 * Connects ShopIntegralActivity's annotated fields and its onViewClicked handler to the inflated
 * layout, and releases them in unbind. The back, help and handsel views get debouncing click
 * listeners that forward to onViewClicked, and they are kept in fields so unbind can detach those
 * listeners. The recycler, the balance text and the SpringView are only looked up and cast. unbind
 * works once and throws if called a second time.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

import market.huashang.com.huashanghui.R;

public class ShopIntegralActivity_ViewBinding implements Unbinder {
  private ShopIntegralActivity target;

  private View ivBackView;
  private View ivHelpView;
  private View bntHandselView;

  @UiThread
  public ShopIntegralActivity_ViewBinding(ShopIntegralActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the stated class. A
    // layout change that drops or retypes any of these ids therefore fails at bind time.
    target.mWhiteRecyclerview = Utils.findRequiredViewAsType(source, R.id.white_recyclerview, "field 'mWhiteRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a fast double tap on back, help or handsel reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'mIvHelp' and method 'onViewClicked'");
    target.mIvHelp = Utils.castView(view, R.id.iv_help, "field 'mIvHelp'", ImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_handsel, "field 'mBntHandsel' and method 'onViewClicked'");
    target.mBntHandsel = Utils.castView(view, R.id.bnt_handsel, "field 'mBntHandsel'", Button.class);
    bntHandselView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIntegralActivity target = this.target;
    // this.target is set to null just below, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWhiteRecyclerview = null;
    target.mIvBack = null;
    target.mIvHelp = null;
    target.mBntHandsel = null;
    target.mTvIntegral = null;
    target.mSpringView = null;

    // Detaching the listeners stops any view that survives from calling into the released
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    bntHandselView.setOnClickListener(null);
    bntHandselView = null;
  }
}
