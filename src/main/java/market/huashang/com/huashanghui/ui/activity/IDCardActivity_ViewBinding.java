/*
 * Binds IDCardActivity to its layout. The constructor looks up the back icon, both text fields and
 * the confirm button by id and casts them into the activity's fields. Clicks on the back icon and
 * on the button go to onViewClicked with the clicked view, which switches on its id. unbind clears
 * the fields and the listeners and may run only once.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class IDCardActivity_ViewBinding implements Unbinder {
    private IDCardActivity target;

    private View ivBackView;
    private View bntYesView;

    @UiThread
    public IDCardActivity_ViewBinding(final IDCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception quoting this description if the id is not in the
        // layout, so binding stops here when the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that follows too closely on the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bnt_yes, "field 'mBntYes' and method 'onViewClicked'");
        target.mBntYes = Utils.castView(view, R.id.bnt_yes, "field 'mBntYes'", Button.class);
        bntYesView = view;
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
        IDCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mEtName = null;
        target.mEtIdCard = null;
        target.mBntYes = null;

        // Listeners are removed through the saved view references, because the target's fields
        // were set to null just above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        bntYesView.setOnClickListener(null);
        bntYesView = null;
    }
}
