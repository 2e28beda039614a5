/*
 * Binds an AddCreditCardActivity's back image, six text fields and confirm button from source onto
 * target's fields. The back and confirm views also get debouncing click listeners that forward to
 * target.onViewClicked. Both are kept in fields so unbind can remove those listeners. unbind nulls
 * every bound field and both kept views, and throws if the binding was already cleared.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class AddCreditCardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it first to reject a second call.
   */
  private AddCreditCardActivity target;

  private View ivBackView;

  private View bntYesView;

  @UiThread
  public AddCreditCardActivity_ViewBinding(final AddCreditCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so the layout must
    // define every id bound here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has processed
    // the previous one, so rapid taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a listener are found and cast in one call and need no separate View
    // reference.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'mEtCardId'", EditText.class);
    target.mEtUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'mEtUserId'", EditText.class);
    target.mEtUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'mEtUserPhone'", EditText.class);
    target.mEtAnquanma = Utils.findRequiredViewAsType(source, R.id.et_anquanma, "field 'mEtAnquanma'", EditText.class);
    target.mEtYouxianqi = Utils.findRequiredViewAsType(source, R.id.et_youxianqi, "field 'mEtYouxianqi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bnt_yes, "field 'mBntYes' and method 'onViewClicked'");
    target.mBntYes = Utils.castView(view, R.id.bnt_yes, "field 'mBntYes'", Button.class);
    bntYesView = view;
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
    // A local copy lets the field be cleared first, so the writes below go through the local while
    // the binding already reads as cleared.
    AddCreditCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtUserName = null;
    target.mEtCardId = null;
    target.mEtUserId = null;
    target.mEtUserPhone = null;
    target.mEtAnquanma = null;
    target.mEtYouxianqi = null;
    target.mBntYes = null;

    // Removing the listeners drops their captured reference to target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    bntYesView.setOnClickListener(null);
    bntYesView = null;
  }
}
