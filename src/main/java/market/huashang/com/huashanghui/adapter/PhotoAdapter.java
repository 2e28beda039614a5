/*
 * Shows picked photos followed by one add tile while fewer than maxCount photos are shown. The
 * adapter never changes the photo list itself. Taps on the add tile or on a photo's delete button
 * go to OnPhotoActionListener as action 0 or 1 with the row index, and taps on a photo go to
 * OnItemClickListener; the caller then edits the list and refreshes. setImages and setMaxCount do
 * not refresh on their own, so a notify call must follow them.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.List;

import market.huashang.com.huashanghui.R;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    public final int addViewType = 1;// 添加
    public final int photoViewType = 2;// 图片
    private Context context;
    /**
     * Four photos at most until setMaxCount changes it.
     */
    private int maxCount = 4;// 选择图片的最大数量
    private List<TImage> images = new ArrayList<>();
    private LayoutInflater inflater;
    private OnPhotoActionListener actionListener;// 点击添加或删除事件
    private OnItemClickListener clickListener;// 图片

    /**
     * 构造器
     *
     * @param context 上下文
     * @param action  点击事件
     */
    public PhotoAdapter(Context context, OnPhotoActionListener action, OnItemClickListener clickListener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.actionListener = action;
        this.clickListener = clickListener;
    }

    /**
     * 设置最大选择图片数
     *
     * @param count 最大值
     */
    public void setMaxCount(int count) {
        maxCount = count;
    }

    /**
     * 设置选择的图片列表
     *
     * @param images 图片列表
     */
    public void setImages(List<TImage> images) {
        // Stores the caller's list itself, not a copy, so the caller's later edits show after the
        // next refresh. It must not be null, because getItemCount reads its size.
        this.images = images;
    }

    /**
     * 获取数据总数
     */
    @Override
    public int getItemCount() {
        // 在选择的数据小于最大值时，可以多显示一个（以便添加）
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    /**
     * 获取当前类型
     */
    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? addViewType : photoViewType;
    }

    /**
     * 获取ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; only onBindViewHolder makes them look different.
        View view = inflater.inflate(R.layout.activity_photo_item, parent, false);
        return new ViewHolder(view);
    }

    // 是否为添加按钮所在的位置
    private boolean isAddPosition(int position) {
        // The add tile sits right after the last photo, at index images.size(), and the ternary
        // gives that value in both branches. With 2 photos and a maximum of 4 there are 3 rows and
        // index 2 is the add tile. With 4 photos there are only rows 0 to 3, so no index matches
        // and no add tile shows.
        return position == (images.size() == 0 ? 0 : images.size());
    }

    // 绑定RecyclerView
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Log.d("...", "onBindViewHolder: " + position);
        if (getItemViewType(position) == addViewType) {
            holder.photoImage.setImageResource(R.mipmap.icon_addpic);// 添加默认图
            holder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the index stays current after
                    // rows have moved; it is -1 (RecyclerView.NO_POSITION) while an update is
                    // still pending.
                    actionListener.onAction(0, holder.getAdapterPosition());// 点击了添加
                }
            });
            // INVISIBLE keeps the button's space, so the add tile keeps the same layout as the
            // photo tiles.
            holder.deleteButton.setVisibility(View.INVISIBLE);// 隐藏掉删除按钮
        } else {
            // Made visible again because a recycled holder may last have been the add tile.
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 图片点击事件
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
            // 移除
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onAction(1, holder.getAdapterPosition());// 删除了图片
                }
            });
            // Loads each image from its compressed file path; centerCrop fills the view and cuts
            // off what overflows.
            Glide.with(context).load(images.get(position).getCompressPath()).centerCrop().into(holder.photoImage);
        }
    }

    // Item的点击事件
    public interface OnPhotoActionListener {
        void onAction(int action, int position);// 点击事件，0 添加 1 删除
    }

    // 图片的点击监听
    public interface OnItemClickListener {
        void onItemClick(View view, int position);// 图片点击事件
    }

    // 继承RecyclerView的viewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photoImage;// 图片
        ImageView deleteButton;// 移除按钮

        public ViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.photo_image);
            deleteButton = itemView.findViewById(R.id.photo_del);
        }
    }
}
