/*
 * Supplies news titles to a list-style view, one item_news row per news entry, reusing recycled
 * rows when offered.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.bean.HomeBean;

/**
 * 滚动公告的新闻标题
 */
public class NewsListAdapter extends BaseAdapter {

    private Context context;
    private List<HomeBean.DataBean.NewsBean> news;

    public NewsListAdapter(Context context, List<HomeBean.DataBean.NewsBean> news) {
        this.context = context;
        this.news = news;
    }

    @Override
    public int getCount() {
        return news != null ? news.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return news.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is cast straight to TextView, so item_news must have a TextView as its root.
        // Recycled rows pass the same cast because they were inflated here.
        TextView title = (TextView) (convertView != null ? convertView : View.inflate(context, R.layout.item_news, null));
        title.setText(news.get(position).getTitle());
        return title;
    }
}
