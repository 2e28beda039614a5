/*
 * The constructor adds no parameters and only calls super. The path is user/messages and the reply
 * is read as MyMsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MyMsgBean;

/**
 * 消息通知, 用setPage翻页
 */
public class MyMsgRequest extends BaseRequest<MyMsgBean> {
    public MyMsgRequest(Context context) {
        super(context);
    }

    @Override
    protected String getPath() {
        return "user/messages";
    }

    @Override
    protected Class<MyMsgBean> getBeanClass() {
        return MyMsgBean.class;
    }
}
