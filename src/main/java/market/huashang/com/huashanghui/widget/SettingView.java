/*
 * Displays a settings row whose icon and label come from XML attributes, plus a right-hand text
 * set from code. The constructor inflates the layout, binds the views, reads the attributes,
 * recycles the array, and then calls initView to push the values into the views.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import market.huashang.com.huashanghui.R;

public class SettingView extends RelativeLayout {
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    public SettingView(Context context) {
        this(context, null);
    }

    /**
     * Both fields are filled from attributes in the constructor before initView reads them.
     */
    private Drawable mIcon;
    private String mLabel;

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_setting, this);
        ButterKnife.bind(this, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.setting_style);
        // Indexes 0 and 1 follow the attribute order in the setting_style styleable. A missing
        // attribute yields null, which leaves the label empty or the icon cleared.
        mLabel = typedArray.getString(0);
        mIcon = typedArray.getDrawable(1);
        // The array is released after the last read and must not be used afterwards.
        typedArray.recycle();
        initView();
    }
    private void initView() {
        mIvSetting.setImageDrawable(mIcon);
        mTvSetting.setText(mLabel);
    }
    public void setRightText(String text){
        mTvRight.setText(text);
    }

}
