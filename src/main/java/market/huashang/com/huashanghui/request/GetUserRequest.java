/*
 * Builds a request with no parameters: the constructor only calls super. The path is user/profile
 * and the reply is a MineDataBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MineDataBean;

/**
 * 个人资料
 */
public class GetUserRequest extends BaseRequest<MineDataBean> {
    public GetUserRequest(Context context) {
        super(context);
    }

    @Override
    protected String getPath() {
        return "user/profile";
    }

    @Override
    protected Class<MineDataBean> getBeanClass() {
        return MineDataBean.class;
    }
}
