/*
 * Sends only the phone number to user/register_code. The reply is a VerifyCodeBean, the same type
 * VerifyCodeRequest2 uses.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.VerifyCodeBean;

/**
 * 注册时获取短信验证码
 */
public class VerifyCodeRequest extends BaseRequest<VerifyCodeBean> {
    public VerifyCodeRequest(Context context, String phone) {
        super(context);
        addParam("phone", phone);
    }

    @Override
    protected String getPath() {
        return "user/register_code";
    }

    @Override
    protected Class<VerifyCodeBean> getBeanClass() {
        return VerifyCodeBean.class;
    }
}
