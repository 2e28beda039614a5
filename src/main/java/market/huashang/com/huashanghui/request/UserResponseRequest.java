/*
 * Sends the feedback text as the single parameter content to user/feedback. The reply is a
 * MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 用户反馈
 */
public class UserResponseRequest extends BaseRequest<MsgBean> {
    public UserResponseRequest(Context context, String content) {
        super(context);
        addParam("content", content);
    }

    @Override
    protected String getPath() {
        return "user/feedback";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
