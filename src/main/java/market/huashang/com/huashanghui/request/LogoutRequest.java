/*
 * Builds a request with no parameters that only calls super. The path is user/logout and the reply
 * is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 退出登录
 */
public class LogoutRequest extends BaseRequest<MsgBean> {
    public LogoutRequest(Context context) {
        super(context);
    }

    @Override
    protected String getPath() {
        return "user/logout";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
