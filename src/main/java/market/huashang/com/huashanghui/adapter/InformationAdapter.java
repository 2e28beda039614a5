/*
 * Shows notification messages in item_msg rows, each with a title, the content and a formatted
 * time. The adapter owns its list. setMessages clears and refills it for a first load or refresh,
 * addMessages appends a further page, and both redraw every row. Incoming lists are copied element
 * by element, so later changes to them do not show.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.bean.MyMsgBean;

/**
 * 消息通知列表
 */
public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.MsgViewHolder> {

    private Context context;
    /**
     * Starts empty and is never null, so getItemCount reads its size directly.
     */
    private List<MyMsgBean.DataBean.ListBean> messages = new ArrayList<>();

    public InformationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgViewHolder(LayoutInflater.from(context).inflate(R.layout.item_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(MsgViewHolder holder, int position) {
        // The timeline string is parsed as a long and multiplied by 1000 to give Date its
        // milliseconds, then formatted in the device's default time zone. For example, "60"
        // becomes 60000 ms.
        MyMsgBean.DataBean.ListBean msg = messages.get(position);
        holder.title.setText(msg.getTitle());
        holder.content.setText(msg.getContent());
        // timeline 为秒
        holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(msg.getTimeline()) * 1000)));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /** Appends a further page. */
    public void addMessages(List<MyMsgBean.DataBean.ListBean> messages) {
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    /** Replaces all rows. */
    public void setMessages(List<MyMsgBean.DataBean.ListBean> messages) {
        // Clearing first means a refresh with an empty list leaves no rows.
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    static class MsgViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        TextView content;

        MsgViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
