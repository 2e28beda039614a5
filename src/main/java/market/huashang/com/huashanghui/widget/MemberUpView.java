/*
 * Shows one membership-upgrade option and reports a tap on its upgrade button. The constructor
 * inflates and binds the layout. setData copies a ViplistBean's title and price into the text
 * views and picks an icon from its vip level. A tap then passes that same level and price to
 * whatever listener was registered, so setData must run before the button reports anything useful.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.bean.ViplistBean;

public class MemberUpView extends RelativeLayout {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_member_name)
    TextView mTvMemberName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.bnt_up)
    Button mBntUp;
    /**
     * mVip and mYuan keep the values from the last setData call so the click can report them;
     * before any setData call both are null.
     */
    private String mVip;
    private String mYuan;
    private OnBntClickListener mOnBntClickListener;

    public MemberUpView(Context context) {
        this(context, null);
    }

    public MemberUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.view_member_up, this);
        ButterKnife.bind(this, view);
    }

    public void setData(ViplistBean data) {
        String title = data.getTitle();
        mVip = data.getVip();
        mYuan = data.getYuan();
        mTvMemberName.setText(title);
        mTvPrice.setText(mYuan);
        // Only "1" and "2" choose an icon; any other level leaves whatever image the layout or an
        // earlier call already set.
        switch (mVip) {
            case "1":
                mIvIcon.setImageResource(R.mipmap.pioneer_member);
                break;
            case "2":
                mIvIcon.setImageResource(R.mipmap.innovation_member);
                break;
        }
    }

    @OnClick(R.id.bnt_up)
    public void onViewClicked() {
        // With no listener registered the tap does nothing.
        if (mOnBntClickListener != null) {
            mOnBntClickListener.onBntClick(mVip,mYuan);
        }
    }

    public void setOnBntClickListener(OnBntClickListener onBntClickListener) {
        mOnBntClickListener = onBntClickListener;
    }

    /**
     * Receives the vip level and price string stored by the most recent setData call.
     */
    public interface OnBntClickListener{
        void onBntClick(String vip,String yuan);
    }

}
