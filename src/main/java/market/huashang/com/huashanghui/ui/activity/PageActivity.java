/*
 * Intro pager shown before login: a ViewPager fed by pageImages, with a circle indicator tied to
 * it and a start button that leads to LoginActivity. The adapter builds one full-screen ImageView
 * per image, and the page listener toggles the start button by position. Pressing start opens the
 * login screen, ends this one and records a "started" flag in preferences.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.widget.CirclePageIndicator;

public class PageActivity extends BaseActivity {

    /**
     * Holds one image, so the pager has a single page that is both first and last; its length
     * drives getCount and the last-page check in the listener.
     */
    private int[] pageImages = new int[]{R.mipmap.page_03};
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.start)
    Button mStart;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;
    /**
     * 页面改变监听
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // 当滑动到最后一页时让开始按钮显示出来
            if (position == (pageImages.length - 1)) {
                mStart.setVisibility(View.VISIBLE);
            } else {
                mStart.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * 页面适配器
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pageImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches its
            // key by identity.
            return view == object;
        }

        /**
         * 初始化显示
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 创建ImageView
            ImageView iv = new ImageView(PageActivity.this);
            // 设置图片
            iv.setImageResource(pageImages[position]);
            // 让图片填充整个屏幕
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // 将图片添加到Viewpager中
            container.addView(iv);
            // 返回图片
            return iv;
        }

        // Removes exactly the view added in instantiateItem, since the key object is that view.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 移除当前ImageView
            container.removeView((View) object);
        }
    };



    @Override
    protected int getLayoutId() {
        return R.layout.activity_page;
    }

    @Override
    protected void initData() {
        //设置ViewPager的数据
        mViewPager.setAdapter(pagerAdapter);
        //注册页面切换监听
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // The start button is made visible right after this because the page listener only reacts
        // to page changes; with a single image the first page already counts as the last.
        mIndicator.setViewPager(mViewPager);

        // 显示开始按钮
        mStart.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.start)
    public void onClick() {
        //登入界面
        startActivity(new Intent(this, LoginActivity.class));
        // finish only schedules the activity's end, so the preference write after it still runs.
        finish();
        //保存进入页面数据
        PreferenceUtils.putBoolean(this, "started", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the start click handler to this activity's views.
        ButterKnife.bind(this);

    }
}
