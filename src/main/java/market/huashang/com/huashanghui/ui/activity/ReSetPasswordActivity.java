/*
 * Lets a user set a new password after the phone number and code arrive through the launching
 * Intent, then sends both entries to the server. initData masks both fields and reads the extras.
 * Clicks either toggle a field's visibility flag and redraw it, or validate the entries and send
 * the reset request. The server's reply code decides the outcome: "200" closes the screen, three
 * codes open the login dialog, and any other code only shows a toast.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.ResetPasswordRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class ReSetPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_setpassword)
    EditText mEtSetpassword; //密码
    @BindView(R.id.et_re_setpassword)
    EditText mEtReSetpassword; //重复密码
    @BindView(R.id.bnt_ok)
    Button mBntOk;
    @BindView(R.id.iv_eyes)
    ImageView mIvEyes; //密码可见按钮
    @BindView(R.id.iv_re_eyes)
    ImageView mIvReEyes; //重复密码可见按钮
    private String phone;    //手机号码
    /**
     * Read once from the Intent extras in initData and passed unchanged into the request; it stays
     * null if the caller sent no such extra.
     */
    private String code;
    private Context context=this ;

    // 定义一个变量来标志是否出于可见模式
    private boolean isOpens;
    /**
     * Both flags start false, which matches the masked state initData sets, so false always means
     * the field is hidden.
     */
    private boolean isReOpens; // 重复密码是否可见



    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initData() {

        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //设置初始状态为不可见密码
        mEtSetpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEtReSetpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }



    @OnClick({R.id.iv_back, R.id.bnt_ok,R.id.iv_eyes, R.id.iv_re_eyes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_ok:
                resetPassword();
                break;
            case R.id.iv_eyes:
                // The flag is flipped before the redraw because updatePasswordVisibility reads it
                // to decide which state to show.
                isOpens=!isOpens ;
                updatePasswordVisibility(1);
                break;
            case R.id.iv_re_eyes:
                isReOpens=!isReOpens ;
                updatePasswordVisibility(2);
                break;
        }
    }

    /**
     * 显示眼睛按钮的可见和不可见状态
     * @param index 1 是第一个输入框的切换，其他是第二个输入框的切换
     */
    private void updatePasswordVisibility(int index) {
        // index picks the flag: 1 tests isOpens, any other value tests isReOpens. Example: the
        // first tap on iv_re_eyes sets isReOpens to true and passes 2, so the second field
        // switches to plain text and its icon becomes close_eyes.
        if (index == 1 ? isOpens : isReOpens) {
            if (index == 1) {
                mIvEyes.setImageResource(R.mipmap.close_eyes);  //设置点击后眼睛闭上
                // HideReturnsTransformationMethod shows the typed characters, so the password
                // becomes readable.
                mEtSetpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mIvReEyes.setImageResource(R.mipmap.close_eyes);  //设置点击后眼睛闭上
                mEtReSetpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }

        } else {
            if (index == 1) {
                mIvEyes.setImageResource(R.mipmap.open_eyes);  //设置点击后眼睛张开
                mEtSetpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mIvReEyes.setImageResource(R.mipmap.open_eyes);  //设置点击后眼睛张开
                mEtReSetpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        String setPassword = mEtSetpassword.getText().toString().trim();
        String reSetpassword = mEtReSetpassword.getText().toString().trim();
        // Because of the trim, an entry made only of spaces also counts as empty. Only emptiness
        // is checked here, and both values go to the server as entered.
        if (TextUtils.isEmpty(setPassword)||TextUtils.isEmpty(reSetpassword)){
            ToastUtils.showToast(context,"密码不能为空");
            return;
        }
        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(context, phone, code, setPassword,reSetpassword);
        resetPasswordRequest.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                // The response is cast to MsgBean, so the request must deliver that type.
                handleResponse((MsgBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context,"服务器忙,请稍后再试");
            }

            public void handleResponse(MsgBean msgBean, int id, int tag) {
                // return_code is compared as a string. On "200" the server message is shown and
                // the screen closes.
                if (msgBean.getReturn_code().equals("200")) {
                    ToastUtils.showToast(context, msgBean.getMsg());
                    finish();
                }else if (msgBean.getReturn_code().equals("6001")||msgBean.getReturn_code().equals("6002")||msgBean.getReturn_code().equals("6003")){
                    LoginDialogUtils.showLoginDialog(ReSetPasswordActivity.this, msgBean.getMsg());
                }else {
                    ToastUtils.showToast(context,msgBean.getMsg());
                }
            }
        }, 0);
    }



}
