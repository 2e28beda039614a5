/*
 * Builds the merchant order list request. The audit status string is the only parameter and is
 * passed to addParam as given. The path is merchant/orders and the reply is a
 * CommerceOrderListBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.CommerceOrderListBean;

/**
 * 商户订单列表(审核状态 0 待审核, 1 已通过, 2 未通过, 3 待处理)
 */
public class OrderListRequest extends BaseRequest<CommerceOrderListBean> {
    public OrderListRequest(Context context, String audit) {
        super(context);
        addParam("audit", audit);
    }

    @Override
    protected String getPath() {
        return "merchant/orders";
    }

    @Override
    protected Class<CommerceOrderListBean> getBeanClass() {
        return CommerceOrderListBean.class;
    }
}
