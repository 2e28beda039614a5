/*
 * Wires the click on NotOpenDialog's OK view to onViewClicked and removes it on unbind. No fields
 * of the dialog are assigned.
 */
package market.huashang.com.huashanghui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

/**
 * 未开通弹窗
 */
public class NotOpenDialog_ViewBinding implements Unbinder {
    private NotOpenDialog target;

    /**
     * Kept only so unbind can clear the listener on the same view.
     */
    private View viewTvOk;

    @UiThread
    public NotOpenDialog_ViewBinding(final NotOpenDialog target, View source) {
        this.target = target;

        View view;
        // Only a method is bound to this id; if the view is missing, the quoted text names that
        // method in the error.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        viewTvOk = view;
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
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTvOk.setOnClickListener(null);
        // Dropping the view and its listener releases the reference to the dialog held by the
        // anonymous listener.
        viewTvOk = null;
    }
}
