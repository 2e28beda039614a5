/*
 * Shows a selected-goods page in a web view: after the base class sets up in-view link handling,
 * the address from the intent's "url" extra is loaded. The back arrow steps back through page
 * history before closing.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;

/**
 * 华商精选: 打开精选商品的页面(extra "url")
 */
public class HuaShangJingXuanActivity extends WebPageActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hua_shang_jing_xuan;
    }

    @Override
    protected void initData() {
        // The base call must come first so that links on the loaded page open inside mWebView.
        super.initData();
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        back();
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }
}
