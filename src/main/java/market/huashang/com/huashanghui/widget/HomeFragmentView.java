/*
 * Home screen panel that inflates its layout, binds a banner, a scrolling bulletin and a
 * horizontal list, and fills all three from one home request started in the constructor. The
 * response callback copies the ads' URLs into the banner. It stores the news and recommend lists
 * in fields that the bulletin adapter, the bulletin click handler and the list adapter then read.
 * A request error only shows a toast and leaves the sections unfilled.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.JingXuanAdapter;
import market.huashang.com.huashanghui.adapter.NewsListAdapter;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.HomeRequest;
import market.huashang.com.huashanghui.bean.HomeBean;
import market.huashang.com.huashanghui.ui.activity.HuaShangBaoDaoActivity;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class HomeFragmentView extends RelativeLayout {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.bulletin_view_sale)
    BulletinView mBulletinViewSale;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    /**
     * News items from the response. The bulletin click handler indexes into this list, so
     * positions must line up with the bulletin adapter built from the same list.
     */
    private List<HomeBean.DataBean.NewsBean> mNews;
    private List<HomeBean.DataBean.RecommendBean> mRecommend;
    /**
     * Banner image URLs, appended by initBanner in the order of the ads.
     */
    private List<String> images=new ArrayList<>();
    public HomeFragmentView(Context context) {
        this(context, null);
    }

    public HomeFragmentView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating must come before binding, because the bound ids come from view_home_fragment.
        inflate(context, R.layout.view_home_fragment, this);
        ButterKnife.bind(this, this);
        // Keeps the list from taking focus when the panel is laid out.
        mRecyclerView.setFocusable(false);
        //轮播条和广告
        startLoad();

    }

    /**
     * 联网获取请求
     */
    private void startLoad() {
        // The request is asynchronous, so the views are filled only inside onResponse.
        HomeRequest homeRequest = new HomeRequest(getContext());
        homeRequest.execute2(new BaseRequest.ResponseCallback<HomeBean>() {
            @Override
            public void onError(Call call, Exception e, int id,int tag) {
                ToastUtils.showToast(getContext(),"服务器忙,请稍后再试");
            }

            @Override
            public void onResponse(HomeBean response, int id,int tag) {
                Log.i("devlog", "首页返回=" + response.toString());

                //轮播图
                List<HomeBean.DataBean.AdsBean> ads = response.getData().getAds();
                // With no ads the banner is left unconfigured, but the bulletin and the list are
                // still set up.
                if (ads != null && ads.size()>0){
                    initBanner(ads);
                }
                // Both lists are stored before the two init calls that read them.
                mNews = response.getData().getNews();
                mRecommend = response.getData().getRecommend();
                //滚动公告板
                initGongGao();
                //花商精选
                initHuashangJingXuan();

            }
        }, 0);
    }

    /**
     * 花商精选
     */
    private void initHuashangJingXuan() {
        mRecyclerView.setHasFixedSize(true);
        // Horizontal scrolling list. setHasFixedSize above lets the RecyclerView skip a relayout
        // of itself when its items change.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        JingXuanAdapter jingXuanAdapter = new JingXuanAdapter(getContext(), mRecommend);
        mRecyclerView.setAdapter(jingXuanAdapter);

    }

    /**
     * 实现轮播图
     */
    private void initBanner(List<HomeBean.DataBean.AdsBean> ads) {
        // Example: two ads give two URLs, which become the banner's pages in the same order.
        for (HomeBean.DataBean.AdsBean ad : ads) {
            String url = ad.getUrl();
            images.add(url);
        }
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(images);
        mBanner.start();
    }

    /**
     * 滚动公告板
     */
    private void initGongGao() {
        mBulletinViewSale.setAdapter(new NewsListAdapter(getContext(),mNews));
        mBulletinViewSale.setOnBulletinItemClickListener(new BulletinView.OnBulletinItemClickListener() {
            @Override
            public void onBulletinItemClick(int position) {
                // Opens the report screen with the clicked item's source URL under the extra key
                // news.
                String source_url = mNews.get(position).getSource_url();
                Intent intent = new Intent(getContext(), HuaShangBaoDaoActivity.class);
                intent.putExtra("news",source_url);
                getContext().startActivity(intent);
            }
        });
    }

}
