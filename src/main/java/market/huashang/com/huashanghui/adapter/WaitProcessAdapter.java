/*
 * Lists merchant orders in OrderitemView rows, and the adapter owns the order list. Callers use
 * replaceOrders for a first page or a refresh and addOrders for each further page; both copy the
 * given orders in and redraw every row. A tap looks up the order at the holder's current position.
 * It opens WaitProcessActivity when the order's audit value is "3" and OrderInfoActivity
 * otherwise, passing the whole order as the "orderlistBean" extra.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import market.huashang.com.huashanghui.bean.CommerceOrderListBean;
import market.huashang.com.huashanghui.ui.activity.OrderInfoActivity;
import market.huashang.com.huashanghui.ui.activity.WaitProcessActivity;
import market.huashang.com.huashanghui.widget.OrderitemView;

/**
 * 商家订单列表 of the four order tabs. A tap opens WaitProcessActivity for an order still to
 * process (audit "3"), OrderInfoActivity for the others.
 */
public class WaitProcessAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CommerceOrderListBean.DataBean.OrderlistBean> orders = new ArrayList<>();

    public WaitProcessAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderitemView view = new OrderitemView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION occurs during removal or before layout, when there is no order to
                // open.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                CommerceOrderListBean.DataBean.OrderlistBean order = orders.get(position);
                // Calling "3".equals(...) means a null audit simply picks OrderInfoActivity. For
                // example, audit "1" or null opens OrderInfoActivity, while audit "3" opens
                // WaitProcessActivity.
                Intent intent = new Intent(context, "3".equals(order.getAudit()) ? WaitProcessActivity.class : OrderInfoActivity.class);
                // The order can go into the Intent because OrderlistBean implements Serializable.
                intent.putExtra("orderlistBean", order);
                context.startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderitemView) holder.itemView).setData(orders.get(position));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /** Appends a further page. */
    public void addOrders(List<CommerceOrderListBean.DataBean.OrderlistBean> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /** Replaces all rows. */
    public void replaceOrders(List<CommerceOrderListBean.DataBean.OrderlistBean> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }
}
