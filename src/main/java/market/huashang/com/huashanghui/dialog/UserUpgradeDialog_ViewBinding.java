/*
 * ButterKnife creates this binding when UserUpgradeDialog calls bind. It fills the dialog's three
 * text fields and its upgrade button from the source view, and sends taps on btn_upgrade and
 * iv_delete to the one onViewClicked(v), which tells them apart by id. unbind reverses this
 * exactly once.
 */
package market.huashang.com.huashanghui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class UserUpgradeDialog_ViewBinding implements Unbinder {
    private UserUpgradeDialog target;

    private View upgradeView;
    private View deleteView;

    @UiThread
    public UserUpgradeDialog_ViewBinding(final UserUpgradeDialog target, View source) {
        this.target = target;

        View view;
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvYoushi1 = Utils.findRequiredViewAsType(source, R.id.tv_youshi1, "field 'mTvYoushi1'", TextView.class);
        target.mTvYoushi2 = Utils.findRequiredViewAsType(source, R.id.tv_youshi2, "field 'mTvYoushi2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'mBtnUpgrade' and method 'onViewClicked'");
        target.mBtnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'mBtnUpgrade'", Button.class);
        upgradeView = view;
        // This listener is debounced, so taps are ignored until its next posted main-thread run,
        // which limits double taps from sending two order requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_delete has no field on the dialog, so the view is kept here only so its listener can
        // be detached later.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        deleteView = view;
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
        UserUpgradeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target marks the binding as cleared, so a second call throws above.
        this.target = null;

        target.mTvPrice = null;
        target.mTvYoushi1 = null;
        target.mTvYoushi2 = null;
        target.mBtnUpgrade = null;

        // Detaching the listeners drops the anonymous classes' hold on the dialog.
        upgradeView.setOnClickListener(null);
        upgradeView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
