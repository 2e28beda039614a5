/*
 * Lists VIP levels, one MemberUpView per ViplistBean, and this adapter acts as every row's button
 * listener. A button press passes the level and its price to onBntClick. That method requests an
 * order for the level through GetOrderRequest. On return_code "200" it opens ChosePayActivity with
 * the order number and the price; otherwise it shows the server's message as a toast. Network
 * errors show a generic busy message.
 */
package market.huashang.com.huashanghui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import market.huashang.com.huashanghui.bean.MemBerUpBean;
import market.huashang.com.huashanghui.bean.ViplistBean;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.GetOrderRequest;
import market.huashang.com.huashanghui.ui.activity.ChosePayActivity;
import market.huashang.com.huashanghui.utils.ToastUtils;
import market.huashang.com.huashanghui.widget.MemberUpView;

import okhttp3.Call;

/**
 * 会员升级: one MemberUpView per level. Its button orders the upgrade to that level and opens the
 * payment screen, as UserUpgradeDialog does for level 1.
 */
public class MemberUpRecycleAdapter extends RecyclerView.Adapter implements MemberUpView.OnBntClickListener {

    private Context context;
    private List<ViplistBean> viplist;

    public MemberUpRecycleAdapter(Context context, List<ViplistBean> viplist) {
        this.context = context;
        this.viplist = viplist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MemberUpView view = new MemberUpView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each row reports its taps to this adapter.
        view.setOnBntClickListener(this);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MemberUpView) holder.itemView).setData(viplist.get(position));
    }

    @Override
    public int getItemCount() {
        return viplist != null ? viplist.size() : 0;
    }

    @Override
    public void onBntClick(String vip, final String yuan) {
        new GetOrderRequest(context, vip).execute2(new BaseRequest.ResponseCallback<MemBerUpBean>() {
            @Override
            public void onResponse(MemBerUpBean response, int id, int tag) {
                // Only the exact string "200" opens the payment screen; every other code shows the
                // server message.
                if (response.getReturn_code().equals("200")) {
                    Intent intent = new Intent(context, ChosePayActivity.class);
                    intent.putExtra("dingdanhao", response.getData().getOrder().getDingdanhao());
                    intent.putExtra("yuan", yuan);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showToast(context, response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
            }
        }, 0);
    }
}
