/*
 * Sends the order number as order_no to pay/wx. The reply is read into a WXPayBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.WXPayBean;

/**
 * 订单的微信预支付参数
 */
public class WxPayRequest extends BaseRequest<WXPayBean> {
    public WxPayRequest(Context context, String orderNo) {
        super(context);
        addParam("order_no", orderNo);
    }

    @Override
    protected String getPath() {
        return "pay/wx";
    }

    @Override
    protected Class<WXPayBean> getBeanClass() {
        return WXPayBean.class;
    }
}
