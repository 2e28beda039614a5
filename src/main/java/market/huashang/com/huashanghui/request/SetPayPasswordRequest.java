/*
 * Uses the same old_password, password and repassword keys as SetPasswordRequest, with an extra
 * type string passed first. The path is user/set_pay_password and the reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 修改交易密码, type "1" 修改
 */
public class SetPayPasswordRequest extends BaseRequest<MsgBean> {
    public SetPayPasswordRequest(Context context, String type, String oldPassword, String newPassword, String confirmPassword) {
        super(context);
        addParam("type", type);
        addParam("old_password", oldPassword);
        addParam("password", newPassword);
        addParam("repassword", confirmPassword);
    }

    @Override
    protected String getPath() {
        return "user/set_pay_password";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
