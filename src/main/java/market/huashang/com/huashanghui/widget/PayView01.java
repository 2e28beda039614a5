/*
 * Shows one payment option row built from the pay layout, with bound icon, title, description and
 * check views. setPosition selects the content by index: 0, 1 and 2 each set an icon, a title and
 * a description. Other values change nothing.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import market.huashang.com.huashanghui.R;

public class PayView01 extends RelativeLayout {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_dsc)
    TextView mTvDsc;
    /**
     * The check image is bound here but is left alone by setPosition.
     */
    @BindView(R.id.iv_checked)
    ImageView mIvChecked;

    public PayView01(Context context) {
        this(context,null);
    }

    /**
     * inflate adds the layout under this view, and ButterKnife then fills the annotated fields
     * from it.
     */
    public PayView01(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_pay, this);
        ButterKnife.bind(this, this);
    }
    /**
     * The index must be 0 to 2 to have any effect.
     */
    public void  setPosition(int position){
        switch (position){
            case 0:
                mIvIcon.setImageResource(R.mipmap.weixin_pay);
                mTvTitle.setText("微信支付");
                mTvDsc.setText("微信安全支付");
                break;
            case 1:
                mIvIcon.setImageResource(R.mipmap.ali_pay);
                mTvTitle.setText("支付宝支付");
                mTvDsc.setText("支付宝安全支付");
                break;
            case 2:
                mIvIcon.setImageResource(R.mipmap.rongbao_pay);
                mTvTitle.setText("融宝支付");
                mTvDsc.setText("融宝安全支付");
                break;

        }
    }


}
