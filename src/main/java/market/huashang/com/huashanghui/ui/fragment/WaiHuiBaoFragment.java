/*
 * Shows a server-provided page in a WebView inside a tab of MainActivity, fetching its URL with
 * ApiRequest. onCreateView inflates the layout once and keeps returning that root. onViewCreated
 * wires the iv_kefu click listener, binds the WebView, sends the request and sizes a status-bar
 * spacer. The response either loads the returned URL, asks the user to log in for three return
 * codes, or shows the server message as a toast. onActivityCreated hooks the host's key events so
 * Back walks the WebView history.
 */
package market.huashang.com.huashanghui.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.ApiRequest;
import market.huashang.com.huashanghui.bean.EnterHSCResult;
import market.huashang.com.huashanghui.ui.activity.MainActivity;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;
import market.huashang.com.huashanghui.widget.ProgressWebView;

import okhttp3.Call;

public class WaiHuiBaoFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onViewCreated and read by both the Back listener and the response handler, so both
     * need onViewCreated to have run.
     */
    public ProgressWebView webView;
    private View rootView;
    private ApiRequest request;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 设置内容显示
        if (rootView == null) {
            // Reusing this root across onCreateView calls keeps the loaded page and its back
            // history when the view is recreated.
            rootView = inflater.inflate(R.layout.view_waihuibao, null);
            return rootView;
        } else {
            return rootView;
        }
    }


    /**
     * Reads the platform dimension status_bar_height by name. If it is absent, getIdentifier gives
     * 0 and -1 comes back, which is the value LayoutParams uses for MATCH_PARENT.
     */
    public int getStatusBarHeight(Context context) {
        int result = -1;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        ImageView kefu = view.findViewById(R.id.iv_kefu);
        // The fragment itself handles the click and dispatches by view id in onClick.
        kefu.setOnClickListener(this);

        webView = view.findViewById(R.id.webView);

        //获取页面地址
        request = new ApiRequest(getActivity());
        // The request is sent on each onViewCreated, including when the root view is reused.
        requestUrl(request);

        //动态设置通知栏高度
        TextView tv_content = view.findViewById(R.id.tv_content);
        // The cast requires tv_content's parent to be a LinearLayout.
        android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) tv_content.
                getLayoutParams();
        layoutParams.width = android.widget.LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = getStatusBarHeight(getActivity());
        tv_content.setLayoutParams(layoutParams);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The cast means only MainActivity can host this fragment.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setKeyListener(new MainActivity.KeyEventListener() {
            @Override
            public boolean handleKeyDown(int keyCode, KeyEvent keyEvent) {
                // Back is consumed only while this tab shows and its WebView has history.
                // Returning false leaves the key to MainActivity.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && isVisible() && webView.canGoBack()) { //表示按返回键
                    webView.goBack(); //后退
                    return true;    //已处理
                }
                return false;
            }
        });
    }

    private void requestUrl(ApiRequest requestURL) {
        // The 0 comes back as the tag in the callback and is not read there.
        requestURL.execute2(new BaseRequest.ResponseCallback() {

            @Override
            public void onResponse(Object response, int id, int tag) {

                handleResult((EnterHSCResult) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(getContext(), "服务器忙,请稍后再试");
            }

            public void handleResult(EnterHSCResult result, int id, int tag) {
                Log.i("hsc_log", "hsc返回==" + result.toString());
                // For example, a return_code of "6002" shows the login dialog with the server's
                // msg, while "500" only shows msg as a toast and leaves the WebView as it was.
                String return_code = result.getReturn_code();
                if (return_code.equals("200")) {
                    String url = result.getData().getUrl();
                    webView.loadUrl(url);
                } else if (return_code.equals("6001")) {
                    LoginDialogUtils.showLoginDialog(getActivity(), result.getMsg());
                } else if (return_code.equals("6002")) {
                    LoginDialogUtils.showLoginDialog(getActivity(), result.getMsg());
                } else if (return_code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog(getActivity(), result.getMsg());
                } else {
                    ToastUtils.showToast(getContext(), result.getMsg());
                }

            }
        }, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
