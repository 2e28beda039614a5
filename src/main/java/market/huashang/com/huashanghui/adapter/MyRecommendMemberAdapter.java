/*
 * Lists the user's recommended members, one MyRecommendMemberView per
 * MyRecommendMemberBean.DataBean.ListBean. setMembers replaces the shown members and addMembers
 * appends more after them. Both copy into the adapter's own list and then redraw every row.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import market.huashang.com.huashanghui.bean.MyRecommendMemberBean;
import market.huashang.com.huashanghui.widget.MyRecommendMemberView;

/**
 * 我的推荐会员适配器
 */
public class MyRecommendMemberAdapter extends RecyclerView.Adapter{

    private Context context;

    /**
     * Starts empty and is only changed in place by addMembers and setMembers.
     */
    private List<MyRecommendMemberBean.DataBean.ListBean> members = new ArrayList<>();


    public MyRecommendMemberAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyRecommendMemberView  myRecommendMemberView= new MyRecommendMemberView(context);
        return new MemberViewHolder(myRecommendMemberView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyRecommendMemberView itemView = (MyRecommendMemberView) holder.itemView;
        // With an empty list the row is left as it was, instead of calling get, which would throw
        // IndexOutOfBoundsException.
        if (members != null && members.size() >0){
         itemView.setData(members.get(position));

        }
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    private class MemberViewHolder extends RecyclerView.ViewHolder {
        public MemberViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void addMembers(List<MyRecommendMemberBean.DataBean.ListBean> members){
        // Appends after the existing members; a null argument makes addAll throw
        // NullPointerException.
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    public void setMembers(List<MyRecommendMemberBean.DataBean.ListBean> members){
        // Clearing first keeps a refresh from showing old members twice.
        this.members.clear();
        this.members.addAll(members);
        notifyDataSetChanged();
    }
}
