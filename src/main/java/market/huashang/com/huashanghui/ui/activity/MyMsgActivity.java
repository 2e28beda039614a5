/*
 * Keeps one MyMsgRequest in msgApi, created by loadFirstPage, and reuses it for every refresh and
 * load-more, setting its page before each execute2 call. page holds the next page to fetch: a
 * non-empty first load or refresh leaves it at 2, and each non-empty load-more adds one. Every
 * response or error first ends the SpringView's refresh and load animations; then the server code
 * decides between updating the adapter, opening the login dialog for 6001 to 6003, or showing a
 * toast.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.InformationAdapter;
import market.huashang.com.huashanghui.request.MyMsgRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MyMsgBean;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;

import okhttp3.Call;

/**
 * Paged message list with pull-to-refresh and load-more. The activity is its own request callback,
 * and the tag tells the requests apart: 0 first load, 1 refresh, 2 load more.
 */
public class MyMsgActivity extends BaseActivity implements SpringView.OnFreshListener, BaseRequest.ResponseCallback {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;
    @BindView(R.id.ll_no_msg)
    LinearLayout mLlNoMsg;
    private Context context = this;
    /**
     * Next page number to request on load-more. It starts at 1 and changes only in handleMsgResult
     * and loadFirstPage.
     */
    private int page = 1;
    /**
     * Created once in loadFirstPage. refreshList and loadMoreList dereference it, so loadFirstPage
     * must have run before either is called.
     */
    private MyMsgRequest msgApi;
    private InformationAdapter adapter;

    @Override
    public void onResponse(Object response, int id, int tag) {
        handleMsgResult((MyMsgBean) response, id, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_msg;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(context));
        mSpringView.setFooter(new DefaultFooter(context));
        mSpringView.setType(SpringView.Type.OVERLAP);
        // Of the two setType calls, the later one stays in effect, so the header and footer use
        // FOLLOW.
        mSpringView.setType(SpringView.Type.FOLLOW);

        loadFirstPage();

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InformationAdapter(context);
        mRecyclerView.setAdapter(adapter);

        // The pull listener is registered last, after msgApi exists, so refresh and load-more
        // gestures always find a request object to reuse.
        mSpringView.setListener(this);
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onLoadmore() {
        loadMoreList();
    }

    private void loadFirstPage() {
        msgApi = new MyMsgRequest(context);
        page = 1;
        msgApi.setPage(page);
        msgApi.execute2(this, 0);
    }

    private void refreshList() {
        // page goes back to 1 only when the refresh's messages arrive
        msgApi.setPage(1);
        msgApi.execute2(this, 1);
    }

    private void loadMoreList() {
        // Example: after a first load of 10 messages page is 2, so page 2 is requested with tag 2;
        // if it returns messages page becomes 3, and if it returns none page stays 2 and the next
        // pull asks for page 2 again.
        msgApi.setPage(page);
        msgApi.execute2(this, 2);
    }

    @Override
    public void onError(Call call, Exception e, int id, int tag) {
        // tag picks the toast. Any other tag shows nothing.
        mSpringView.onFinishFreshAndLoad();
        switch (tag) {
            case 0:
                Toast.makeText(context, "\u521d\u59cb\u5316\u5217\u8868\u5931\u8d25", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(context, "\u5237\u65b0\u5217\u8868\u5931\u8d25", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Toast.makeText(context, "\u52a0\u8f7d\u66f4\u591a\u6570\u636e\u5931\u8d25", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    public void handleMsgResult(MyMsgBean msgBean, int id, int tag) {
        String return_code = msgBean.getReturn_code();
        // The animations are stopped before the code is checked, so the spinner also ends for
        // login or error codes.
        mSpringView.onFinishFreshAndLoad();
        if (return_code.equals("200")) {
            List<MyMsgBean.DataBean.ListBean> list = msgBean.getData().getList();
            // With an empty or null list page is not advanced. A refresh then empties the list and
            // shows the empty-state view; otherwise nothing changes.
            if (list != null && list.size() > 0) {
                mLlNoMsg.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (tag == 2) {
                    adapter.addMessages(list);
                } else if (tag == 1 || tag == 0) {
                    // First load and refresh replace the adapter's contents; page is reset here so
                    // the page++ below always leaves it at 2.
                    adapter.setMessages(list);
                    page = 1;
                }
                // Runs for every kind of tag whenever the list is non-empty. For example, tag 0
                // with messages gives page 1 then 2, and tag 2 with page 3 gives 4.
                page++;
            } else if (tag == 1) {
                // A fresh empty list clears the messages shown before the refresh. The
                // RecyclerView stays visible behind the empty-state layout.
                adapter.setMessages(new ArrayList<MyMsgBean.DataBean.ListBean>());
                page = 1;
                mLlNoMsg.setVisibility(View.VISIBLE);
            }
        } else if (return_code.equals("6001")) {
            // Codes 6001, 6002 and 6003 all open the login dialog with the server's message.
            LoginDialogUtils.showLoginDialog (MyMsgActivity.this, msgBean.getMsg());
        } else if (return_code.equals("6002")) {
            LoginDialogUtils.showLoginDialog (MyMsgActivity.this, msgBean.getMsg());
        } else if (return_code.equals("6003")) {
            LoginDialogUtils.showLoginDialog (MyMsgActivity.this, msgBean.getMsg());
        } else {
            // Any other code shows the server's message as a short toast.
            Toast.makeText(context, msgBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
