/*
 * Draws one dot per page of an attached ViewPager and marks the selected page. setViewPager
 * removes this view from any earlier pager's listeners, registers with the new one and copies its
 * current item. It then requests a layout, because the width depends on the page count.
 * onPageSelected records the new page and redraws. The count is read from the pager's adapter on
 * every measure and draw, so no dots appear until an adapter is set.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager; the current page's dot is white, the others half white.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius of 4 dp in pixels; at density 2.0 it is 8 px.
     */
    private final float mRadius;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int getCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) return 0;
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots are 2 radii wide with 1 radius between them.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + Math.max(0, getCount() * 3 - 1) * mRadius);
        // The height fits one dot's diameter plus the vertical padding.
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * mRadius);
        // For example, 4 pages at an 8 px radius need 11 radii, which is 88 px wide and 16 px tall
        // before padding; resolveSize lets an exact parent size win and caps the result at an
        // at-most limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        float step = 3 * mRadius;
        // x is the first dot's centre, chosen so the row sits centred: 4 dots with a 24 px step in
        // a 100 px wide view give x = (100 − 72) / 2 = 14, so the centres fall at 14, 38, 62 and
        // 86.
        float x = (getWidth() - (count - 1) * step) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // 0x80FFFFFF is white at half alpha.
            mPaint.setColor(i == mCurrentPage ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + i * step, y, mRadius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
