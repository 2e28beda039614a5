/*
 * Opens the mall page, whose address comes from the server: initData sends an ApiRequest, and on
 * return code "200" loads the address in the response into the web view. Codes 6001, 6002 and 6003
 * bring up the login dialog with the server's message. Any other code shows that message as a
 * toast, and a failed request shows a busy notice. Back navigation comes from WebPageActivity.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.bean.EnterHSCResult;
import market.huashang.com.huashanghui.request.ApiRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

/**
 * 华商城: 向服务器取得商城页面地址后打开
 */
public class HuaShangCityActivity extends WebPageActivity {
    @BindView(R.id.huashang_city)
    WebView mHuashangCity;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hua_shang_city;
    }

    @Override
    protected void initData() {
        // The base call runs before the request so the web view already has its client when the
        // response arrives and loadUrl runs.
        super.initData();
        new ApiRequest(this).execute2(new BaseRequest.ResponseCallback<EnterHSCResult>() {
            @Override
            public void onResponse(EnterHSCResult result, int id, int tag) {
                String code = result.getReturn_code();
                if (code.equals("200")) {
                    mHuashangCity.loadUrl(result.getData().getUrl());
                } else if (code.equals("6001") || code.equals("6002") || code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog(HuaShangCityActivity.this, result.getMsg());
                } else {
                    ToastUtils.showToast(HuaShangCityActivity.this, result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(HuaShangCityActivity.this, "服务器忙,请稍后再试");
            }
        }, 0);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        back();
    }

    @Override
    protected WebView getWebView() {
        return mHuashangCity;
    }
}
