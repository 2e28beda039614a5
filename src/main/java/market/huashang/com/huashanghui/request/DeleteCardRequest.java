/*
 * Builds the request that unbinds a withdrawal card. Its only parameter is the card id, sent to
 * path bank/delete, and the reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 解绑提现银行卡
 */
public class DeleteCardRequest extends BaseRequest<MsgBean> {
    public DeleteCardRequest(Context context, String id) {
        super(context);
        addParam("id", id);
    }

    @Override
    protected String getPath() {
        return "bank/delete";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
