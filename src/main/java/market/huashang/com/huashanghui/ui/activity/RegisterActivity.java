/*
 * Collects a new user's name, phone, verification code, password (entered twice) and an optional
 * recommendation code. It checks them locally and submits a registration request, opening the
 * login screen on success. Asking for a code starts a background thread that counts
 * countdownSeconds down about once per second and posts messages to the main-thread handler; the
 * handler updates the button text and re-enables the button when the count ends. That counter is
 * shared by the thread, the handler and onDestroy, which sets it to zero to end the loop. Other
 * clicks toggle password visibility, open the terms screen or offer a dial dialog, and touching
 * outside the focused field hides the keyboard.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.VerifyCodeRequest;
import market.huashang.com.huashanghui.request.RegisterRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.bean.VerifyCodeBean;
import market.huashang.com.huashanghui.dialog.ConfirmDialog;
import market.huashang.com.huashanghui.utils.KeyboardUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;  //返回按钮
    @BindView(R.id.et_set_user_name)
    EditText mEtSetUserName;  //姓名
    @BindView(R.id.et_phone)
    EditText mEtPhone;  //电话号码
    @BindView(R.id.tv_get_verify)
    TextView mTvGetVerify;    //获取验证码按钮
    @BindView(R.id.et_set_verify)
    EditText mEtSetVerify;    //验证码
    @BindView(R.id.et_set_password)
    EditText mEtSetPassword;  //设置登录密码
    @BindView(R.id.et_set_re_password)
    EditText mEtSetRePassword;   //设置重复登录密码
    @BindView(R.id.et_recommend_code)
    EditText mEtRecommendCode;   //推荐码
    @BindView(R.id.bnt_register)
    Button mBntRegister;      //注册
    @BindView(R.id.iv_eyes)
    ImageView mIvEyes;    //密码的可见按钮
    @BindView(R.id.iv_re_eyes)
    ImageView mIvReEyes;   //重复密码可见按钮
    @BindView(R.id.tv_call_me)
    TextView mTvCallMe;  //呼叫我们
    @BindView(R.id.tv_desc)
    TextView mTvDesc;   //注册协议
    // 定义一个变量来标志是否出于可见模式
    private boolean isOpens;
    private boolean isReOpens; // 重复密码是否可见

    /**
     * Shared countdown state: the worker thread decrements it, the handler displays it and resets
     * it to 60, and onDestroy sets it to zero.
     */
    int countdownSeconds = 60;    //设置默认为60秒
    private String phone;
    private Context context = this;
    //处理倒计时和验证码超时
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // -1 is a tick that shows the counter's value at the moment the message is
                // handled.
                case -1:
                    mTvGetVerify.setText("剩余时间(" + countdownSeconds + ")秒");
                    break;
                // -2 ends the countdown. Resetting to 60 lets the next request start a full minute
                // again.
                case -2:
                    mTvGetVerify.setEnabled(true);     //设置此按钮为可用
                    mTvGetVerify.setText("重新发送");
                    countdownSeconds = 60;
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        //设置初始状态为不可见密码

        mEtSetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEtSetRePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //htmL中设置字体颜色要加单引号
        mTvDesc.setText(Html.fromHtml("注册即代表同意<font color='#167bf1'>[示例平台服务和隐私条款]</font>"));
    }

    @OnClick({R.id.iv_back, R.id.tv_get_verify, R.id.tv_call_me, R.id.iv_eyes, R.id.tv_desc, R.id.iv_re_eyes, R.id.bnt_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_verify:
                sendVerifyCode();
                break;
            case R.id.tv_call_me:
                showServiceCallDialog();
                break;
            case R.id.iv_eyes:
                // The flag is flipped before the redraw because updatePasswordVisibility reads it.
                isOpens = !isOpens;
                updatePasswordVisibility(1);
                break;
            case R.id.tv_desc:
                startActivity(new Intent(context, UserInstructionsActivity.class));
                break;
            case R.id.iv_re_eyes:
                isReOpens = !isReOpens;
                updatePasswordVisibility(2);
                break;
            case R.id.bnt_register:
                register();
                break;
        }
    }


    /**
     * 显示眼睛按钮的可见和不可见状态
     *
     * @param index 1 是第一个输入框的切换，其他是第二个输入框的切换
     */
    private void updatePasswordVisibility(int index) {
        // index 1 tests isOpens, and any other value tests isReOpens. Example: the first tap on
        // iv_eyes sets isOpens to true, so the first field shows plain text and its icon becomes
        // close_eyes.
        if (index == 1 ? isOpens : isReOpens) {
            if (index == 1) {
                mIvEyes.setImageResource(R.mipmap.close_eyes);  //设置点击后眼睛闭上
                mEtSetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mIvReEyes.setImageResource(R.mipmap.close_eyes);  //设置点击后眼睛闭上
                mEtSetRePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }

        } else {
            if (index == 1) {
                mIvEyes.setImageResource(R.mipmap.open_eyes);  //设置点击后眼睛张开
                mEtSetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mIvReEyes.setImageResource(R.mipmap.open_eyes);  //设置点击后眼睛张开
                mEtSetRePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }


    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        //获取手机号码
        phone = mEtPhone.getText().toString().trim();
        // An empty phone returns before any request is sent or countdown starts, so the button
        // stays enabled.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "电话号码不能为空");
            return;
        }


        // The phone is also stored in the field, but register reads it again from the input, so
        // edits made after requesting a code are what get sent.
        VerifyCodeRequest verifyCodeRequest = new VerifyCodeRequest(context, phone);
        verifyCodeRequest.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                handleResponse((VerifyCodeBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context, "服务器忙,在稍后再试");
            }

            public void handleResponse(VerifyCodeBean verifyCodeBean, int id, int tag) {
                Log.i("devuser", "verify code response: " + verifyCodeBean.getReturn_code());
                if (verifyCodeBean.getReturn_code().equals("200")) {
                    ToastUtils.showToast(context, verifyCodeBean.getMsg());
                } else {
                    ToastUtils.showToast(context, verifyCodeBean.getMsg());
                }
            }

        }, 0);

        // The countdown starts right after the request is issued, without waiting for the reply,
        // so the button locks for about a minute whether the request succeeds or fails.
        mTvGetVerify.setText("剩余时间(" + countdownSeconds + ")秒");
        mTvGetVerify.setEnabled(false); //倒计时期间此按钮不可用
        // The button stays disabled until the thread's final -2 message, so this button cannot
        // start a second thread while one is running.
        new Thread(new CountdownTask()).start();
    }



    /**
     * 注册
     */
    private void register() {
        String userName = mEtSetUserName.getText().toString().trim();
        phone = mEtPhone.getText().toString().trim();
        String verify = mEtSetVerify.getText().toString().trim();
        String password = mEtSetPassword.getText().toString().trim();
        String rePassword = mEtSetRePassword.getText().toString().trim();
        String recommendCode = mEtRecommendCode.getText().toString().trim();
        // The recommendation code is left out of this check, so it may be empty. Because of the
        // trim, entries made only of spaces count as empty.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(verify) || TextUtils.isEmpty(password) || TextUtils.isEmpty(rePassword)) {
            ToastUtils.showToast(context, "请完善用户信息");
            return;
        }

        // The comparison happens after trimming, so "abc " and "abc" count as equal.
        if (!password.equals(rePassword)) {
            ToastUtils.showToast(context, "两次密码不一样,请确认两次密码是否一致");
            return;
        }

        // Both password entries are sent along with the optional recommendation code.
        RegisterRequest registerRequest = new RegisterRequest(context, userName, phone, verify, password, rePassword, recommendCode);
        registerRequest.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                handleResponse((MsgBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context, "服务器忙,在稍后再试");
            }

            public void handleResponse(MsgBean msgBean, int id, int tag) {
                // On "200" the login screen is started before finish, so it takes this screen's
                // place. Any other code only shows the server message and keeps the form filled
                // in.
                if (msgBean.getReturn_code().equals("200")) {
                    ToastUtils.showToast(context, msgBean.getMsg());
                    RegisterActivity.this.startActivity(new Intent(context, LoginActivity.class));
                    finish();
                } else {
                    ToastUtils.showToast(context, msgBean.getMsg());
                }
            }
        }, 0);
    }

    /**
     * Runs off the main thread and talks to the UI only through handler messages.
     */
    private class CountdownTask implements Runnable {
        @Override
        public void run() {
            // Each pass sleeps 999 ms, posts a tick and then decrements. Starting from 60, that
            // makes 60 passes and roughly a minute before -2 is sent. The handler reads the
            // counter when it runs, so the shown value may already be one lower.
            while (countdownSeconds > 0) {
                try {
                    Thread.sleep(999);
                    handler.sendEmptyMessage(-1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                countdownSeconds--;
            }
            // Sent whether the count ran out or onDestroy zeroed it.
            handler.sendEmptyMessage(-2);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zeroing the counter makes the loop condition false, so the thread stops after its
        // current sleep and then posts -2.
        countdownSeconds = 0; // 结束倒计时线程
    }


    /**
     * 显示客服电话
     */
    private void showServiceCallDialog() {
        /**
         * 显示"客服"对话框
         */
        final ConfirmDialog dialog = new ConfirmDialog(context, "4000000000", "呼叫");
        // The dialog shows the service number; on confirm, the number is read back from the dialog
        // instead of reusing the literal.
        dialog.setYesOnclickListener(new ConfirmDialog.YesClickListener() {
            @Override
            public void onYesClick() {
                String phone = dialog.getPhone();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + phone));
                startActivity(intent);
                dialog.dismiss();

            }
        });
        dialog.setNoOnclickListener(new ConfirmDialog.NoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    //点击其他区域      输入法消失
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each tap is tested once. The event is always passed on
        // afterwards, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            // The keyboard is hidden only when the down event falls outside the focused field, so
            // tapping inside it keeps typing uninterrupted.
            if (KeyboardUtils.isOutsideEditText(v, ev)) {
                KeyboardUtils.hideKeyboard(context, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
