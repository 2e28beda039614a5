/*
 * Binds the six view fields of MineActivity from its inflated layout with Butter Knife. Clicks on
 * the back, set and save views go to onViewClicked, which switches on the view id. References to
 * the three clickable views are held so that unbind can clear their listeners. unbind sets every
 * bound field in the activity to null, and a second call throws because target is already null.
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

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MineActivity target;

  private View backView;

  private View setView;

  private View saveView;

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id throws with this description in the message, so layout ids and
    // field names must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // Each clickable view gets its own debouncing listener, which drops rapid repeat taps; all
    // three call the same activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'mTvSet' and method 'onViewClicked'");
    target.mTvSet = Utils.castView(view, R.id.tv_set, "field 'mTvSet'", TextView.class);
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only displayed are looked up and cast in one step and get no listener.
    target.mIvErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'mIvErweima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are set to null, so a later unbind fails at the check
    // above.
    this.target = null;

    target.mIvBack = null;
    target.mTvSet = null;
    target.mIvErweima = null;
    target.mTvSave = null;
    target.mTvMoney = null;
    target.mTvTitle = null;

    // Detaching the listeners drops the activity reference that each view held through its
    // listener.
    backView.setOnClickListener(null);
    backView = null;
    setView.setOnClickListener(null);
    setView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
