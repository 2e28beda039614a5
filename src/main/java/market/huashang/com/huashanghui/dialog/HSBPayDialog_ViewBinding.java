/*
 * Connects HSBPayDialog's annotated view fields and its confirm click to the views in the inflated
 * layout, and later undoes that. The constructor finds each required view by id in source and
 * assigns it to the dialog. The confirm button also gets a debounced click listener that forwards
 * to onViewClicked. unbind clears the fields and the listener, and it may run only once.
 */
package market.huashang.com.huashanghui.dialog;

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

/**
 * 华商币支付弹窗
 */
public class HSBPayDialog_ViewBinding implements Unbinder {
    private HSBPayDialog target;

    /**
     * Kept so unbind can remove the click listener from the same button.
     */
    private View viewBntYes;

    @UiThread
    public HSBPayDialog_ViewBinding(final HSBPayDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type; the quoted text goes into that error message.
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
        target.mPayName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'mPayName'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bnt_yes, "field 'mBntYes' and method 'onViewClicked'");
        target.mBntYes = Utils.castView(view, R.id.bnt_yes, "field 'mBntYes'", Button.class);
        viewBntYes = view;
        // DebouncingOnClickListener ignores clicks that arrive before the current click has
        // finished posting, so a fast double tap calls onViewClicked once.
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
        HSBPayDialog target = this.target;
        // A null target marks the binding as already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvUserIcon = null;
        target.mPayName = null;
        target.mTvMoney = null;
        target.mPwd = null;
        target.mBntYes = null;

        // Removing the listener drops the button's reference to the anonymous class that holds
        // target.
        viewBntYes.setOnClickListener(null);
        viewBntYes = null;
    }
}
