/*
 * Builds a payment order to another user. amount, type and phone are passed as given, the path is
 * order/pay, and the reply is a CreateOrderBean, unlike RechargeRequest's IntoMoneyOrderBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.CreateOrderBean;

/**
 * 向扫码得到的收款人付款下单
 */
public class RechargeRequest2 extends BaseRequest<CreateOrderBean> {
    public RechargeRequest2(Context context, String amount, String type, String phone) {
        super(context);
        addParam("amount", amount);
        addParam("type", type);
        addParam("phone", phone);
    }

    @Override
    protected String getPath() {
        return "order/pay";
    }

    @Override
    protected Class<CreateOrderBean> getBeanClass() {
        return CreateOrderBean.class;
    }
}
