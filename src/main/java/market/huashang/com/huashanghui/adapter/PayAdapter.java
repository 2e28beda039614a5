/*
 * Shows a fixed two-row payment method chooser, with each row a PayView told its index and at most
 * one row checked. A tap stores the row's index in selectedPosition and rebinds both rows, so only
 * that row shows the checked icon. It then reports the index through the listener type declared in
 * PayAdapter01.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.widget.PayView;

/**
 * 支付方式选择适配器（两项）
 */
public class PayAdapter extends RecyclerView.Adapter{
    private Context context;
    private PayAdapter01.OnItemClickListener listener;
    /**
     * -1 means no row is checked. The field is package-private, so other classes in this package
     * can read or set it, though a change made that way shows only after a refresh.
     */
    int selectedPosition = -1;

    public PayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PayView payView = new PayView(context);
        return new PayViewHolder(payView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayView itemView = (PayView) holder.itemView;
        itemView.setPosition(position);
        ((PayViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // Always two rows; which method each row shows is decided by PayView.setPosition, not by a
        // data list.
        return  2;
    }

    private class PayViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in bind, so a recycled holder reports the row it currently shows rather than the one
         * it was created for.
         */
        private int position;
        private final ImageView checkedIcon;

        public PayViewHolder(View itemView) {
            super(itemView);
            checkedIcon = itemView.findViewById(R.id.iv_checked);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    // Redraws both rows: the previously checked row turns unchecked and the tapped
                    // one checked.
                    notifyDataSetChanged();
                    // 通知监听器点击的位置
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }

        public void bind(int position) {
            this.position = position;
            if (position == selectedPosition) {
                checkedIcon.setImageResource(R.mipmap.checked_yes); // 显示选中状态
            } else {
                checkedIcon.setImageResource(R.mipmap.checked_no); // 显示未选中状态
            }
        }
    }

    public void setOnItemClickListener(PayAdapter01.OnItemClickListener listener) {
        this.listener = listener;
    }

}
