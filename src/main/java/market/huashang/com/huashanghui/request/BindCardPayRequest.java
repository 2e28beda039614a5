/*
 * Builds the request that pays an order with a card that is already bound. The constructor passes
 * pay_type, order_no and bind_id to addParam, getPath returns card/pay_bound, and the reply is
 * typed as BindCardPayBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.BindCardPayBean;

/**
 * 用已绑定的银行卡支付订单
 */
public class BindCardPayRequest extends BaseRequest<BindCardPayBean> {
    public BindCardPayRequest(Context context, String payType, String orderNo, String bindId) {
        super(context);
        addParam("pay_type", payType);
        addParam("order_no", orderNo);
        addParam("bind_id", bindId);
    }

    @Override
    protected String getPath() {
        return "card/pay_bound";
    }

    @Override
    protected Class<BindCardPayBean> getBeanClass() {
        return BindCardPayBean.class;
    }
}
