/*
 * Builds registration from six strings. userName is sent under uname, verifyCode under code and
 * rePassword under repassword. Nothing here compares the two passwords. The path is user/register
 * and the reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 注册
 */
public class RegisterRequest extends BaseRequest<MsgBean> {
    public RegisterRequest(Context context, String userName, String phone, String verifyCode, String password, String rePassword, String recommendCode) {
        super(context);
        addParam("uname", userName);
        addParam("phone", phone);
        addParam("code", verifyCode);
        addParam("password", password);
        addParam("repassword", rePassword);
        addParam("recommend_code", recommendCode);
    }

    @Override
    protected String getPath() {
        return "user/register";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
