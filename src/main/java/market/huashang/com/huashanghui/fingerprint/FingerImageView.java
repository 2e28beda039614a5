/*
 * Shows the fingerprint icon as a frame animation. playScanAnimation loads the scanning frames at
 * normal scale, and playResultAnimation loads success or failure frames at an enlarged scale. Both
 * reset alpha to 0 and fade in over 200 ms, so each new background appears gradually.
 */
package market.huashang.com.huashanghui.fingerprint;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import market.huashang.com.huashanghui.R;

/**
 * 指纹完成度ImageView
 */
public class FingerImageView extends ImageView {

    public FingerImageView(Context context) {
        super(context);
    }

    public FingerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FingerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*
     * 播放指纹识别动画
     */
    public void playScanAnimation() {
        // Scale goes back to 1 here because an earlier result animation leaves the view enlarged.
        setAlpha(0);
        setScaleX(1f);
        setScaleY(1f);
        setBackgroundResource(R.drawable.finger_gif);
        // The drawable resource must be an animation-list; any other background type makes this
        // cast throw.
        AnimationDrawable finger_gif = (AnimationDrawable) getBackground();
        finger_gif.start();

        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
                .setDuration(200)
                .start();
    }

    /*
     * 播放识别结果动画
     */
    public void playResultAnimation(boolean isSuccess) {
        setAlpha(0);
        // The result frames start at the same alpha 0 as the scan but at an enlarged size, which
        // stays until the next scan resets it.
        setScaleX(1.54f);
        setScaleY(1.5f);
        AnimationDrawable finger_change;
        setBackgroundResource(isSuccess ? R.drawable.finger_suceed : R.drawable.finger_failed);
        finger_change = (AnimationDrawable) getBackground();
        finger_change.start();

        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
                .setDuration(200)
                .start();
    }
}
