/*
 * ButterKnife creates this binding to fill a SetMoneyDialog's edit-text and submit-button fields
 * from a source view and to send submit taps to its onViewClicked(). unbind undoes this exactly
 * once, and the target reference doubles as the bound flag.
 */
package market.huashang.com.huashanghui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class SetMoneyDialog_ViewBinding implements Unbinder {
    private SetMoneyDialog target;

    private View submitView;

    @UiThread
    public SetMoneyDialog_ViewBinding(final SetMoneyDialog target, View source) {
        this.target = target;

        View view;
        target.mEtSetMoney = Utils.findRequiredViewAsType(source, R.id.et_set_money, "field 'mEtSetMoney'", EditText.class);
        // findRequiredView throws IllegalStateException, quoting this description, if the layout
        // has no bnt_submit. The view is kept so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.bnt_submit, "field 'mBntSubmit' and method 'onViewClicked'");
        target.mBntSubmit = Utils.castView(view, R.id.bnt_submit, "field 'mBntSubmit'", Button.class);
        submitView = view;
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
        SetMoneyDialog target = this.target;
        // On a second unbind, target is already null, so the call fails here instead of touching
        // fields that were cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSetMoney = null;
        target.mBntSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
