/*
 * Builds a request with no parameters that only calls super. The path is member/up_vip and the
 * reply is a UserUpBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.UserUpBean;

/**
 * 会员等级和可以升级的等级
 */
public class UpVipRequest extends BaseRequest<UserUpBean> {
    public UpVipRequest(Context context) {
        super(context);
    }

    @Override
    protected String getPath() {
        return "member/up_vip";
    }

    @Override
    protected Class<UserUpBean> getBeanClass() {
        return UserUpBean.class;
    }
}
