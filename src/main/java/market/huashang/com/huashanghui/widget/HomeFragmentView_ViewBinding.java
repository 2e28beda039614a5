/*
 * Looks up the banner, bulletin and list of a HomeFragmentView by id and stores them in its
 * fields, then clears them again on unbind; a missing or wrongly typed view makes the constructor
 * throw.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import market.huashang.com.huashanghui.R;

public class HomeFragmentView_ViewBinding implements Unbinder {
  private HomeFragmentView target;

  @UiThread
  public HomeFragmentView_ViewBinding(HomeFragmentView target) {
    this(target, target);
  }

  /**
   * Each call both finds the view in source and checks its class.
   */
  @UiThread
  public HomeFragmentView_ViewBinding(HomeFragmentView target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mBulletinViewSale = Utils.findRequiredViewAsType(source, R.id.bulletin_view_sale, "field 'mBulletinViewSale'", BulletinView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeFragmentView target = this.target;
    // Throws on a second call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBulletinViewSale = null;
    target.mRecyclerView = null;
  }
}
