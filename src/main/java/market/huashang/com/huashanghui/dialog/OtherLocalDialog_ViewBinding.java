/*
 * Binds OtherLocalDialog's yes button and description view. The button's clicks pass through a
 * debounced listener to onViewClicked. unbind clears both fields and the listener, and a second
 * call throws.
 */
package market.huashang.com.huashanghui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

/**
 * 其他地方登录启  退出弹窗
 */
public class OtherLocalDialog_ViewBinding implements Unbinder {
    private OtherLocalDialog target;

    private View viewYes;

    @UiThread
    public OtherLocalDialog_ViewBinding(final OtherLocalDialog target, View source) {
        this.target = target;

        View view;
        // The quoted text names both the field and the method, and goes into the error thrown when
        // the yes view is missing.
        view = Utils.findRequiredView(source, R.id.yes, "field 'mYes' and method 'onViewClicked'");
        target.mYes = Utils.castView(view, R.id.yes, "field 'mYes'", Button.class);
        viewYes = view;
        // Debouncing means a quick double tap calls the yes listener once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Assigned after the button, but all binding finishes inside this constructor, before
        // onCreate sets the text.
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherLocalDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of clearing twice.
        this.target = null;

        target.mYes = null;
        target.mTvDesc = null;

        // Removing the listener frees the button's hold on the dialog through the anonymous class.
        viewYes.setOnClickListener(null);
        viewYes = null;
    }
}
