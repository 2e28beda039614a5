/*
 * Builds a request with no parameters for path bank/list, with the reply typed as MyBankListBean.
 * The constructor only calls super.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MyBankListBean;

/**
 * 提现银行卡列表
 */
public class MyBankListRequest extends BaseRequest<MyBankListBean> {
    public MyBankListRequest(Context context) {
        super(context);
    }

    @Override
    protected String getPath() {
        return "bank/list";
    }

    @Override
    protected Class<MyBankListBean> getBeanClass() {
        return MyBankListBean.class;
    }
}
