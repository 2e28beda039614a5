package market.huashang.com.huashanghui.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.WaitProcessAdapter;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.OrderListRequest;
import market.huashang.com.huashanghui.base.BaseFragment;
import market.huashang.com.huashanghui.bean.CommerceOrderListBean;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

/**
 * Paged order list using OrderListRequest with "1". The last argument to execute2 marks the call:
 * 0 initial load, 1 refresh, 2 load more. It comes back as the tag in the callbacks.
 */
public class OrderPassFragment extends BaseFragment implements SpringView.OnFreshListener, BaseRequest.ResponseCallback {

    @BindView(R.id.white_recyclerview)
    RecyclerView mWhiteRecyclerview;
    @BindView(R.id.springView)
    SpringView mSpringView;
    @BindView(R.id.ll_no_order)
    LinearLayout mLlNoOrder;
    private WaitProcessAdapter adapter;
    /**
     * The next page to request. It starts at 1, is reset to 1 when a refresh is answered, and
     * rises only after a non-empty page arrives. Example: page 1 loads, page becomes 2, and the next load more asks
     * for page 2.
     */
    private int page = 1;
    private OrderListRequest orderRequest;
    private boolean firstLoad = true;


    @Override
    protected View createContentView() {
        return View.inflate(context, R.layout.view_order_list, null);
    }

    @Override
    protected void onAfterActivityCreated() {
        mSpringView.setHeader(new DefaultHeader(context));
        mSpringView.setFooter(new DefaultFooter(context));
        mSpringView.setType(SpringView.Type.OVERLAP);
        mSpringView.setType(SpringView.Type.FOLLOW);

        // handleResult writes to adapter, so this response must not arrive before the adapter is
        // created below.
        loadFirstPage();
        mWhiteRecyclerview.setHasFixedSize(true);
        mWhiteRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WaitProcessAdapter(context);
        mWhiteRecyclerview.setAdapter(adapter);

        mSpringView.setListener(this);
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        refreshData();
    }

    // 上拉加载更多
    @Override
    public void onLoadmore() {
        loadMoreData();
    }

    private void loadFirstPage() {
        orderRequest = new OrderListRequest(context, "1");
        page = 1;
        orderRequest.setPage(page);
        orderRequest.execute2(this, 0);
    }

    private void refreshData() {
        // page goes back to 1 only when the refresh's orders arrive
        orderRequest.setPage(1);
        orderRequest.execute2(this, 1);
    }

    private void loadMoreData() {
        orderRequest.setPage(page);
        orderRequest.execute2(this, 2);
        // From the first load more on, an empty load-more result no longer shows the no-order view.
        firstLoad = false;
    }

    @Override
    public void onResponse(Object response, int id, int tag) {
        handleResult((CommerceOrderListBean) response, id, tag);
    }

    @Override
    public void onError(Call call, Exception e, int id, int tag) {
        mSpringView.onFinishFreshAndLoad();
        switch (tag) {
            case 0://初始化
                ToastUtils.showToast(context, "初始化列表失败");
                break;
            case 1://刷新
                ToastUtils.showToast(context, "刷新列表失败");
                break;
            case 2://加载更多
                ToastUtils.showToast(context, "加载更多数据失败");
                break;
        }
    }

    public void handleResult(CommerceOrderListBean result, int id, int tag) {
        String return_code = result.getReturn_code();
        mSpringView.onFinishFreshAndLoad();
        if (return_code.equals("200")) {
            List<CommerceOrderListBean.DataBean.OrderlistBean> orderList = result.getData().getOrderlist();
            // An empty page leaves page unchanged, so the next load more asks for the same page
            // again.
            if (orderList != null && orderList.size() > 0) {
                mLlNoOrder.setVisibility(View.GONE);
                if (tag == 2) {//表示加载更多
                    adapter.addOrders(orderList);
                } else if (tag == 1 || tag == 0) {//刷新和初始化
                    adapter.replaceOrders(orderList);
                    page = 1;
                }
                page++;
            } else if (firstLoad || tag == 1) {// 第一次加载或刷新的时候
                adapter.replaceOrders(new ArrayList<CommerceOrderListBean.DataBean.OrderlistBean>());
                page = 1;
                mLlNoOrder.setVisibility(View.VISIBLE);
            }
        } else if (return_code.equals("6001")) {
            LoginDialogUtils.showLoginDialog(getActivity(), result.getMsg());
        } else if (return_code.equals("6002")) {
            LoginDialogUtils.showLoginDialog(getActivity(), result.getMsg());
        } else if (return_code.equals("6003")) {
            LoginDialogUtils.showLoginDialog(getActivity(), result.getMsg());
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
