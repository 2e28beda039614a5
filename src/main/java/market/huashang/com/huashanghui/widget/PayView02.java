/*
 * Shows one payment option row with four choices. The constructor inflates the shared pay layout
 * and binds its views. setPosition maps indexes 0 to 3 to an icon, a title and a description, and
 * any other index leaves the row unchanged.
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

public class PayView02 extends RelativeLayout {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_dsc)
    TextView mTvDsc;
    @BindView(R.id.iv_checked)
    ImageView mIvChecked;

    public PayView02(Context context) {
        this(context,null);
    }

    public PayView02(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_pay, this);
        ButterKnife.bind(this, this);
    }
    /**
     * Index 0 is the balance option here, and the other three options sit at 1 to 3 instead of 0
     * to 2 as in PayView.
     */
    public void  setPosition(int position){
        switch (position){
            case 0:
                mIvIcon.setImageResource(R.mipmap.hsb_pay);
                mTvTitle.setText("华商宝支付");
                mTvDsc.setText("华商宝余额支付");
                break;

            // The check image is never touched by this method; only the icon and the two texts
            // change.
            case 1:
                mIvIcon.setImageResource(R.mipmap.weixin_pay);
                mTvTitle.setText("微信支付");
                mTvDsc.setText("微信安全支付");
                break;
            case 2:
                mIvIcon.setImageResource(R.mipmap.ali_pay);
                mTvTitle.setText("支付宝支付");
                mTvDsc.setText("支付宝安全支付");
                break;
            case 3:
                mIvIcon.setImageResource(R.mipmap.rongbao_pay);
                mTvTitle.setText("融宝支付");
                mTvDsc.setText("融宝安全支付");
                break;

        }
    }


}
