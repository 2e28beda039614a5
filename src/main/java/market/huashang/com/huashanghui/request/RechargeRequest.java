/*
 * Builds a top-up order. The amount and the channel code go to addParam as strings, the path is
 * order/recharge, and the reply is typed as IntoMoneyOrderBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.IntoMoneyOrderBean;

/**
 * 华商宝充值下单(渠道 1 微信, 2 支付宝, 5 银行卡)
 */
public class RechargeRequest extends BaseRequest<IntoMoneyOrderBean> {
    public RechargeRequest(Context context, String amount, String channel) {
        super(context);
        addParam("amount", amount);
        addParam("channel", channel);
    }

    @Override
    protected String getPath() {
        return "order/recharge";
    }

    @Override
    protected Class<IntoMoneyOrderBean> getBeanClass() {
        return IntoMoneyOrderBean.class;
    }
}
