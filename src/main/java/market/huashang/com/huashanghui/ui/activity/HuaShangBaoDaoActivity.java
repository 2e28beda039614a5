/*
 * Shows a news page in a web view: after the base class sets up in-view link handling, the address
 * from the launching intent's "news" extra is loaded. The back arrow steps back through page
 * history before closing.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;

/**
 * 华商报道: 打开首页资讯的页面(extra "news")
 */
public class HuaShangBaoDaoActivity extends WebPageActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hua_shang_bao_dao;
    }

    @Override
    protected void initData() {
        // The base call must come first so that links on the loaded page open inside mWebView.
        super.initData();
        mWebView.loadUrl(getIntent().getStringExtra("news"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        back();
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }
}
