/*
 * Shows a fixed four-row payment method chooser, with each row a PayView02 told its index; a tap
 * checks that row and unchecks any other. The holder stores the row's index in selectedPosition
 * and redraws all four rows, so bind sets each icon from that value. It then passes the index to
 * the listener declared in PayAdapter01.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.widget.PayView02;

/**
 * 支付方式选择适配器（四项）
 */
public class PayAdapter02 extends RecyclerView.Adapter{
    private Context context;
    private PayAdapter01.OnItemClickListener listener;
    /**
     * -1 means no row is checked; the field is package-private, so code in this package can read
     * the choice directly.
     */
    int selectedPosition = -1;

    public PayAdapter02(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PayView02 payView02 = new PayView02(context);
        return new PayViewHolder02(payView02);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayView02 itemView = (PayView02) holder.itemView;
        itemView.setPosition(position);
        ((PayViewHolder02) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // Always four rows; the content of each comes from PayView02.setPosition.
        return  4;
    }

    private class PayViewHolder02 extends RecyclerView.ViewHolder {
        /**
         * Refreshed in bind, so a recycled holder reports the index it now shows when tapped.
         */
        private int position;
        private final ImageView checkedIcon;
        public PayViewHolder02(View itemView) {
            super(itemView);
            checkedIcon = itemView.findViewById(R.id.iv_checked);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    // Rebinding every row is what moves the checked icon, e.g. from row 1 to row
                    // 3.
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
