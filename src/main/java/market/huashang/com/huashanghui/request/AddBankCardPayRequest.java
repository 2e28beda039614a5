/*
 * Binds a debit card and pays an existing order in one call to card/pay_debit. The five
 * constructor values go out as form fields, and addParam turns any null into an empty string.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.AddBankCardPayBean;

/**
 * 绑定借记卡并支付订单
 */
public class AddBankCardPayRequest extends BaseRequest<AddBankCardPayBean> {
    public AddBankCardPayRequest(Context context, String userName, String cardId, String idCard, String phone, String orderNo) {
        super(context);
        addParam("name", userName);
        addParam("card", cardId);
        addParam("id_card", idCard);
        addParam("phone", phone);
        addParam("order_no", orderNo);
    }

    @Override
    protected String getPath() {
        return "card/pay_debit";
    }

    @Override
    protected Class<AddBankCardPayBean> getBeanClass() {
        return AddBankCardPayBean.class;
    }
}
