/*
 * Car insurance page built on WebPageActivity. Its web view loads the "pages/car_safe" path under
 * the app's base_url string, and the back icon is handed to the parent's back().
 */
package market.huashang.com.huashanghui.ui.activity;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;

/**
 * 车险页面
 */
public class CarSafe extends WebPageActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_safe;
    }

    @Override
    protected void initData() {
        // The parent setup runs first, before the page URL is loaded.
        super.initData();
        mWebView.loadUrl(getString(R.string.base_url) + "pages/car_safe");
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
