/*
 * Matches VerifyCodeRequest in its parameter and reply type, but posts the phone to
 * user/forget_code. ResetPasswordRequest then takes the code.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.VerifyCodeBean;

/**
 * 找回密码时获取短信验证码
 */
public class VerifyCodeRequest2 extends BaseRequest<VerifyCodeBean> {
    public VerifyCodeRequest2(Context context, String phone) {
        super(context);
        addParam("phone", phone);
    }

    @Override
    protected String getPath() {
        return "user/forget_code";
    }

    @Override
    protected Class<VerifyCodeBean> getBeanClass() {
        return VerifyCodeBean.class;
    }
}
