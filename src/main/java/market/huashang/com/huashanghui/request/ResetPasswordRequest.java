/*
 * Sends phone, verification code and the new password twice, as password and repassword, to
 * user/reset_password. The code would come from VerifyCodeRequest2, and the reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 用短信验证码重置登录密码
 */
public class ResetPasswordRequest extends BaseRequest<MsgBean> {
    public ResetPasswordRequest(Context context, String phone, String verifyCode, String password, String rePassword) {
        super(context);
        addParam("phone", phone);
        addParam("code", verifyCode);
        addParam("password", password);
        addParam("repassword", rePassword);
    }

    @Override
    protected String getPath() {
        return "user/reset_password";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
