/*
 * Binds InitialScoreActivity to its layout. The score text, the RecyclerView and the SpringView go
 * into the activity's fields. The back icon and the exchange entry get click listeners that call
 * onViewClicked with the tapped view. unbind clears the three fields, detaches both listeners and
 * throws if called again.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

import market.huashang.com.huashanghui.R;

public class InitialScoreActivity_ViewBinding implements Unbinder {
    private InitialScoreActivity target;

    /**
     * Both views are held only so that unbind can remove their listeners.
     */
    private View ivBackView;
    private View llExchangeView;

    @UiThread
    public InitialScoreActivity_ViewBinding(final InitialScoreActivity target, View source) {
        this.target = target;

        View view;
        target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
        target.mInitialRecyclerview = Utils.findRequiredViewAsType(source, R.id.initial_recyclerview, "field 'mInitialRecyclerview'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
        // The back view is looked up only for its click, so the activity gets no field for it. Its
        // listener calls onViewClicked, which switches on the view's id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exchange, "method 'onViewClicked'");
        llExchangeView = view;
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
        InitialScoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvIntegral = null;
        target.mInitialRecyclerview = null;
        target.mSpringView = null;

        // The listeners are detached after the fields are cleared, using the views saved in the
        // constructor.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llExchangeView.setOnClickListener(null);
        llExchangeView = null;
    }
}
