/*
 * Lists bank cards in a RecyclerView. Each row is a ChoseBankCardItemView built in code rather
 * than inflated. A tap becomes the row's current adapter position and goes to the listener set
 * through setOnItemClickListener. The host maps that position back to its own copy of the card
 * list.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import market.huashang.com.huashanghui.bean.MyBankListBean;
import market.huashang.com.huashanghui.widget.ChoseBankCardItemView;

/**
 * 选择提现银行卡; reports the tapped row's position.
 */
public class ChoseBankAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyBankListBean.DataBean.ListBean> cards;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public ChoseBankAdapter(Context context, List<MyBankListBean.DataBean.ListBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChoseBankCardItemView view = new ChoseBankCardItemView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the row.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at creation, so it stays
                // right after the holder is rebound to another card. NO_POSITION means the row is
                // being removed or is not laid out yet, and such taps are dropped.
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChoseBankCardItemView) holder.itemView).setData(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards != null ? cards.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
