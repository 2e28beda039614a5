/*
 * Shows one selectable bank card row. After inflating and binding its views, setData loads the
 * bank logo through Glide with a rounded-corner transform and prints the bank name and a masked
 * card number.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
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

public class ChoseBankCardItemView extends RelativeLayout {
    @BindView(R.id.iv_bank_icon)
    ImageView mIvBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_number)
    TextView mTvBankNumber;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public ChoseBankCardItemView(Context context) {
        this(context, null);
    }

    public ChoseBankCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_chose_bank, this);
        ButterKnife.bind(this, this);
    }

    public void setData(MyBankListBean.DataBean.ListBean data) {
        String bank_logo = data.getBank_logo();
        String bank = data.getBank();
        String card = data.getCard();
        StringBuilder sb = new StringBuilder();
        // Only the last four characters of card are kept, so 6222020200112233 shows as **** ****
        // **** 2233. A card string shorter than four characters makes substring throw.
        sb.append("**** **** **** ").append(card.substring(card.length() - 4, card.length()));
        // Glide loads the logo URL asynchronously into mIvBankIcon, with RoundedCornerTransform
        // given the context and 50.
        Glide.with(getContext()).load(bank_logo).transform(new RoundedCornerTransform(getContext(),50)).into(mIvBankIcon);
        mTvBankName.setText(bank);
        mTvBankNumber.setText(sb.toString());
    }
}
