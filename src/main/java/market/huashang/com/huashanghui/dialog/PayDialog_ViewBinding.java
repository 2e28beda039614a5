/*
 * Binds PayDialog's password field, submit view and close icon. Both clickable views forward
 * through debounced listeners to the same onViewClicked(View), which branches on the view id.
 * unbind clears the three fields and both listeners, and may run only once.
 */
package market.huashang.com.huashanghui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

/**
 * 支付弹窗
 */
public class PayDialog_ViewBinding implements Unbinder {
    private PayDialog target;

    private View viewBntSubmit;
    private View viewIvDelete;

    @UiThread
    public PayDialog_ViewBinding(final PayDialog target, View source) {
        this.target = target;

        View view;
        // The password field is assigned first, because setupWindow in the dialog reads it right
        // after binding.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bnt_submit, "field 'mBntSubmit' and method 'onViewClicked'");
        target.mBntSubmit = Utils.castView(view, R.id.bnt_submit, "field 'mBntSubmit'", TextView.class);
        viewBntSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets onViewClicked tell submit from close by getId.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
        target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayDialog target = this.target;
        // A null target means the bindings are already cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mBntSubmit = null;
        target.mIvDelete = null;

        // Both listeners are removed so neither view keeps the dialog reachable.
        viewBntSubmit.setOnClickListener(null);
        viewBntSubmit = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
    }
}
