/*
 * Connects HSBRecapitulationActivity's list, balance label, pull-to-refresh container, mLl
 * container and buttons to the layout. Taps on the five clickable views (two buttons, the back and
 * help icons, and the ll_getmoney row) all go to onViewClicked(View). The constructor resolves
 * every view up front, so a layout missing any of these ids fails at bind time rather than on
 * first use. unbind undoes every assignment and listener.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

import market.huashang.com.huashanghui.R;

public class HSBRecapitulationActivity_ViewBinding implements Unbinder {
    private HSBRecapitulationActivity target;

    /**
     * One reference per clickable view, held only so unbind can remove its listener; each is set
     * in the constructor and nulled in unbind.
     */
    private View viewLlGetmoney;
    private View viewIvHelp;
    private View viewIvBack;
    private View viewBntIntoMoney;
    private View viewBntOutMoney;

    @UiThread
    public HSBRecapitulationActivity_ViewBinding(final HSBRecapitulationActivity target, View source) {
        this.target = target;

        View view;
        target.mWhiteRecyclerview = Utils.findRequiredViewAsType(source, R.id.white_recyclerview, "field 'mWhiteRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bnt_into_money, "field 'mBntIntoMoney' and method 'onViewClicked'");
        target.mBntIntoMoney = Utils.castView(view, R.id.bnt_into_money, "field 'mBntIntoMoney'", Button.class);
        viewBntIntoMoney = view;
        // After one click is dispatched, the debouncing listener ignores further clicks until a
        // reset posted to the main thread runs, so a fast double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bnt_out_money, "field 'mBntOutMoney' and method 'onViewClicked'");
        target.mBntOutMoney = Utils.castView(view, R.id.bnt_out_money, "field 'mBntOutMoney'", Button.class);
        viewBntOutMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_help, "field 'mIvHelp' and method 'onViewClicked'");
        target.mIvHelp = Utils.castView(view, R.id.iv_help, "field 'mIvHelp'", ImageView.class);
        viewIvHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
        target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
        // ll_getmoney gets a click listener but no field, since the activity declares no view for
        // it; mLl is bound from the separate id ll.
        view = Utils.findRequiredView(source, R.id.ll_getmoney, "method 'onViewClicked'");
        viewLlGetmoney = view;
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
        HSBRecapitulationActivity target = this.target;
        // A second unbind throws here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWhiteRecyclerview = null;
        target.mBntIntoMoney = null;
        target.mBntOutMoney = null;
        target.mIvBack = null;
        target.mIvHelp = null;
        target.mTvIntegral = null;
        target.mSpringView = null;
        target.mLl = null;

        // Listeners are cleared so the views no longer hold the anonymous listeners, which capture
        // the activity.
        viewBntIntoMoney.setOnClickListener(null);
        viewBntIntoMoney = null;
        viewBntOutMoney.setOnClickListener(null);
        viewBntOutMoney = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvHelp.setOnClickListener(null);
        viewIvHelp = null;
        viewLlGetmoney.setOnClickListener(null);
        viewLlGetmoney = null;
    }
}
