/*
 * Binds FindPasswordActivyty's seven views to its fields and sends taps on the back icon, the
 * request-code link, the next button and the call link to onViewClicked. unbind clears the fields
 * and those four listeners, and it may run only once.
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

public class FindPasswordActivyty_ViewBinding implements Unbinder {
    private FindPasswordActivyty target;

    /**
     * The four clickable views are kept so unbind can remove their listeners; the plain fields
     * need no such handle.
     */
    private View viewIvBack;
    private View viewTvGetVerify;
    private View viewBntNext;
    private View viewTvCallMe;

    @UiThread
    public FindPasswordActivyty_ViewBinding(final FindPasswordActivyty target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time with the quoted description if the id is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        // The request-code link also gets the debouncing listener, which drops a second tap that
        // arrives before the first click has finished dispatching. After that, the activity
        // disables the link itself.
        view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'mTvGetVerify' and method 'onViewClicked'");
        target.mTvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'mTvGetVerify'", TextView.class);
        viewTvGetVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and cast in one step.
        target.mEtSetVerify = Utils.findRequiredViewAsType(source, R.id.et_set_verify, "field 'mEtSetVerify'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bnt_next, "field 'mBntNext' and method 'onViewClicked'");
        target.mBntNext = Utils.castView(view, R.id.bnt_next, "field 'mBntNext'", Button.class);
        viewBntNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_me, "field 'mTvCallMe' and method 'onViewClicked'");
        target.mTvCallMe = Utils.castView(view, R.id.tv_call_me, "field 'mTvCallMe'", TextView.class);
        viewTvCallMe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mTvPhone starts in whatever state the layout gives it; the activity makes it visible
        // only after a code request.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FindPasswordActivyty target = this.target;
        // Unbinding twice throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views, so any access after
        // unbind finds null.
        target.mIvBack = null;
        target.mEtPhone = null;
        target.mTvGetVerify = null;
        target.mEtSetVerify = null;
        target.mBntNext = null;
        target.mTvCallMe = null;
        target.mTvPhone = null;

        // Removing each listener also releases the anonymous class that holds the activity as
        // target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvGetVerify.setOnClickListener(null);
        viewTvGetVerify = null;
        viewBntNext.setOnClickListener(null);
        viewBntNext = null;
        viewTvCallMe.setOnClickListener(null);
        viewTvCallMe = null;
    }
}
