/*
 * Lists PioneerIntegralBean red-log records, one PioneerIntegralView per entry, reading each row
 * straight from the logs list by index; a null list counts as no rows.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import market.huashang.com.huashanghui.bean.PioneerIntegralBean;
import market.huashang.com.huashanghui.widget.PioneerIntegralView;

/**
 * 披荆斩棘积分记录适配器
 */
public class PioneerIntegralAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Each element becomes one row at the same index, and the view's setData decides how it is
     * shown.
     */
    private List<PioneerIntegralBean.DataBean.RedLogBean> logs;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PioneerIntegralView pioneerIntegralView = new PioneerIntegralView(context);
        return new LogViewHolder(pioneerIntegralView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PioneerIntegralView itemView = (PioneerIntegralView) holder.itemView;
        itemView.setData(logs.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero when the list is null, so onBindViewHolder is never called while the list is null.
        return logs != null ? logs.size() : 0;
    }

    private class LogViewHolder extends RecyclerView.ViewHolder {
        public LogViewHolder(View itemView) {
            super(itemView);
        }

    }
}
