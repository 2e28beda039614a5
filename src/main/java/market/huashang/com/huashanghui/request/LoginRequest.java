/*
 * Builds the login request from a phone and a password, both passed to addParam unchanged. The
 * path is user/login and the reply is typed as LoginBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.LoginBean;

/**
 * 登录
 */
public class LoginRequest extends BaseRequest<LoginBean> {
    public LoginRequest(Context context, String phone, String password) {
        super(context);
        addParam("phone", phone);
        addParam("password", password);
    }

    @Override
    protected String getPath() {
        return "user/login";
    }

    @Override
    protected Class<LoginBean> getBeanClass() {
        return LoginBean.class;
    }
}
