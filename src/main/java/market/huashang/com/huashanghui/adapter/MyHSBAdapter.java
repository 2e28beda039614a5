/*
 * Lists score log entries, one MyHSBView per SelectScoreResult.Data.ScoreLog. setScoreLogs
 * replaces the shown entries, as for a first load or a refresh, and addScoreLogs appends after
 * them, as for a further page. Both copy the entries into the adapter's own list and redraw all
 * rows.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import market.huashang.com.huashanghui.bean.SelectScoreResult;
import market.huashang.com.huashanghui.widget.MyHSBView;

/**
 * 积分明细数据适配器
 */
public class MyHSBAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Owned by the adapter and only changed in place, so the lists callers pass in are copied,
     * never held.
     */
    private List<SelectScoreResult.Data.ScoreLog> scoreLogs = new ArrayList<>();

    public MyHSBAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHSBView myHSBView = new MyHSBView(context);
        return new ScoreViewHolder(myHSBView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHSBView itemView = (MyHSBView) holder.itemView;
        itemView.setData(scoreLogs.get(position));
    }

    @Override
    public int getItemCount() {
        return scoreLogs != null ? scoreLogs.size() : 0;
    }


    private class ScoreViewHolder extends RecyclerView.ViewHolder {
        public ScoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void addScoreLogs(List<SelectScoreResult.Data.ScoreLog> scoreLogs){
        // Appends after the existing entries; a null argument makes addAll throw
        // NullPointerException.
        this.scoreLogs.addAll(scoreLogs);
        notifyDataSetChanged();
    }

    public void setScoreLogs(List<SelectScoreResult.Data.ScoreLog> scoreLogs){
        // Clearing first drops the previous rows; an empty argument leaves nothing shown.
        this.scoreLogs.clear();
        this.scoreLogs.addAll(scoreLogs);
        notifyDataSetChanged();
    }
}
