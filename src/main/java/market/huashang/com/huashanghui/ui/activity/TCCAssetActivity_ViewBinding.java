/*
 * Connects TCCAssetActivity's annotated fields and click handler to the views inside source. Three
 * views are looked up by ID and cast to their field types, and the back and exchange views get
 * debounced click listeners that call onViewClicked. unbind reverses this, clearing the fields and
 * listeners, and may be called only once.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

import market.huashang.com.huashanghui.R;

public class TCCAssetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private TCCAssetActivity target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  private View backView;

  private View exchangeView;

  @UiThread
  public TCCAssetActivity_ViewBinding(final TCCAssetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the ID is missing from source; the quoted text names the
    // field in that error.
    target.mTvTcc = Utils.findRequiredViewAsType(source, R.id.tv_tcc, "field 'mTvTcc'", TextView.class);
    target.mTCCRecyclerview = Utils.findRequiredViewAsType(source, R.id.initial_recyclerview, "field 'mTCCRecyclerview'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange, "method 'onViewClicked'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TCCAssetActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTcc = null;
    target.mTCCRecyclerview = null;
    target.mSpringView = null;

    // Listeners are removed so the views no longer call back into the activity.
    backView.setOnClickListener(null);
    backView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
