/*
 * Sends the name and the identity card number, under the keys name and id_card, to user/real_name.
 * The reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 实名认证
 */
public class UserCardRequest extends BaseRequest<MsgBean> {
    public UserCardRequest(Context context, String name, String idCard) {
        super(context);
        addParam("name", name);
        addParam("id_card", idCard);
    }

    @Override
    protected String getPath() {
        return "user/real_name";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
