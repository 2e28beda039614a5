/*
 * Sends order_no and pay_password, in that order, to pay/balance. Both values are passed as given,
 * and the reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 用华商宝支付订单(交易密码)
 */
public class PayMoneyRequest extends BaseRequest<MsgBean> {
    public PayMoneyRequest(Context context, String orderNo, String payPassword) {
        super(context);
        addParam("order_no", orderNo);
        addParam("pay_password", payPassword);
    }

    @Override
    protected String getPath() {
        return "pay/balance";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
