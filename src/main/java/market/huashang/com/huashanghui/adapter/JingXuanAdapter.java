/*
 * Shows curated home items in item_jingxuan rows, each with a title and an image loaded by Glide.
 * The click listener is attached once, when the holder is created. At tap time it looks up the
 * item at the holder's current position and starts HuaShangJingXuanActivity with that item's url
 * as the "url" extra. The list given to the constructor is kept by reference.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.bean.HomeBean;
import market.huashang.com.huashanghui.ui.activity.HuaShangJingXuanActivity;

/**
 * 花商精选: image and title per item; a tap opens the item's page.
 */
public class JingXuanAdapter extends RecyclerView.Adapter<JingXuanAdapter.ItemViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount treats null as no items.
     */
    private List<HomeBean.DataBean.RecommendBean> items;

    public JingXuanAdapter(Context context, List<HomeBean.DataBean.RecommendBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jingxuan, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a row, for example during
                // removal, so there is no item to open.
                if (position != RecyclerView.NO_POSITION) {
                    Intent intent = new Intent(context, HuaShangJingXuanActivity.class);
                    intent.putExtra("url", items.get(position).getUrl());
                    context.startActivity(intent);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        HomeBean.DataBean.RecommendBean item = items.get(position);
        holder.title.setText(item.getTitle());
        // Glide loads asynchronously, and a new load into a recycled holder's ImageView replaces
        // the one pending for its previous item.
        Glide.with(context).load(item.getImg()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        ItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
