/*
 * One bank-card row. The constructor inflates the item layout and binds its views. setData(item,
 * pos) then gives the container a rounded background whose colour alternates by position. It also
 * shows the bank name, the card number masked down to its last four digits, and the bank logo
 * loaded by Glide with rounded corners.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.bean.MyBankListBean;
import market.huashang.com.huashanghui.utils.RoundedCornerTransform;

public class MyBankCardItemView extends RelativeLayout {
    @BindView(R.id.iv_bank_icon)
    ImageView mIvBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_number)
    TextView mTvBankNumber;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.iv_back_log)
    ImageView mIvBackLog;

    public MyBankCardItemView(Context context) {
        this(context, null);
    }

    public MyBankCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_ny_bankcard, this);
        ButterKnife.bind(this, this);
    }

    public void setData(MyBankListBean.DataBean.ListBean list, int pos) {
        GradientDrawable drawable = new GradientDrawable();
        // Even positions get the blue background and odd ones the red. A negative odd pos also
        // takes the else branch, because -1 % 2 is -1, not 0. A new GradientDrawable is made on
        // every call, so rows do not share one background.
        if (pos % 2 == 0) {
            drawable.setColor(Color.parseColor("#4f99fa"));
            drawable.setCornerRadius(16.0f);
            mRlContainer.setBackground(drawable);
        } else {
            drawable.setColor(Color.parseColor("#f5747a"));
            drawable.setCornerRadius(16.0f);
            mRlContainer.setBackground(drawable);
        }
        String bank = list.getBank();
        String cardNumber = list.getCard();
        // Only the last four characters are kept, e.g. "6222021234567890" becomes "**** **** ****
        // 7890". The card string must be non-null and at least four characters long, or substring
        // throws.
        cardNumber = "**** **** **** " + cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
        String bank_icon = list.getBank_logo();
        // Glide loads the logo asynchronously, so the name and number below are set before the
        // image appears.
        Glide.with(getContext()).load(bank_icon).transform(new RoundedCornerTransform(getContext(), 50)).into(mIvBankIcon);
        mTvBankName.setText(bank);
        mTvBankNumber.setText(cardNumber);
    }
}
