/*
 * Builds a request with no parameters: the constructor only calls super. getPath returns
 * card/pay_cards, and the reply is typed as AlreadyBindCardBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.AlreadyBindCardBean;

/**
 * 已绑定的快捷支付银行卡
 */
public class GetBankCardsRequest extends BaseRequest<AlreadyBindCardBean> {
    public GetBankCardsRequest(Context context) {
        super(context);
    }

    @Override
    protected String getPath() {
        return "card/pay_cards";
    }

    @Override
    protected Class<AlreadyBindCardBean> getBeanClass() {
        return AlreadyBindCardBean.class;
    }
}
