/*
 * Fills HelpDialog's title and description fields from the inflated layout, and sets them back to
 * null on unbind. No click handling is involved.
 */
package market.huashang.com.huashanghui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

/**
 * 帮助弹窗
 */
public class HelpDialog_ViewBinding implements Unbinder {
    private HelpDialog target;

    @UiThread
    public HelpDialog_ViewBinding(HelpDialog target, View source) {
        this.target = target;

        // Either lookup throws if its id is missing from the layout or the view is not a TextView;
        // the quoted field name appears in the message.
        target.mTvHelpDesc = Utils.findRequiredViewAsType(source, R.id.tv_help_desc, "field 'mTvHelpDesc'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpDialog target = this.target;
        // After the first unbind, target is null and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHelpDesc = null;
        target.mTvTitle = null;
    }
}
