/*
 * A ScrollView that passes every change of scroll position to an optional OnScrollViewListener,
 * giving the new horizontal and vertical offsets in pixels.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll position to a listener.
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollViewListener {
        void onScroll(int l, int t);
    }

    private OnScrollViewListener mListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call keeps the normal scroll handling; the listener is called afterwards, once
        // per change, and is skipped while none is set.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScroll(l, t);
        }
    }
}
