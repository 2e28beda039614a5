/*
 * Links LoginActivity's view fields to the views found by ID in the source view, and routes clicks
 * to onViewClicked. The constructor fills eleven fields. Seven of those views also get a
 * debouncing click listener, and each of the seven is kept in a private field so unbind can detach
 * its listener. unbind clears the fields and listeners and must be called only once.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings were already
     * released.
     */
    private LoginActivity target;

    /**
     * One field per clickable view. unbind needs them to remove each listener again.
     */
    private View viewLogin;
    private View viewRegister;
    private View viewQq;
    private View viewSina;
    private View viewWeixin;
    private View viewEyes;
    private View viewForgetPassword;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field name if the ID is missing from the
        // layout or the view has the wrong type.
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.mRememberPassword = Utils.findRequiredViewAsType(source, R.id.remember_password, "field 'mRememberPassword'", CheckBox.class);
        // For the clickable views, the view is first found as a plain View. castView then checks
        // its type, so the same instance is stored both in the activity and in this binding.
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onViewClicked'");
        target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
        viewForgetPassword = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled. A quick double tap on login therefore calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bnt_yes, "field 'mBntLogin' and method 'onViewClicked'");
        target.mBntLogin = Utils.castView(view, R.id.bnt_yes, "field 'mBntLogin'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
        target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'mIvWeixin' and method 'onViewClicked'");
        target.mIvWeixin = Utils.castView(view, R.id.iv_weixin, "field 'mIvWeixin'", ImageView.class);
        viewWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "field 'mIvQq' and method 'onViewClicked'");
        target.mIvQq = Utils.castView(view, R.id.iv_qq, "field 'mIvQq'", ImageView.class);
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sina, "field 'mIvSina' and method 'onViewClicked'");
        target.mIvSina = Utils.castView(view, R.id.iv_sina, "field 'mIvSina'", ImageView.class);
        viewSina = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'mIvEyes' and method 'onViewClicked'");
        target.mIvEyes = Utils.castView(view, R.id.iv_eyes, "field 'mIvEyes'", ImageView.class);
        viewEyes = view;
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
        LoginActivity target = this.target;
        // A second call throws instead of failing later on a null view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so any later unbind call sees null and throws.
        this.target = null;

        target.mIvUserIcon = null;
        target.mEtPhone = null;
        target.mEtPassword = null;
        target.mRememberPassword = null;
        target.mTvForgetPassword = null;
        target.mBntLogin = null;
        target.mTvRegister = null;
        target.mIvWeixin = null;
        target.mIvQq = null;
        target.mIvSina = null;
        target.mIvEyes = null;

        // Removing each listener drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        viewForgetPassword.setOnClickListener(null);
        viewForgetPassword = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewWeixin.setOnClickListener(null);
        viewWeixin = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewSina.setOnClickListener(null);
        viewSina = null;
        viewEyes.setOnClickListener(null);
        viewEyes = null;
    }
}
