/*
 * Base for the screens that show a web page: each subclass hands over its bound WebView through
 * getWebView, and initData installs a plain WebViewClient so links load inside that view. The back
 * arrow (back) and the hardware back key both step back through page history first, and close the
 * screen only when there is none.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import market.huashang.com.huashanghui.base.BaseActivity;

/**
 * 网页界面: 页面内的链接在本WebView中打开, 返回时先在网页中后退
 */
public abstract class WebPageActivity extends BaseActivity {

    protected abstract WebView getWebView();

    @Override
    protected void initData() {
        getWebView().setWebViewClient(new WebViewClient());
    }

    /**
     * 返回: 网页能后退时后退, 否则关闭
     */
    protected void back() {
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getWebView().canGoBack()) {
            getWebView().goBack();
            return true;
        }
        // Other keys, and back with no page history, get the default handling, which for back
        // closes the screen.
        return super.onKeyDown(keyCode, event);
    }
}
