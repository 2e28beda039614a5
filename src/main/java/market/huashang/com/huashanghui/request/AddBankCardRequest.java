/*
 * Sends the withdrawal card's holder name, number, phone, bank and branch to bank/add. The reply
 * is a plain MsgBean, so callers check return_code and show msg.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 添加提现银行卡(持卡人须与实名认证的姓名一致)
 */
public class AddBankCardRequest extends BaseRequest<MsgBean> {
    public AddBankCardRequest(Context context, String name, String card, String phone, String bank, String branch) {
        super(context);
        addParam("name", name);
        addParam("card", card);
        addParam("phone", phone);
        addParam("bank", bank);
        addParam("branch", branch);
    }

    @Override
    protected String getPath() {
        return "bank/add";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
