/*
 * Binds WhiteIntegralActivity's views. The constructor finds each required view in source and
 * stores it in the activity's fields, and gives the back and help icons debouncing listeners that
 * call onViewClicked. Those two views are kept here so unbind can remove their listeners. unbind
 * nulls every bound field and throws IllegalStateException if called again.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

import market.huashang.com.huashanghui.R;

public class WhiteIntegralActivity_ViewBinding implements Unbinder {
  private WhiteIntegralActivity target;

  private View viewIvBack;

  private View viewIvHelp;

  @UiThread
  public WhiteIntegralActivity_ViewBinding(final WhiteIntegralActivity target, View source) {
    // target doubles as the bound flag: unbind sets it to null.
    this.target = target;

    View view;
    target.mWhiteRecyclerview = Utils.findRequiredViewAsType(source, R.id.white_recyclerview, "field 'mWhiteRecyclerview'", RecyclerView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Each listener forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'mIvHelp' and method 'onViewClicked'");
    target.mIvHelp = Utils.castView(view, R.id.iv_help, "field 'mIvHelp'", ImageView.class);
    viewIvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWhiteRecyclerview = null;
    target.mTvIntegral = null;
    target.mIvBack = null;
    target.mIvHelp = null;
    target.mSpringView = null;

    // Removing the listeners drops their hold on the activity, since each one captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;
  }
}
