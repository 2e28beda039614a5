/*
 * Binds ScannerActivity's views by id into its fields and routes clicks on the back icon, the
 * photos text and the light toggle to onViewClicked, which tells them apart by id. The three
 * clickable views are kept so unbind can remove their listeners. unbind nulls target first, so
 * calling it twice throws.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  private View ivBackView;
  private View tvPhotosView;
  private View openLightView;

  @UiThread
  public ScannerActivity_ViewBinding(ScannerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id in the layout makes this throw, with the quoted field description in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that follows too closely on one just handled, so a
    // quick double tap does not open the gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photos, "field 'mTvPhotos' and method 'onViewClicked'");
    target.mTvPhotos = Utils.castView(view, R.id.tv_photos, "field 'mTvPhotos'", TextView.class);
    tvPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound only as a field; the capture fragment is placed into it by id.
    target.mFlMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'mFlMyContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.open_light, "field 'mOpenLight' and method 'onViewClicked'");
    target.mOpenLight = Utils.castView(view, R.id.open_light, "field 'mOpenLight'", TextView.class);
    openLightView = view;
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
    ScannerActivity target = this.target;
    // A second call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvPhotos = null;
    target.mFlMyContainer = null;
    target.mOpenLight = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPhotosView.setOnClickListener(null);
    tvPhotosView = null;
    openLightView.setOnClickListener(null);
    openLightView = null;
  }
}
