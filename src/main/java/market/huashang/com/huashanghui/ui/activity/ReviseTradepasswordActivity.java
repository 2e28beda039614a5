/*
 * Lets the user change the trade password with the same flow as the login-password screen. The
 * three inputs are masked, and submit checks that none is blank. It then calls
 * SetPayPasswordRequest with a constant first argument "1" followed by the old, new and
 * confirmation values. The callback shows the message and closes on "200", opens a login dialog
 * for three listed codes, and shows any other code as a toast. Unlike the login-password screen,
 * success stores nothing in preferences, and touches do not hide the keyboard.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.SetPayPasswordRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class ReviseTradepasswordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_re_comfirm)
    EditText mEtReComfirm;
    @BindView(R.id.bnt_yes)
    Button mBntYes;
    private Context context = this;

    @Override
    protected int getLayoutId() {
        // The layout name differs from the class name. Its ids must match the ones
        // ReviseTradepasswordActivity_ViewBinding looks up, or binding throws.
        return R.layout.activity_reset_trade_password;
    }

    @Override
    protected void initData() {
        mEtOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEtReComfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }


    /**
     * The binding class routes only these two ids here, and the switch ignores any other.
     */
    @OnClick({R.id.iv_back, R.id.bnt_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_yes:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimmed, so whitespace-only input counts as blank. These need not be final because the
        // callback never reads them.
        String oldPassword = mEtOldPassword.getText().toString().trim();
        String newPassword = mEtNewPassword.getText().toString().trim();
        String confirmPassword = mEtReComfirm.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)||TextUtils.isEmpty(newPassword)||TextUtils.isEmpty(confirmPassword)){
            ToastUtils.showToast(context,"密码不能为空");
        }else {
            // Passes this rather than the context field; both refer to this activity.
            new SetPayPasswordRequest(this,"1",oldPassword, newPassword, confirmPassword).execute2(new BaseRequest.ResponseCallback() {
                @Override
                public void onResponse(Object response,int id, int tag) {
                    handleResponse((MsgBean) response,id,tag);
                }

                @Override
                public void onError(Call call, Exception e,int id, int tag) {
                    // Every failed request gets the same toast, whatever the exception was.
                    ToastUtils.showToast(context,"服务器繁忙,请稍后再试");
                }

                public void handleResponse(MsgBean msgBean,int id, int tag) {
                    String return_code = msgBean.getReturn_code();
                    // On success only the server message is shown before the screen closes.
                    if (return_code.equals("200")){
                        ToastUtils.showToast(context,msgBean.getMsg());
                        finish();
                    }else if(return_code.equals("6001")){
                        LoginDialogUtils.showLoginDialog(ReviseTradepasswordActivity.this,msgBean.getMsg());
                    }else if(return_code.equals("6002")){
                        LoginDialogUtils.showLoginDialog(ReviseTradepasswordActivity.this,msgBean.getMsg());
                    }else if(return_code.equals("6003")){
                        LoginDialogUtils.showLoginDialog(ReviseTradepasswordActivity.this,msgBean.getMsg());
                    }else {
                        ToastUtils.showToast(context,msgBean.getMsg());
                    }
                }
            },0);
        }
    }

}
