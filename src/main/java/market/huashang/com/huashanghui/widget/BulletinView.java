/*
 * A notice ticker built on ViewFlipper. setAdapter turns each adapter row into a child view whose
 * click reports its position, then starts flipping every 3 s when there are at least two rows. On
 * each change the new row slides up from below over 500 ms while the old row slides out upward.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

/**
 * 滚动公告: shows the adapter's rows one at a time, each scrolling up out as the next comes in
 * from below, and reports the position of a tapped row.
 */
public class BulletinView extends ViewFlipper {

    public interface OnBulletinItemClickListener {
        void onBulletinItemClick(int position);
    }

    /**
     * May be null or set after setAdapter; rows read it at click time, so a listener set later
     * still receives clicks.
     */
    private OnBulletinItemClickListener mListener;

    public BulletinView(Context context) {
        this(context, null);
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Offsets are fractions of the view's own height: 1 starts a full height below, and -1
        // ends a full height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setAdapter(BaseAdapter adapter) {
        // Stopping and clearing first means a repeated call replaces the rows instead of adding to
        // them.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No convertView is passed, so every row is newly built. The adapter is not kept, so
            // later data changes need another setAdapter call.
            View row = adapter.getView(i, null, this);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBulletinItemClick(position);
                    }
                }
            });
            addView(row);
        }
        // A single row stays still instead of sliding out and back in.
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener listener) {
        mListener = listener;
    }
}
