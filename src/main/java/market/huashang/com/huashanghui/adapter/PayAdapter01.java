/*
 * Shows a single-row card payment option in a PayView01. A tap checks the row and clearSelection
 * unchecks it again. The class also declares OnItemClickListener, which PayAdapter and
 * PayAdapter02 use for their own row taps. The row's checked icon comes from comparing its index
 * with selectedPosition in bind, so every change to the selection is followed by a full refresh.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.widget.PayView01;

/**
 * 卡支付选择适配器
 */
public class PayAdapter01 extends RecyclerView.Adapter{
    private Context context;
    /**
     * -1 means unchecked; 0 is the only index the single row can take.
     */
    private int selectedPosition = -1;
    private OnItemClickListener listener; // 点击监听器

    public PayAdapter01(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PayView01 payView = new PayView01(context);
        return new PayViewHolder01(payView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayView01 itemView = (PayView01) holder.itemView;
        itemView.setPosition(position);
        ((PayViewHolder01) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at one row regardless of any data.
        return  1;
    }

    private class PayViewHolder01 extends RecyclerView.ViewHolder {
        private ImageView checkedIcon;
        private int position;

        public PayViewHolder01(View itemView) {
            super(itemView);
            checkedIcon = itemView.findViewById(R.id.iv_checked);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike PayAdapter and PayAdapter02, this adapter runs the listener before it
                    // stores the selection, so a clearSelection call made inside onItemClick is
                    // overwritten by the next line.
                    if (listener != null) {
                        listener.onItemClick(position); // 触发点击事件
                    }
                    selectedPosition = position;
                    notifyDataSetChanged();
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

    public void clearSelection() {
        // Any value other than 0 unchecks the one row; -1 matches the initial state.
        selectedPosition = -1; // 清除选中状态
        notifyDataSetChanged(); // 刷新适配器
    }

    // 定义点击事件回调接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    // 设置监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
