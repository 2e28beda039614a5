/*
 * Builds a request with no parameters for path user/show. Its reply uses LoginBean, the same bean
 * type as LoginRequest.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.LoginBean;

/**
 * 刷新用户信息(余额, 积分, 等级)
 */
public class ShowUserRequest extends BaseRequest<LoginBean> {
    public ShowUserRequest(Context context) {
        super(context);
    }

    @Override
    protected String getPath() {
        return "user/show";
    }

    @Override
    protected Class<LoginBean> getBeanClass() {
        return LoginBean.class;
    }
}
