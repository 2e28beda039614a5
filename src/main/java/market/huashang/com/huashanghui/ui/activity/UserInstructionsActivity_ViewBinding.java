/*
 * Binds UserInstructionsActivity's mWebView to the webView view in source, and clears that field
 * again in unbind.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class UserInstructionsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call then throws IllegalStateException.
   */
  private UserInstructionsActivity target;

  @UiThread
  public UserInstructionsActivity_ViewBinding(UserInstructionsActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInstructionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
