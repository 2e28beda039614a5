/*
 * Connects a MineFragmentView to the head view, foot view and SpringView in its layout, and lets
 * the caller release those links later. The constructor fills the three fields. unbind() clears
 * them and can run only once.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

import market.huashang.com.huashanghui.R;

public class MineFragmentView_ViewBinding implements Unbinder {
  private MineFragmentView target;

  @UiThread
  public MineFragmentView_ViewBinding(MineFragmentView target) {
    // The target also serves as the root that is searched for child views, so its layout must be
    // inflated before this constructor runs.
    this(target, target);
  }

  @UiThread
  public MineFragmentView_ViewBinding(MineFragmentView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    // The quoted text names the field in that message.
    target.mMvHead = Utils.findRequiredViewAsType(source, R.id.mv_head, "field 'mMvHead'", MineHeadView.class);
    target.mMvFoot = Utils.findRequiredViewAsType(source, R.id.mv_foot, "field 'mMvFoot'", MineFootView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragmentView target = this.target;
    // A second unbind() call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMvHead = null;
    target.mMvFoot = null;
    target.mRefresh = null;
  }
}
