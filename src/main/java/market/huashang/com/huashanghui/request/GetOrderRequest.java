/*
 * Builds an order whose only parameter is the type string, passed as given. The path is
 * order/upgrade and the reply is typed as MemBerUpBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MemBerUpBean;

/**
 * 会员升级下单
 */
public class GetOrderRequest extends BaseRequest<MemBerUpBean> {
    public GetOrderRequest(Context context, String type) {
        super(context);
        addParam("type", type);
    }

    @Override
    protected String getPath() {
        return "order/upgrade";
    }

    @Override
    protected Class<MemBerUpBean> getBeanClass() {
        return MemBerUpBean.class;
    }
}
