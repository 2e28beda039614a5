/*
 * Lists orders from an OrderListRequest built with "3" in a pull-to-refresh RecyclerView, one page
 * at a time. It works like WaitCheckFragment: onAfterActivityCreated configures the SpringView and
 * fires the first load, and the refresh and load-more gestures reissue the request with page 1 or
 * the stored next page. Each reply returns through onResponse or onError. handleResponse then uses
 * the tag (0 first load, 1 refresh, 2 load-more) to fill the shared WaitProcessAdapter, advance
 * page and toggle the empty-order view.
 */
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

/*
 * 待处理fragment
 */

public class WaitProcessFragment extends BaseFragment implements SpringView.OnFreshListener, BaseRequest.ResponseCallback {
    @BindView(R.id.white_recyclerview)
    RecyclerView mWhiteRecyclerview;
    @BindView(R.id.springView)
    SpringView mSpringView;

    /**
     * Holds the shown orders; handleResponse appends to it for a load-more and replaces its
     * contents otherwise.
     */
    private WaitProcessAdapter adapter;
    /**
     * Shown when a reply has no orders and the list is cleared; hidden whenever a reply has some.
     */
    @BindView(R.id.ll_no_order)
    LinearLayout mLlNoOrder;
    /**
     * 网络请求
     */
    private OrderListRequest orderRequest;
    /**
     * Cleared by the first loadMore and never set again, after which an empty load-more reply
     * leaves the list and view untouched.
     */
    private boolean showNoOrder = true;

    @Override
    public void onResponse(Object response, int id, int tag) {
        // The reply object is assumed to be a CommerceOrderListBean; the tag identifies which of
        // the three requests it answers.
        handleResponse((CommerceOrderListBean) response, id, tag);
    }

    @Override
    protected View createContentView() {
        View view = View.inflate(context, R.layout.view_order_list, null);
        return view;
    }

    @Override
    protected void onAfterActivityCreated() {
        mSpringView.setHeader(new DefaultHeader(context));
        mSpringView.setFooter(new DefaultFooter(context));
        // 不动效果
        mSpringView.setType(SpringView.Type.OVERLAP);
        // 跟手效果
        mSpringView.setType(SpringView.Type.FOLLOW);

        loadFirstPage();
        mWhiteRecyclerview.setHasFixedSize(true);
        mWhiteRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WaitProcessAdapter(context);
        mWhiteRecyclerview.setAdapter(adapter);
        // The refresh and load-more callbacks only start arriving after this call.
        mSpringView.setListener(this);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadmore() {
        loadMore();
    }

    private void loadFirstPage() {
        // The only place the request is created; later calls just change its page, so refreshData
        // and loadMore need this to have run.
        orderRequest = new OrderListRequest(context, "3");
        page = 1;
        orderRequest.setPage(page);
        // Tag 0 is the first load, 1 a refresh and 2 a load-more; handleResponse and
        // onError branch on these values.
        orderRequest.execute2(WaitProcessFragment.this, 0);
    }

    private void refreshData() {
        // page goes back to 1 only when the refresh's orders arrive
        orderRequest.setPage(1);
        orderRequest.execute2(WaitProcessFragment.this, 1);

    }

    /**
     * Page number the next load-more asks for. Example: after a first load with orders it is 2,
     * after a successful load-more 3, and a refresh with orders brings it back to 2.
     */
    private int page = 1;

    private void loadMore() {
        // page itself is not advanced here; handleResponse increments it only when this page
        // brings orders back.
        orderRequest.setPage(page);
        orderRequest.execute2(WaitProcessFragment.this, 2);
        // Once a load-more has run, an empty load-more result no longer shows the empty-order
        // view, because an empty page then means no more data.
        showNoOrder = false;
    }

    @Override
    public void onError(Call call, Exception e, int id, int tag) {
        // Stops the pull animation for every tag; tags other than 0, 1 and 2 get no toast.
        mSpringView.onFinishFreshAndLoad();
        switch (tag) {
            case 0: //初始化
                ToastUtils.showToast(context, "初始化列表失败");
                break;
            case 1: //刷新
                ToastUtils.showToast(context, "刷新列表失败");
                break;
            case 2: //加载更多
                ToastUtils.showToast(context, "加载更多数据失败");
                break;
        }
    }

    public void handleResponse(CommerceOrderListBean bean, int id, int tag) {
        String return_code = bean.getReturn_code();
        // Called ahead of the code checks, so the header or footer stops spinning for any reply.
        mSpringView.onFinishFreshAndLoad();
        if (return_code.equals("200")) {
            List<CommerceOrderListBean.DataBean.OrderlistBean> orderlist = bean.getData().getOrderlist();
            // A null or empty list leaves the page unchanged; a first load or refresh also empties
            // the adapter.
            if (orderlist != null && orderlist.size() > 0) {
                mLlNoOrder.setVisibility(View.GONE);
                if (tag == 2) {
                    adapter.addOrders(orderlist);
                } else if (tag == 1 || tag == 0) {
                    adapter.replaceOrders(orderlist);
                    // Set to 1 so the increment below leaves 2 after a first load or refresh with
                    // orders.
                    page = 1;
                }
                page++;
            } else if (showNoOrder || tag == 1) {
                adapter.replaceOrders(new ArrayList<CommerceOrderListBean.DataBean.OrderlistBean>());
                page = 1;
                mLlNoOrder.setVisibility(View.VISIBLE);
            }
        } else if (return_code.equals("6001")) {
            // The three session codes 6001, 6002 and 6003 share one path: a login dialog showing
            // the server's message.
            LoginDialogUtils.showLoginDialog(getActivity(), bean.getMsg());
        } else if (return_code.equals("6002")) {
            LoginDialogUtils.showLoginDialog(getActivity(), bean.getMsg());
        } else if (return_code.equals("6003")) {
            LoginDialogUtils.showLoginDialog(getActivity(), bean.getMsg());
        } else {
            // Unrecognised codes only toast the message; orders and page stay as they were.
            ToastUtils.showToast(context, bean.getMsg());
        }
    }

}
