// Stand-in for the SpringView library (com.liaoinstan.springview), written for this app from its
// calls: a vertical container whose content is pulled down (at its top) to refresh or up (at its
// bottom) to load more.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class SpringView extends LinearLayout {

    /** How the header moves with the content; the stand-in draws both the same way. */
    public enum Type { OVERLAP, FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private View header;
    private View footer;
    private OnFreshListener listener;
    private float downY;
    private final int slop;
    private final int reach;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        reach = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the content takes the room the header and footer leave
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.height = 0;
            params.weight = 1;
        }
    }

    public void setHeader(View header) {
        this.header = swap(this.header, header, 0);
    }

    public void setFooter(View footer) {
        this.footer = swap(this.footer, footer, -1);
    }

    private View swap(View old, View view, int index) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh or load-more: hides the header and footer. The next pull is taken either way. */
    public void onFinishFreshAndLoad() {
        show(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY, slop) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int pull = pull(ev.getY() - downY, reach);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                show(pull);
                break;
            case MotionEvent.ACTION_UP:
                if (pull > 0) {
                    listener.onRefresh();
                } else if (pull < 0) {
                    listener.onLoadmore();
                } else {
                    show(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                show(0);
                break;
        }
        return true;
    }

    // 1: pulled down by at least min while the content is at its top; -1: pulled up at its bottom
    private int pull(float dy, int min) {
        View content = null;
        for (int i = 0; i < getChildCount() && content == null; i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) content = child;
        }
        if (listener == null || content == null || Math.abs(dy) < min) return 0;
        if (dy > 0 && !content.canScrollVertically(-1)) return 1;
        if (dy < 0 && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    private void show(int pull) {
        if (header != null) header.setVisibility(pull > 0 ? VISIBLE : GONE);
        if (footer != null) footer.setVisibility(pull < 0 ? VISIBLE : GONE);
    }
}
