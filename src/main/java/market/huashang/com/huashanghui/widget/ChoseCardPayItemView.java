/*
 * Shows one bound card in a payment choice. Inflating and binding give an icon and a text view,
 * and setData fills them from a card list entry.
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
import market.huashang.com.huashanghui.bean.AlreadyBindCardBean;
import market.huashang.com.huashanghui.utils.RoundedCornerTransform;

public class ChoseCardPayItemView extends RelativeLayout {
    @BindView(R.id.iv_bank)
    ImageView mIvBank;
    @BindView(R.id.tv_card_id)
    TextView mTvCardId;

    public ChoseCardPayItemView(Context context) {
        this(context, null);
    }

    public ChoseCardPayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_chose_card_pay, this);
        ButterKnife.bind(this, this);
    }

    public void setData(AlreadyBindCardBean.DataBean.CardListBean listBean) {
        String bank_name = listBean.getBank_name();
        String logo = listBean.getLogo();
        String card_top = listBean.getCard_top();
        String card_last = listBean.getCard_last();
        // The logo goes through Glide with the same RoundedCornerTransform and 50 as the bank list
        // row.
        Glide.with(getContext()).load(logo).transform(new RoundedCornerTransform(getContext(),50)).into(mIvBank);
        // Joins the bank name and the first and last card parts into one label: Bank, 622202 and
        // 2233 give Bank : 622202 **** 2233. A null part appears as the word null.
        mTvCardId.setText(bank_name+" : "+card_top+" **** "+card_last);
    }

}
