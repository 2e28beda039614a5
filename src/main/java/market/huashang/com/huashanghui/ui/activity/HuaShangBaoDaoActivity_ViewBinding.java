/*
 * Binds HuaShangBaoDaoActivity's back icon and mWebView to the layout. A tap on the back icon
 * calls the activity's no-argument onViewClicked(), so the tapped view is not passed along. unbind
 * clears both fields and the back listener, and throws if called twice.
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

public class HuaShangBaoDaoActivity_ViewBinding implements Unbinder {
    private HuaShangBaoDaoActivity target;

    /**
     * Only the back icon gets a listener, so it is the only view kept for unbind; mWebView is held
     * only as the activity's field.
     */
    private View viewIvBack;

    @UiThread
    public HuaShangBaoDaoActivity_ViewBinding(final HuaShangBaoDaoActivity target, View source) {
        this.target = target;

        View view;
        // A missing iv_back throws before mWebView is looked up, leaving the activity unbound.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuaShangBaoDaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mWebView = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
