/*
 * Looks up the integral screen's views inside a given root view, stores them in the activity's
 * fields, and sends clicks on four of those views to the activity's single onViewClicked handler.
 * The constructor does every lookup up front, so a missing or wrongly typed view fails at binding
 * time rather than later. Each clickable view is also held in a private field so unbind can detach
 * its listener. Unbind may run only once, and afterwards the activity's view fields are null.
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

public class PioneerIntegralActivity_ViewBinding implements Unbinder {
  private PioneerIntegralActivity target;

  private View viewIvBack;

  private View viewIvHelp;

  private View viewBntDuihuan;

  /**
   * Only a listener is attached to the exchange row, and the activity keeps no field for it, so
   * this reference is the only way unbind can reach that view.
   */
  private View viewLlExchange;

  @UiThread
  public PioneerIntegralActivity_ViewBinding(final PioneerIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // All four listeners call the same onViewClicked, so the activity must tell the sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'mIvHelp' and method 'onViewClicked'");
    target.mIvHelp = Utils.castView(view, R.id.iv_help, "field 'mIvHelp'", ImageView.class);
    viewIvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_duihuan, "field 'mBntDuihuan' and method 'onViewClicked'");
    target.mBntDuihuan = Utils.castView(view, R.id.bnt_duihuan, "field 'mBntDuihuan'", Button.class);
    viewBntDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mIntegralRecyclerview = Utils.findRequiredViewAsType(source, R.id.integral_recyclerview, "field 'mIntegralRecyclerview'", RecyclerView.class);
    // The description names only a method because no field is bound for this view, but
    // findRequiredView still throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.ll_exchange, "method 'onViewClicked'");
    viewLlExchange = view;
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
    PioneerIntegralActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, which makes a double teardown
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpringView = null;
    target.mIvBack = null;
    target.mIvHelp = null;
    target.mBntDuihuan = null;
    target.mTvIntegral = null;
    target.mIntegralRecyclerview = null;

    // Each anonymous listener captures the activity, so clearing them drops the views' last links
    // back to it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;
    viewBntDuihuan.setOnClickListener(null);
    viewBntDuihuan = null;
    viewLlExchange.setOnClickListener(null);
    viewLlExchange = null;
  }
}
