/*
 * Wires HSBPayActivity's back icon, order id and price labels, mEtYanzhengma EditText and confirm
 * button to their layout views. Taps on the back icon and the confirm button both go to the one
 * onViewClicked(View) handler, which tells them apart by the view passed in. The constructor does
 * every lookup at once and fails fast if an id is missing. unbind reverses this by clearing the
 * activity's fields and both listeners.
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

public class HSBPayActivity_ViewBinding implements Unbinder {
    private HSBPayActivity target;

    /**
     * Kept only so unbind can detach the listeners set below; views that are bound as plain fields
     * need no such reference.
     */
    private View viewIvBack;
    private View viewBntYes;

    @UiThread
    public HSBPayActivity_ViewBinding(final HSBPayActivity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_back is absent from the layout; the message text names the field and the
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mEtYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'mEtYanzhengma'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bnt_yes, "field 'mBntYes' and method 'onViewClicked'");
        target.mBntYes = Utils.castView(view, R.id.bnt_yes, "field 'mBntYes'", Button.class);
        viewBntYes = view;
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
        HSBPayActivity target = this.target;
        // A second unbind reaches this throw because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvOrderId = null;
        target.mTvPrice = null;
        target.mEtYanzhengma = null;
        target.mBntYes = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBntYes.setOnClickListener(null);
        viewBntYes = null;
    }
}
