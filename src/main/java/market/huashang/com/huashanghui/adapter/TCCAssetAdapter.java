/*
 * Lists score log entries in TCCDetailView rows, one per SelectScoreResult.Data.ScoreLog, from a
 * list the adapter owns. setScoreLogs replaces all entries and addScoreLogs appends more; each
 * copies into that list and redraws every row. Each bind also logs the index and entry under the
 * "TCCAssetAdapter" tag.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import market.huashang.com.huashanghui.bean.SelectScoreResult;
import market.huashang.com.huashanghui.widget.TCCDetailView;

public class TCCAssetAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Created empty here and only changed in place, so the lists callers pass in are copied rather
     * than kept.
     */
    private List<SelectScoreResult.Data.ScoreLog> scoreLogs = new ArrayList<>();

    public TCCAssetAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TCCDetailView tccDetailView = new TCCDetailView(context);
        return new TccViewHolder(tccDetailView);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TCCDetailView itemView = (TCCDetailView) holder.itemView;
        Log.i("TCCAssetAdapter",position+"-----"+scoreLogs.get(position));
        itemView.setData(scoreLogs.get(position));
    }

    @Override
    public int getItemCount() {
        return scoreLogs != null ? scoreLogs.size() : 0;
    }

    private class TccViewHolder extends RecyclerView.ViewHolder {
        public TccViewHolder(View itemView) {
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
        this.scoreLogs.clear();
        // Clearing first stops a refresh from keeping the old entries.
        this.scoreLogs.addAll(scoreLogs);
        notifyDataSetChanged();
    }
}
