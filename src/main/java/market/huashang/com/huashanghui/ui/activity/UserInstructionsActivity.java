/*
 * Shows the platform service and privacy terms by loading the "pages/agreement" path, appended to
 * the base_url string resource, into a web view. No back arrow is bound here, but the hardware
 * back key still steps through page history via WebPageActivity.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.webkit.WebView;

import butterknife.BindView;

import market.huashang.com.huashanghui.R;

/**
 * 平台服务和隐私条款页面
 */
public class UserInstructionsActivity extends WebPageActivity {
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_instructions;
    }

    @Override
    protected void initData() {
        super.initData();
        mWebView.loadUrl(getString(R.string.base_url) + "pages/agreement");
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }
}
