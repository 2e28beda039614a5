/*
 * Fades in a title bar as the page scrolls: the scroll view's listener maps the vertical offset t
 * to an alpha value and applies it to both the bar background and the title text. An offset of 0
 * or less makes both fully transparent, 120 or more makes them opaque, and offsets in between
 * scale linearly.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.widget.MyScrollView;

public class SecurityActivity extends BaseActivity {
    @BindView(R.id.rl_color)
    RelativeLayout mRlColor;
    @BindView(R.id.scrollView)
    MyScrollView mScrollView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security;
    }

    @Override
    protected void initData() {
        mScrollView.setOnScrollViewListener(new MyScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t) {
                if (t <= 0) {//top
                    mRlColor.setBackgroundColor(Color.argb(0, 24, 124, 241));
                    mTvTitle.setTextColor(Color.argb(0, 255, 255, 255));

                } else if (t > 0 && t <= 120) {
                    // Example: t = 60 gives scale 0.5 and alpha 127.5, which the int cast
                    // truncates to 127; t = 120 gives 255.
                    float scale = (float) t / 120;
                    float alpha = (255 * scale);
                    mRlColor.setBackgroundColor(Color.argb((int) alpha, 24, 124, 241));
                    mTvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    // Past 120 the alpha is pinned at 255 instead of growing past the valid 0 to
                    // 255 range.
                    mRlColor.setBackgroundColor(Color.argb(255, 24, 124, 241));
                    mTvTitle.setTextColor(Color.argb(255, 255, 255, 255));
                }


            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
       finish();
    }
}
