/*
 * Backs a spinner-style dropdown of bank cards. Each row shows the card's bank logo, loaded
 * through Glide with a LogoTransformation of size 50, then the bank name and the last four digits
 * of the card number. The adapter keeps the list it is given by reference, so later changes to
 * that list show after the host refreshes. Rows are recycled through convertView.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.bean.MyBankListBean;
import market.huashang.com.huashanghui.utils.LogoTransformation;

/**
 * 提现弹窗的银行卡下拉列表; the dialog handles the row taps.
 */
public class BankCardAdapter extends BaseAdapter {

    private Context context;
    private List<MyBankListBean.DataBean.ListBean> cards;

    public BankCardAdapter(Context context, List<MyBankListBean.DataBean.ListBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the dropdown shows no rows.
        return cards != null ? cards.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is offered; only a fresh row is inflated from
        // item_bank_card.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_bank_card, null);
        MyBankListBean.DataBean.ListBean card = cards.get(position);
        Glide.with(context).load(card.getBank_logo()).transform(new LogoTransformation(context, 50))
                .into((ImageView) view.findViewById(R.id.iv_bank_icon));
        ((TextView) view.findViewById(R.id.tv_bank_name)).setText(card.getBank());
        // For a number such as "6222000011112222" the label reads "尾号: 2222", so the number needs
        // at least four characters.
        String number = card.getCard();
        // 只显示尾号后四位, as the dialog shows the picked card
        ((TextView) view.findViewById(R.id.tv_bank_number)).setText("尾号: " + number.substring(number.length() - 4));
        return view;
    }
}
