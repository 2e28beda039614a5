/*
 * Binds CarSafe's back button and WebView into its fields and sends a debounced back tap to the
 * no-argument onViewClicked. unbind clears both fields and the listener; calling it twice throws.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class CarSafe_ViewBinding implements Unbinder {
  private CarSafe activity;


  /**
   * Kept so unbind can remove the back listener.
   */
  private View backView;
  @UiThread
  public CarSafe_ViewBinding(final CarSafe activity, View source) {
    this.activity = activity;

    View backButton = Utils.findRequiredView(source,R.id.iv_back,"field 'mIvBack' and method 'onViewClicked'");
    activity.mIvBack = Utils.castView(backButton,R.id.iv_back,"field 'mIvBack'",ImageView.class);
    backView = backButton;
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view, since the back button is the only click bound here.
        activity.onViewClicked();
      }
    });
    activity.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSafe target = activity;
    // The activity field is null after the first unbind, so a repeat call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;
    target.mIvBack = null;
    target.mWebView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
