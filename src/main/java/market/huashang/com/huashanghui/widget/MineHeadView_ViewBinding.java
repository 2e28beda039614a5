/*
 * Binds the views of a MineHeadView and routes clicks on eight of them to onViewClicked. The
 * constructor looks up each view by id, stores it in the target's field where one exists, and
 * attaches a debouncing click listener. The eight clickable views are also kept here, so unbind()
 * can detach their listeners and then clear every field. unbind() must be called at most once.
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

public class MineHeadView_ViewBinding implements Unbinder {
  private MineHeadView target;

  /**
   * These eight fields hold the clickable views, including the rl_ rows that have no field on the
   * target, because unbind() needs them to remove the listeners.
   */
  private View viewIvUserIcon;

  private View viewIvErweima;

  private View viewRlMyhsb;

  private View viewRlYuanshijifen;

  private View viewRlTcc;

  private View viewRlBaijifen;

  private View viewRlChuangyejifen;

  private View viewRlGouwujifen;

  @UiThread
  public MineHeadView_ViewBinding(MineHeadView target) {
    // The target is its own search root, so MineHeadView must inflate its layout before binding.
    this(target, target);
  }

  @UiThread
  public MineHeadView_ViewBinding(final MineHeadView target, View source) {
    this.target = target;

    View view;
    // The description text ends up in the exception thrown when the id is absent. Here it names
    // both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon' and method 'onViewClicked'");
    // castView throws if the view found under iv_user_icon is not an ImageView.
    target.mIvUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    viewIvUserIcon = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to
    // onViewClicked. onViewClicked then uses the view's id to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMyHsb = Utils.findRequiredViewAsType(source, R.id.tv_my_hsb, "field 'mTvMyHsb'", TextView.class);
    target.mTvWhite = Utils.findRequiredViewAsType(source, R.id.tv_white, "field 'mTvWhite'", TextView.class);
    target.mTvPioneer = Utils.findRequiredViewAsType(source, R.id.tv_pioneer, "field 'mTvPioneer'", TextView.class);
    target.mTvShopping = Utils.findRequiredViewAsType(source, R.id.tv_shopping, "field 'mTvShopping'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_erweima, "field 'mIvErweima' and method 'onViewClicked'");
    target.mIvErweima = Utils.castView(view, R.id.iv_erweima, "field 'mIvErweima'", ImageView.class);
    viewIvErweima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvYuanshijifen = Utils.findRequiredViewAsType(source, R.id.tv_yuanshijifen, "field 'mTvYuanshijifen'", TextView.class);
    target.mTvTcc = Utils.findRequiredViewAsType(source, R.id.tv_tcc, "field 'mTvTcc'", TextView.class);
    // The rl_ rows are only needed for clicks. The view is kept in this object but never assigned
    // to a field on the target.
    view = Utils.findRequiredView(source, R.id.rl_myhsb, "method 'onViewClicked'");
    viewRlMyhsb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yuanshijifen, "method 'onViewClicked'");
    viewRlYuanshijifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tcc, "method 'onViewClicked'");
    viewRlTcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baijifen, "method 'onViewClicked'");
    viewRlBaijifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chuangyejifen, "method 'onViewClicked'");
    viewRlChuangyejifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gouwujifen, "method 'onViewClicked'");
    viewRlGouwujifen = view;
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
    MineHeadView target = this.target;
    // target is cleared before anything else, so a second unbind() throws instead of clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserIcon = null;
    target.mTvMyHsb = null;
    target.mTvWhite = null;
    target.mTvPioneer = null;
    target.mTvShopping = null;
    target.mTvPhone = null;
    target.mIvErweima = null;
    target.mTvYuanshijifen = null;
    target.mTvTcc = null;

    // The listeners keep a reference to target, so they are detached before the stored views are
    // dropped. A later click then does nothing instead of reaching a view that has been unbound.
    viewIvUserIcon.setOnClickListener(null);
    viewIvUserIcon = null;
    viewIvErweima.setOnClickListener(null);
    viewIvErweima = null;
    viewRlMyhsb.setOnClickListener(null);
    viewRlMyhsb = null;
    viewRlYuanshijifen.setOnClickListener(null);
    viewRlYuanshijifen = null;
    viewRlTcc.setOnClickListener(null);
    viewRlTcc = null;
    viewRlBaijifen.setOnClickListener(null);
    viewRlBaijifen = null;
    viewRlChuangyejifen.setOnClickListener(null);
    viewRlChuangyejifen = null;
    viewRlGouwujifen.setOnClickListener(null);
    viewRlGouwujifen = null;
  }
}
