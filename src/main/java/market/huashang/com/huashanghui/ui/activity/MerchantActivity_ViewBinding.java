/*
 * Connects MerchantActivity's fields to views found under source, the same view doubling as click
 * target for three of them. Each lookup in the constructor throws, naming the field, when a
 * required id is missing or holds another view type. unbind nulls the fields, removes the three
 * listeners and must run at most once, since a second call throws.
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

/**
 * Binds five views and sends clicks on iv_back, tv_set and tv_save to onViewClicked. Field names
 * differ from ids (mIvBack for iv_back, mTvSet for tv_set) and must match the activity's fields.
 */
public class MerchantActivity_ViewBinding implements Unbinder {

  private MerchantActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View backClickView;
  private View setClickView;
  private View saveClickView;

  @UiThread
  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backClickView = view;
    // All three listeners call the same onViewClicked, which tells them apart by view id; the
    // debouncing listener lets a quick double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'mTvSet' and method 'onViewClicked'");
    target.mTvSet = Utils.castView(view, R.id.tv_set, "field 'mTvSet'", TextView.class);
    setClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_erweima and tv_money get no listener, so each is fetched and cast in one step.
    target.mIvErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'mIvErweima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check.
    this.target = null;

    target.mIvBack = null;
    target.mTvSet = null;
    target.mIvErweima = null;
    target.mTvSave = null;
    target.mTvMoney = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    setClickView.setOnClickListener(null);
    setClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
