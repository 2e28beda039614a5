/*
 * Centers a text view's content together with its left or right compound drawable by shifting the
 * canvas before the normal drawing. onDraw measures the text, picks start or end gravity depending
 * on which side has a drawable, and moves the canvas by half the leftover width; with neither
 * drawable it centers the text.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The array holds left, top, right and bottom drawables, so indexes 0 and 2 are the left
        // and right ones.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight =drawables[2];

            float textWidth = getPaint().measureText(getText().toString());
            if(drawableLeft!=null){
                setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

                // Example: width 300, text 100, drawable padding 10, icon 40 and no view padding
                // give bodyWidth 150 and a shift of 75, so the group spans 75 to 225.
                float bodyWidth = textWidth+getCompoundDrawablePadding()+drawableLeft.getIntrinsicWidth();
                if(getWidth()-bodyWidth >0){
                    canvas.translate((getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            if(drawableRight!=null){
                setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                // Same measure as the left case, but the shift is negated because end gravity
                // pushes the group to the right edge.
                float bodyWidth = textWidth+getCompoundDrawablePadding()+drawableRight.getIntrinsicWidth();
                if (getWidth() - bodyWidth > 0) {
                    canvas.translate(-(getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            if(drawableLeft==null&&drawableRight==null){
                setGravity(Gravity.CENTER);
            }
        }
        // Drawing after the translate makes the superclass render text and drawables at the
        // shifted position.
        super.onDraw(canvas);
    }
}
