/*
 * Lists score log entries, each drawn by a MyHSBView built in code. The adapter owns its list:
 * replaceScoreLogs clears and refills it for a fresh query, addScoreLogs appends the next page,
 * and both redraw all rows.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import market.huashang.com.huashanghui.bean.SelectScoreResult;
import market.huashang.com.huashanghui.widget.MyHSBView;

/**
 * 积分记录 (white, initial, pioneer and shopping scores), one item_white_adapter row per log.
 */
public class WhiteIntegralAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Never null, so getItemCount reads its size directly.
     */
    private List<SelectScoreResult.Data.ScoreLog> scoreLogs = new ArrayList<>();

    public WhiteIntegralAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHSBView view = new MyHSBView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The holder
        // needs no view lookups because each row is filled through MyHSBView.setData.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHSBView) holder.itemView).setData(scoreLogs.get(position));
    }

    @Override
    public int getItemCount() {
        return scoreLogs.size();
    }

    /** Appends a further page. */
    public void addScoreLogs(List<SelectScoreResult.Data.ScoreLog> scoreLogs) {
        this.scoreLogs.addAll(scoreLogs);
        notifyDataSetChanged();
    }

    /** Replaces all rows. */
    public void replaceScoreLogs(List<SelectScoreResult.Data.ScoreLog> scoreLogs) {
        // Clearing before adding lets a query with no results empty the list.
        this.scoreLogs.clear();
        this.scoreLogs.addAll(scoreLogs);
        notifyDataSetChanged();
    }
}
