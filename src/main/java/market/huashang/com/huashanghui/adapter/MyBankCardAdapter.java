/*
 * Shows the user's bound bank cards, one MyBankCardItemView per entry of the list given to the
 * constructor, and unbinds a card when the delete icon on its row is tapped. The adapter edits
 * that same list object, so the caller's list changes with it. A tap sends DeleteCardRequest with
 * the card id. A "200" reply lowers the card count stored in preferences by one and posts a
 * "deleteCard" ValueHolder on EventBus, while an error reply or a network failure puts the card
 * back.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.DeleteCardRequest;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.bean.MyBankListBean;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.widget.MyBankCardItemView;

import okhttp3.Call;

public class MyBankCardAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference, not copied; a null list shows as zero rows.
     */
    private List<MyBankListBean.DataBean.ListBean> cards;

    public MyBankCardAdapter(Context context, List<MyBankListBean.DataBean.ListBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyBankCardItemView myBankCardItemView = new MyBankCardItemView(context);
        return new CardViewHolder(myBankCardItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyBankCardItemView itemView = (MyBankCardItemView) holder.itemView;
        // Looked up on each bind, so the listener set below is replaced by one tied to this row's
        // current position.
        ImageView iv_delect = itemView.findViewById(R.id.iv_delect);
        itemView.setData(cards.get(position), position);

        iv_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read before the removal below, because afterwards the same index names the next
                // card.
                final String cardId = cards.get(position).getId();
                // The row leaves the list at once, before the server replies, and comes back if the
                // unbind fails.
                final MyBankListBean.DataBean.ListBean card = cards.remove(position);
                // A full refresh makes every row rebind, so each delete listener picks up its
                // shifted index.
                notifyDataSetChanged();

                //取消绑定银行卡
                new DeleteCardRequest(context, cardId).execute2(new BaseRequest.ResponseCallback() {
                    @Override
                    public void onResponse(Object response, int id, int tag) {
                        handleDeleteResult((MsgBean) response, id, tag);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id, int tag) {
                        restoreCard();
                        Toast.makeText(context, "服务器忙,请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    public void handleDeleteResult(MsgBean msgBean, int id, int tag) {
                        // Only the exact string "200" counts as success; the server's message is
                        // shown either way.
                        if (msgBean.getReturn_code().equals("200")) {
                            String card_num = PreferenceUtils.getString2(context, "card_num");
                            // The count is kept as a decimal string, e.g. "3" becomes "2";
                            // Integer.parseInt throws NumberFormatException if the stored text is
                            // not a number.
                            PreferenceUtils.putString(context, "card_num", (Integer.parseInt(card_num) - 1) + "");
                            EventBus.getDefault().post(new ValueHolder("deleteCard"));
                        } else {
                            restoreCard();
                        }
                        Toast.makeText(context, msgBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    private void restoreCard() {
                        // Math.min keeps the index in range if the list shrank meanwhile: with
                        // position 5 and 3 cards left, the card goes back at index 3, the end.
                        cards.add(Math.min(position, cards.size()), card);
                        notifyDataSetChanged();
                    }
                }, 0);
            }
        });
    }


    @Override
    public int getItemCount() {
        return cards != null ? cards.size() : 0;
    }

    private class CardViewHolder extends RecyclerView.ViewHolder {

        public CardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
