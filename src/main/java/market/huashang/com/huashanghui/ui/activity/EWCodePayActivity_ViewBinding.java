/*
 * Binds the five views of EWCodePayActivity's layout onto its fields and routes taps on the back
 * icon and the submit button to onViewClicked; unbind undoes this so the activity no longer holds
 * the views.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class EWCodePayActivity_ViewBinding implements Unbinder {
    private EWCodePayActivity target;

    /**
     * Kept only so unbind can detach the click listeners set below.
     */
    private View viewIvBack;
    private View viewBntSubmit;

    @UiThread
    public EWCodePayActivity_ViewBinding(final EWCodePayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, so a renamed id shows up at bind time rather than as a null field later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener drops a second tap that lands before the first click has
        // finished dispatching, so a quick double tap on submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and cast in one step.
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mEtSetMoney = Utils.findRequiredViewAsType(source, R.id.et_set_money, "field 'mEtSetMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bnt_submit, "field 'mBntSubmit' and method 'onViewClicked'");
        target.mBntSubmit = Utils.castView(view, R.id.bnt_submit, "field 'mBntSubmit'", Button.class);
        viewBntSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EWCodePayActivity target = this.target;
        // A second unbind call throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mIvUserIcon = null;
        target.mTvUserName = null;
        target.mEtSetMoney = null;
        target.mBntSubmit = null;

        // Listeners are cleared on the views themselves, releasing the anonymous classes that hold
        // the activity as target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBntSubmit.setOnClickListener(null);
        viewBntSubmit = null;
    }
}
