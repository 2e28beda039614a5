/*
 * Shows photos chosen for an order followed by one add tile while fewer than maxCount are shown.
 * The photo list and the limit are set at construction, and no method here replaces them. The
 * RecyclerView callbacks hand off to the public createItemHolder and bindItem. The adapter never
 * edits the list: add and delete taps go to OnPhotoActionListener as action 0 or 1 with the row
 * index, and photo taps go to OnItemClickListener. The caller changes the list it passed in and
 * then refreshes this adapter.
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

import java.util.List;

import market.huashang.com.huashanghui.R;

public class UpOrderAdapter extends RecyclerView.Adapter<UpOrderAdapter.ViewHolder> {

    private Context context;
    private int maxCount;// 选择图片的最大数量
    private List<TImage> images;
    private LayoutInflater inflater;
    private OnPhotoActionListener actionListener;// 点击添加或删除事件
    private OnItemClickListener clickListener;// 图片

    public UpOrderAdapter(Context context, List<TImage> images, int maxCount, OnPhotoActionListener action, OnItemClickListener clickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The caller's list itself is kept, so its later edits show here after a notify. It must
        // not be null, because getItemCount reads its size.
        this.images = images;
        this.maxCount = maxCount;
        this.actionListener = action;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public UpOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    /**
     * With maxCount 3, 1 photo gives 2 rows, the second being the add tile, and 3 photos give 3
     * rows with no add tile. With maxCount 0 and no photos there are no rows at all.
     */
    @Override
    public int getItemCount() {
        // 在选择的数据小于最大值时，可以多显示一个（以便添加）
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    /**
     * Set during construction, so their place below getItemViewType does not matter.
     */
    private final int addViewType = 1;
    private final int photoViewType = 2;

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? addViewType : photoViewType;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photoImage;// 图片
        ImageView deleteButton;// 移除按钮

        public ViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.photo_image);
            deleteButton = itemView.findViewById(R.id.photo_del);
        }

    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_photo_item, parent, false);
        return new ViewHolder(view);
    }

    // 是否为添加按钮所在的位置
    private boolean isAddPosition(int position) {
        // The add tile's index is images.size(), the slot after the last photo. When the list is
        // full, e.g. 3 of 3, rows run 0 to 2 and no index matches.
        return position == (images.size() == 0 ? 0 : images.size());
    }
    public void bindItem(final ViewHolder holder, final int position){
        Log.d("...", "onBindViewHolder: " + position);
        // A recycled holder can switch between the two kinds, so each branch sets the delete
        // button's visibility and the photo's click listener afresh.
        if (getItemViewType(position) == addViewType) {
            holder.photoImage.setImageResource(R.mipmap.icon_addpic);// 添加默认图
            holder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so the index is current even if rows shifted; it is -1
                    // (RecyclerView.NO_POSITION) while an update is pending.
                    actionListener.onAction(0, holder.getAdapterPosition());// 点击了添加
                }
            });
            holder.deleteButton.setVisibility(View.INVISIBLE);// 隐藏掉删除按钮
        } else {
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
            // Loads the compressed file path of the photo at this position; centerCrop fills the
            // view and trims the overflow.
            Glide.with(context).load(images.get(position).getCompressPath()).centerCrop().into(holder.photoImage);

        }
    }

    public interface OnPhotoActionListener {
        void onAction(int action, int position);// 点击事件，0 添加 1 删除
    }

    // 图片的点击监听
    public interface OnItemClickListener {
        void onItemClick(View view, int position);// 图片点击事件
    }
}
