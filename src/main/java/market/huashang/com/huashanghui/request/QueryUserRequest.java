/*
 * Sends the phone string as the only parameter to user/query. The reply is read into a
 * QueryUserBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.QueryUserBean;

/**
 * 按手机号查询收款人
 */
public class QueryUserRequest extends BaseRequest<QueryUserBean> {
    public QueryUserRequest(Context context, String phone) {
        super(context);
        addParam("phone", phone);
    }

    @Override
    protected String getPath() {
        return "user/query";
    }

    @Override
    protected Class<QueryUserBean> getBeanClass() {
        return QueryUserBean.class;
    }
}
