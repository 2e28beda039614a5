/*
 * Shows a server-provided page in a WebView inside a tab of MainActivity. onCreateView inflates
 * the layout once and returns that same root on later calls. onViewCreated binds the WebView,
 * exposes a JavaScript bridge, sets the title, sizes a status-bar spacer and sends HscLoginRequest
 * built from three stored preferences (user_phone, card_id_state, real_name). The response either
 * loads the returned URL or switches MainActivity to another tab. onActivityCreated hooks the
 * host's key events so Back walks the WebView history, and the page's script can open
 * IDCardActivity through the bridge.
 */
package market.huashang.com.huashanghui.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.HscLoginRequest;
import market.huashang.com.huashanghui.bean.EnterHSCResult;
import market.huashang.com.huashanghui.ui.activity.IDCardActivity;
import market.huashang.com.huashanghui.ui.activity.MainActivity;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;
import market.huashang.com.huashanghui.widget.ProgressWebView;

import okhttp3.Call;

public class GvcFragment extends Fragment {

    /**
     * Assigned in onViewCreated and read by both the Back listener and the response handler, so
     * both rely on onViewCreated having run first.
     */
    public ProgressWebView webView;
    private View rootView;
    private HscLoginRequest request;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 设置内容显示
        if (rootView == null) {
            // Inflated without a parent, so the root's layout attributes are not turned into
            // LayoutParams here; reusing this root keeps the loaded page and its history when the
            // fragment's view is recreated.
            rootView = inflater.inflate(R.layout.view_waihuibao, null);
            return rootView;
        } else {
            return rootView;
        }
    }


    /**
     * Looks up the platform dimension named status_bar_height. getIdentifier returns 0 when there
     * is none, and then -1 is returned, which as a layout height equals MATCH_PARENT.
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

        webView = view.findViewById(R.id.webView);
        // Pages reach the bridge as window.android, and only its @JavascriptInterface methods are
        // visible to script.
        webView.addJavascriptInterface(new IdCardJsBridge(), "android");
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText("GVC电子钱包");
        //获取电子钱包信息
        request = new HscLoginRequest(getActivity(),
                PreferenceUtils.getString2(getActivity(), "user_phone"),
                PreferenceUtils.getString2(getActivity(), "card_id_state"),
                PreferenceUtils.getString2(getActivity(), "real_name"));
        // This runs on every onViewCreated, even when the root view was reused, so each view
        // creation asks the server again.
        requestUrl(request);

        //动态设置通知栏高度
        TextView tv_content = view.findViewById(R.id.tv_content);
        // The cast requires tv_content to sit in a LinearLayout; any other parent type throws
        // ClassCastException.
        android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) tv_content.
                getLayoutParams();
        layoutParams.width = android.widget.LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = getStatusBarHeight(getActivity());
        tv_content.setLayoutParams(layoutParams);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The cast below means this fragment must be hosted by MainActivity.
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

    private void requestUrl(HscLoginRequest request) {
        // The 0 comes back as the tag in the callback and is not read there.
        request.execute2(new BaseRequest.ResponseCallback() {

            @Override
            public void onResponse(Object response, int id, int tag) {

                handleResult((EnterHSCResult) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                // An error that arrives after the fragment is detached finds getContext() null, so
                // the toast is skipped.
                if (getContext() != null) {
                    ToastUtils.showToast(getContext(), "服务器忙,请稍后再试");
                }
            }

            public void handleResult(EnterHSCResult result, int id, int tag) {
                Log.i("hsc_log", "hsc返回==" + result.toString());
                // Any code other than "200" switches MainActivity to tab 3 instead of loading a
                // page, unless the fragment has left its activity by then.
                if (result.getReturn_code().equals("200")) {
                    String url = result.getData().getUrl();
                    webView.loadUrl(url);
                } else if (getActivity() != null) {
                    ((MainActivity) getActivity()).selectTab(3);
                }
            }
        }, 0);
    }

    /**
     * The class is inner, not static, so shiming can reach the enclosing fragment's getActivity
     * and startActivity.
     */
    public class IdCardJsBridge {
        @JavascriptInterface
        public void shiming() {
            //跳转到实名认证页面
            Intent intent = new Intent(getActivity(), IDCardActivity.class);
            startActivity(intent);
        }
    }

}
