/*
 * Binds HuaShangCityActivity's mHuashangCity WebView and back icon to the layout. A tap on the
 * back icon calls the activity's no-argument onViewClicked(), so the view itself is not passed.
 * unbind clears both fields and the back listener, and a repeated unbind throws.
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

public class HuaShangCityActivity_ViewBinding implements Unbinder {
    private HuaShangCityActivity target;

    private View viewIvBack;

    @UiThread
    public HuaShangCityActivity_ViewBinding(final HuaShangCityActivity target, View source) {
        this.target = target;

        View view;
        // The WebView is looked up first, so a missing iv_back throws after mHuashangCity has
        // already been assigned.
        target.mHuashangCity = Utils.findRequiredViewAsType(source, R.id.huashang_city, "field 'mHuashangCity'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HuaShangCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHuashangCity = null;
        target.mIvBack = null;

        viewIvBack.setOnClickListener(null);
        // Dropping the listener releases the anonymous listener, which captures the activity.
        viewIvBack = null;
    }
}
