/*
 * The constructor adds no parameters and only calls super. The path is user/recommend_members and
 * the reply is typed as MyRecommendMemberBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MyRecommendMemberBean;

/**
 * 我推荐的会员, 用setPage翻页
 */
public class MyRecommendMemberRequest extends BaseRequest<MyRecommendMemberBean> {
    public MyRecommendMemberRequest(Context context) {
        super(context);
    }

    @Override
    protected String getPath() {
        return "user/recommend_members";
    }

    @Override
    protected Class<MyRecommendMemberBean> getBeanClass() {
        return MyRecommendMemberBean.class;
    }
}
