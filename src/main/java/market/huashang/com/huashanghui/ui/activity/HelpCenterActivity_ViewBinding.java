/*
 * Binds HelpCenterActivity's back icon and call text to the layout and forwards a tap on either to
 * onViewClicked(View), which switches on the view id. unbind nulls the activity's two fields and
 * detaches both listeners. A second call throws because target is already null.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    private HelpCenterActivity target;

    /**
     * Saved so unbind can remove the click listeners, which otherwise keep a reference to the
     * activity through the captured target.
     */
    private View viewIvBack;
    private View viewTvCallMe;

    @UiThread
    public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id. The message names mIvBack and
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_me, "field 'mTvCallMe' and method 'onViewClicked'");
        target.mTvCallMe = Utils.castView(view, R.id.tv_call_me, "field 'mTvCallMe'", TextView.class);
        viewTvCallMe = view;
        // Same debouncing listener as the back icon, so a second tap that lands before the first
        // has been fully dispatched is dropped.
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
        HelpCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvCallMe = null;

        // Removing the listeners drops the anonymous listeners that capture target, so the views
        // stop holding the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvCallMe.setOnClickListener(null);
        viewTvCallMe = null;
    }
}
