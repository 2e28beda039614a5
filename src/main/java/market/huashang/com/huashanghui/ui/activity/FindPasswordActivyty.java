/*
 * Runs the first step of password recovery: the user enters a phone number, requests an SMS code,
 * then moves on to ReSetPasswordActivity, which receives the number and the code as extras.
 * Requesting a code sends the request, shows a masked copy of the number and starts a background
 * countdown that disables the request link. The countdown thread and the main thread share
 * countdownSeconds. The thread decrements it and posts messages that countdownHandler turns into
 * label updates and a final reset. A separate link opens a dialog that dials a fixed service
 * number.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.VerifyCodeRequest2;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.VerifyCodeBean;
import market.huashang.com.huashanghui.dialog.ConfirmDialog;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class FindPasswordActivyty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_get_verify)
    TextView mTvGetVerify;
    @BindView(R.id.et_set_verify)
    EditText mEtSetVerify;
    @BindView(R.id.bnt_next)
    Button mBntNext;
    @BindView(R.id.tv_call_me)
    TextView mTvCallMe;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    private Context context = FindPasswordActivyty.this;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void initData() {
        // The translucent status bar flag is set only on API 19 and up, where it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            /*透明状态栏   */
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_get_verify,R.id.bnt_next,R.id.tv_call_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_verify:
                requestVerifyCode();
                break;
            case R.id.bnt_next:
                submitVerifyCode();
                break;
            case R.id.tv_call_me:
                showServicePhoneDialog();
                break;
        }
    }

    private void showServicePhoneDialog() {
        String phone = "4000000000";
        final ConfirmDialog dialog = new ConfirmDialog(FindPasswordActivyty.this, phone,
                "呼叫");
        dialog.setYesOnclickListener(new ConfirmDialog.YesClickListener() {
            @Override
            public void onYesClick() {
                // The number is read back from the dialog rather than from the local, so the dial
                // step uses whatever the dialog holds.
                String mobile = dialog.getPhone();
                Uri uri = Uri.parse("tel:" + mobile);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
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

    private void requestVerifyCode() {
        String phone = mEtPhone.getText().toString().trim();
        // Only emptiness is checked here; any other input is sent as typed.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "请输入手机号");
        } else {
            //请求服务器,获取验证码
            BaseRequest.ResponseCallback requestCallback = new BaseRequest.ResponseCallback() {
                @Override
                public void onResponse(Object response, int id, int tag) {
                    handleVerifyCodeResult((VerifyCodeBean) response, id, tag);
                }

                @Override
                public void onError(Call call, Exception e, int id, int tag) {
                    ToastUtils.showToast(context, "服务器忙,请稍后再试");
                }

                public void handleVerifyCodeResult(VerifyCodeBean bean, int id, int tag) {
                    String returnCode = bean.getReturn_code();
                    // Success only toasts the server message; the countdown below has already
                    // started whatever this result turns out to be.
                    if (returnCode.equals("200")) {
                        ToastUtils.showToast(context, bean.getMsg());
                    }else if (returnCode.equals("6001")) {
                        LoginDialogUtils.showLoginDialog(FindPasswordActivyty.this, bean.getMsg());
                    } else if (returnCode.equals("6002")) {
                        LoginDialogUtils.showLoginDialog(FindPasswordActivyty.this, bean.getMsg());
                    } else if (returnCode.equals("6003")) {
                        LoginDialogUtils.showLoginDialog(FindPasswordActivyty.this, bean.getMsg());
                    }else {
                        ToastUtils.showToast(context, bean.getMsg());
                    }
                }
            };
            // The request is asynchronous, so the lines after it run before any reply arrives.
            new VerifyCodeRequest2(context, phone).execute2(requestCallback, 0);//获取验证码

            mTvPhone.setVisibility(View.VISIBLE);
            // Numbers of 7 or more characters keep the first three and everything from index 7 on,
            // with four stars between: "12345678901" becomes "123****8901". Shorter input is shown
            // as typed, since substring(7) would throw on it.
            String str = "请输入<font color='#167bf1'>" + (phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7)) + "</font>收到的短信验证码";
            Spanned spanned = Html.fromHtml(str);
            mTvPhone.setText(spanned);

            // The label and the disabled state are set before the thread starts, so the link
            // cannot be tapped again while the countdown runs.
            mTvGetVerify.setText("剩余时间(" + countdownSeconds + ")秒");
            mTvGetVerify.setEnabled(false);
            new Thread(new CountdownTask()).start();//CountdownTask是线程任务类
        }
    }

    private void submitVerifyCode() {
        String code = mEtSetVerify.getText().toString().trim();
        // Both values are read fresh from the fields when the user taps next.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "验证码和手机号码不能为空");
        } else {//跳转到重置密码页面, 验证码由服务器在重置时检查
            Intent intent = new Intent(this, ReSetPasswordActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("code", code);
            startActivity(intent);
            // finish removes this screen, so going back from the reset screen does not return
            // here.
            finish();
        }
    }

    /**
     * Shared by the UI thread and CountdownTask: the task counts it down, the -2 message resets it
     * to 60, and onDestroy sets it to zero.
     */
    int countdownSeconds = 60;
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // -1 refreshes the remaining seconds; -2 marks the end, re-enables the link and resets
            // the counter for the next request.
            switch (msg.what) {
                case -1:
                    mTvGetVerify.setText("剩余时间(" + countdownSeconds + ")秒");
                    break;
                case -2:
                    mTvGetVerify.setEnabled(true);
                    mTvGetVerify.setText("重新发送");
                    countdownSeconds = 60;
                    break;
            }
        }
    };

    //定义了一个线程类
    private class CountdownTask implements Runnable {
        @Override
        public void run() {
            // Each pass sleeps just under a second, posts a refresh and then decrements, so from
            // 60 the loop makes 60 passes before it posts -2.
            while (countdownSeconds > 0) {
                try {
                    Thread.sleep(999);
                    countdownHandler.sendEmptyMessage(-1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                countdownSeconds--;
            }
            countdownHandler.sendEmptyMessage(-2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the counter to zero ends the loop after its current sleep; the thread then still
        // posts -2 once.
        countdownSeconds = 0; // 结束倒计时线程
    }

}
