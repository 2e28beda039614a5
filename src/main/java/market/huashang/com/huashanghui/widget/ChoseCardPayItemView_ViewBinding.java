/*
 * Assigns ChoseCardPayItemView's icon and text fields from views found by id under a source view,
 * and nulls them on unbind. The single-argument form uses the target as the source.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class ChoseCardPayItemView_ViewBinding implements Unbinder {
  private ChoseCardPayItemView target;

  @UiThread
  public ChoseCardPayItemView_ViewBinding(ChoseCardPayItemView target) {
    this(target, target);
  }

  @UiThread
  public ChoseCardPayItemView_ViewBinding(ChoseCardPayItemView target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, and the message names the field.
    target.mIvBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'mIvBank'", ImageView.class);
    target.mTvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'mTvCardId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseCardPayItemView target = this.target;
    // Only the first unbind succeeds, because target is nulled before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBank = null;
    target.mTvCardId = null;
  }
}
