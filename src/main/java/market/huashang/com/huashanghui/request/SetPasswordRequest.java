/*
 * Sends the old password as old_password, the new one as password and the confirmation as
 * repassword to user/set_password. The reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 修改登录密码
 */
public class SetPasswordRequest extends BaseRequest<MsgBean> {
    public SetPasswordRequest(Context context, String oldPassword, String newPassword, String confirmPassword) {
        super(context);
        addParam("old_password", oldPassword);
        addParam("password", newPassword);
        addParam("repassword", confirmPassword);
    }

    @Override
    protected String getPath() {
        return "user/set_password";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
