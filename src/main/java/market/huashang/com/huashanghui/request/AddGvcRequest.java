/*
 * Posts only the user's phone to gvc/add_group and parses the reply into EnterHSCResult, the same
 * bean ApiRequest uses.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.EnterHSCResult;

/**
 * 记录用户加入了群组
 */
public class AddGvcRequest extends BaseRequest<EnterHSCResult> {
    public AddGvcRequest(Context context, String userPhone) {
        super(context);
        addParam("phone", userPhone);
    }

    @Override
    protected String getPath() {
        return "gvc/add_group";
    }

    @Override
    protected Class<EnterHSCResult> getBeanClass() {
        return EnterHSCResult.class;
    }
}
