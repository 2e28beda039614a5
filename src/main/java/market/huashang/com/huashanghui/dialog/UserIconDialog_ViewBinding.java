/*
 * ButterKnife uses this binding to fill a UserIconDialog's three text-view fields (tv_take_photo,
 * tv_my_photo and tv_cancel) from a source view and to send taps on each to the same
 * target.onViewClicked(v). Because the tapped view is passed along, the dialog can tell the three
 * apart by id. unbind clears the fields and detaches every listener, and it may run only once.
 */
package market.huashang.com.huashanghui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class UserIconDialog_ViewBinding implements Unbinder {
    private UserIconDialog target;

    /**
     * These are kept apart from the target's fields so that unbind can still remove the listeners
     * after those fields are nulled.
     */
    private View takePhotoView;
    private View myPhotoView;
    private View cancelView;

    @UiThread
    public UserIconDialog_ViewBinding(final UserIconDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'mTvTakePhoto' and method 'onViewClicked'");
        target.mTvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'mTvTakePhoto'", TextView.class);
        takePhotoView = view;
        // DebouncingOnClickListener ignores further taps until its next posted main-thread run, so
        // a fast double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_photo, "field 'mTvMyPhoto' and method 'onViewClicked'");
        target.mTvMyPhoto = Utils.castView(view, R.id.tv_my_photo, "field 'mTvMyPhoto'", TextView.class);
        myPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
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
        UserIconDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so that a repeated unbind throws above instead of nulling the
        // fields a second time.
        this.target = null;

        target.mTvTakePhoto = null;
        target.mTvMyPhoto = null;
        target.mTvCancel = null;

        // Removing the listeners drops the anonymous classes' references to the dialog, so these
        // views no longer keep it reachable.
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        myPhotoView.setOnClickListener(null);
        myPhotoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
