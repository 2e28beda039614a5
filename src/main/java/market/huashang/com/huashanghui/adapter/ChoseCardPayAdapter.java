/*
 * Lists the user's bound quick-pay cards, one ChoseCardPayItemView per card. A tap is reported as
 * the card's bind_id rather than its position, so the listener gets the value it needs to pay with
 * that card. The card is looked up when the tap happens, in the same list the rows were bound
 * from.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import market.huashang.com.huashanghui.bean.AlreadyBindCardBean;
import market.huashang.com.huashanghui.widget.ChoseCardPayItemView;

/**
 * 选择已绑定的快捷支付卡; reports the tapped card's bind_id.
 */
public class ChoseCardPayAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AlreadyBindCardBean.DataBean.CardListBean> cards;
    /**
     * Optional; with none set, taps do nothing.
     */
    private OnItemClickListener listener;

    public ChoseCardPayAdapter(Context context, List<AlreadyBindCardBean.DataBean.CardListBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChoseCardPayItemView view = new ChoseCardPayItemView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    // The lookup uses the list held by the adapter, so that list must match what
                    // the rows show. A list changed without notifying the adapter would map the
                    // tap to another card's bind_id.
                    listener.onItemClick(cards.get(position).getBind_id());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChoseCardPayItemView) holder.itemView).setData(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards != null ? cards.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(String bind_id);
    }
}
