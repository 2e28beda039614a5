/*
 * Lets the user swipe through images: the URL list from the "image_urls" extra feeds a pager that
 * builds one ImageDetailFragment per page, and a text indicator shows the current page as
 * "n/total". The pager opens at the "image_index" extra, or 0 when it is absent. The indicator is
 * also set once by hand, because the listener only hears page changes, and starting on page 0 is
 * not a change.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.ui.fragment.ImageDetailFragment;
import market.huashang.com.huashanghui.widget.HackyViewPager;

/**
 * 图片查看: extra "image_urls" 的图片逐页显示, 从 "image_index" 开始, 指示文字为 "n/总数"
 */
public class ImagePagerActivity extends BaseActivity {
    @BindView(R.id.pager)
    HackyViewPager mPager;
    @BindView(R.id.indicator)
    TextView indicator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initData() {
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");
        mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentStatePagerAdapter asks for a fresh fragment when a page is needed and
                // may discard distant ones, keeping only their saved state.
                return ImageDetailFragment.newInstance(urls.get(position));
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so 1 is added for display.
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int index = getIntent().getIntExtra("image_index", 0);
        mPager.setCurrentItem(index);
        // For example, with 5 URLs and image_index 2 the pager opens on the third image and the
        // indicator reads "3/5".
        indicator.setText((index + 1) + "/" + urls.size());
    }
}
