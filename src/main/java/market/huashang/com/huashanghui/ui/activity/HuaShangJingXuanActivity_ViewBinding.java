/*
 * Wires a HuaShangJingXuanActivity to its layout. The constructor finds the back image and the web
 * view in the given root view and stores them in the activity's fields. Taps on the back image go
 * to the activity's no-argument onClick. unbind undoes this and may be called only once per
 * binding.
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

public class HuaShangJingXuanActivity_ViewBinding implements Unbinder {
    private HuaShangJingXuanActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back view.
     */
    private View ivBackView;

    @UiThread
    public HuaShangJingXuanActivity_ViewBinding(final HuaShangJingXuanActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuaShangJingXuanActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mWebView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
