/*
 * Lists ShoppingIntegralBean shopping-log records, with one ShoppingIntegralView built in code per
 * entry and row i showing element i of shoppingLogs.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import market.huashang.com.huashanghui.bean.ShoppingIntegralBean;
import market.huashang.com.huashanghui.widget.ShoppingIntegralView;

/**
 * 披荆斩棘消费积分
 */
public class ShoppingIntegralAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * A null list counts as zero rows in getItemCount, so no bind reads from it while it is null.
     */
    private List<ShoppingIntegralBean.DataBean.ShoppingLogBean> shoppingLogs;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShoppingIntegralView shoppingIntegralView = new ShoppingIntegralView(context);
        return new ShoppingViewHolder(shoppingIntegralView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShoppingIntegralView itemView = (ShoppingIntegralView) holder.itemView;
        // The index comes straight from RecyclerView, which only binds positions below
        // getItemCount.
        itemView.setData(shoppingLogs.get(position));

    }

    @Override
    public int getItemCount() {
        return shoppingLogs != null ? shoppingLogs.size() : 0;
    }

    private class ShoppingViewHolder extends RecyclerView.ViewHolder {

        public ShoppingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
