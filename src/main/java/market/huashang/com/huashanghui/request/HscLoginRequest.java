/*
 * Builds the wallet-entry request. The constructor's userPhone, cardIdState and realName are sent
 * under the keys phone, card_id_state and real_name. The path is gvc/login and the reply is an
 * EnterHSCResult.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.EnterHSCResult;

/**
 * 进入GVC电子钱包, 返回页面地址
 */
public class HscLoginRequest extends BaseRequest<EnterHSCResult> {
    public HscLoginRequest(Context context, String userPhone, String cardIdState, String realName) {
        super(context);
        addParam("phone", userPhone);
        addParam("card_id_state", cardIdState);
        addParam("real_name", realName);
    }

    @Override
    protected String getPath() {
        return "gvc/login";
    }

    @Override
    protected Class<EnterHSCResult> getBeanClass() {
        return EnterHSCResult.class;
    }
}
