/*
 * Credit-card counterpart of AddBankCardPayRequest: the same five fields plus cvv2 and validity,
 * posted to card/pay_credit and parsed into the same AddBankCardPayBean. All seven values go as
 * plain form fields beside token and sign.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.AddBankCardPayBean;

/**
 * 绑定信用卡并支付订单
 */
public class AddCreditCardRequest extends BaseRequest<AddBankCardPayBean> {
    public AddCreditCardRequest(Context context, String userName, String cardId, String idCard, String phone, String orderNo, String cvv2, String validity) {
        super(context);
        addParam("name", userName);
        addParam("card", cardId);
        addParam("id_card", idCard);
        addParam("phone", phone);
        addParam("order_no", orderNo);
        addParam("cvv2", cvv2);
        addParam("validity", validity);
    }

    @Override
    protected String getPath() {
        return "card/pay_credit";
    }

    @Override
    protected Class<AddBankCardPayBean> getBeanClass() {
        return AddBankCardPayBean.class;
    }
}
