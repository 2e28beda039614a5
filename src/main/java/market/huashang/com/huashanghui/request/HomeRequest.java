/*
 * Builds a request with no parameters that only calls super. The path is home/index and the reply
 * is read as HomeBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.HomeBean;

/**
 * 首页内容
 */
public class HomeRequest extends BaseRequest<HomeBean> {
    public HomeRequest(Context context) {
        super(context);
    }

    @Override
    protected String getPath() {
        return "home/index";
    }

    @Override
    protected Class<HomeBean> getBeanClass() {
        return HomeBean.class;
    }
}
