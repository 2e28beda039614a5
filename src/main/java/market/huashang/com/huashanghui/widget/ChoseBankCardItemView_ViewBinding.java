/*
 * Wires the four views of ChoseBankCardItemView, two images and two texts, from a source view by
 * id, and nulls them on unbind. Passing only the target makes it its own search root.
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

public class ChoseBankCardItemView_ViewBinding implements Unbinder {
  private ChoseBankCardItemView target;

  @UiThread
  public ChoseBankCardItemView_ViewBinding(ChoseBankCardItemView target) {
    this(target, target);
  }

  @UiThread
  public ChoseBankCardItemView_ViewBinding(ChoseBankCardItemView target, View source) {
    this.target = target;

    // Each lookup checks both presence and type. A missing id or a view of another class throws,
    // and the message names the field.
    target.mIvBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'mIvBankIcon'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'mTvBankNumber'", TextView.class);
    target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'mIvSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseBankCardItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so a repeat unbind hits the check above and
    // throws.
    this.target = null;

    target.mIvBankIcon = null;
    target.mTvBankName = null;
    target.mTvBankNumber = null;
    target.mIvSelected = null;
  }
}
