/*
 * Shows the user's initial score total and a paged list of score logs, and lets the user exchange
 * score through a dialog. initData sets up the SpringView and the RecyclerView and sends the first
 * page request. Refreshes and load-mores reuse the same SelectScoreRequest, and every reply ends
 * in handleScoreResult, which fills the adapter and moves mPage forward. The activity is also the
 * dialog's listener: onExchange sends a ConvertInitialRequest and, on success, posts an event and
 * closes the screen.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.WhiteIntegralAdapter;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.bean.SelectScoreResult;
import market.huashang.com.huashanghui.dialog.ExchangeDialog;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.ConvertInitialRequest;
import market.huashang.com.huashanghui.request.SelectScoreRequest;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Pages through score logs with pull-to-refresh and load-more, and opens an exchange dialog.
 * The tag tells the three loads apart: 0 is the initial load, 1 a refresh, 2 load more.
 */
public class InitialScoreActivity extends BaseActivity implements SpringView.OnFreshListener, BaseRequest.ResponseCallback,ExchangeDialog.ExchangeListener {


    @BindView(R.id.initial_recyclerview)
    RecyclerView mInitialRecyclerview;
    @BindView(R.id.springView)
    SpringView mSpringView;
    /**
     * The page a load-more will request next. After any successful load that returned rows, it is
     * one past the last page shown.
     */
    private int mPage = 1;

    private WhiteIntegralAdapter mAdapter;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;

    private Context mContext = this;
    /**
     * Created once in loadInitialScores. Refresh and load-more reuse it and only change its page
     * before sending it again.
     */
    private SelectScoreRequest mScoreRequest;
    /**
     * Replaced on each tap of the exchange entry, and kept so that a successful exchange can
     * dismiss the dialog.
     */
    private ExchangeDialog mExchangeDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_initial_score;
    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(mContext));
        mSpringView.setFooter(new DefaultFooter(mContext));
        mSpringView.setType(SpringView.Type.OVERLAP);
        mSpringView.setType(SpringView.Type.FOLLOW);
        loadInitialScores();
        mInitialRecyclerview.setHasFixedSize(true);
        mInitialRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WhiteIntegralAdapter(mContext);
        mInitialRecyclerview.setAdapter(mAdapter);
        // Registered after loadInitialScores has run, so onRefresh and onLoadmore never find
        // mScoreRequest null.
        mSpringView.setListener(this);

    }

    /*
    * 加载初始化列表
    * */
    private void loadInitialScores() {
        mScoreRequest = new SelectScoreRequest(mContext, 1);
        mPage = 1;
        mScoreRequest.setPage(mPage);
        mScoreRequest.execute2(this, 0);
    }

    // pull-to-refresh: reload from the first page
    @Override
    public void onRefresh() {
        // mPage goes back to 1 only when the refresh's rows arrive
        mScoreRequest.setPage(1);
        mScoreRequest.execute2(InitialScoreActivity.this, 1);
    }

    // load more: request the next page
    @Override
    public void onLoadmore() {
        // mPage already points past the last loaded page, so this fetches the next one. If the
        // previous load-more came back empty, the same page is requested again.
        mScoreRequest.setPage(mPage);
        mScoreRequest.execute2(InitialScoreActivity.this, 2);
    }

    @Override
    public void onError(Call call, Exception e, int id, int tag) {
        // The pull ends with a toast. The list and mPage are left as they were.
        mSpringView.onFinishFreshAndLoad();
        switch (tag) {
            case 0:
                ToastUtils.showToast(mContext, "初始化列表失败");
                break;
            case 1:
                ToastUtils.showToast(mContext, "刷新列表失败");
                break;
            case 2:
                ToastUtils.showToast(mContext, "加载更多数据失败");
                break;
        }
    }

    @Override
    public void onResponse(Object response, int id, int tag) {
        handleScoreResult((SelectScoreResult) response, id, tag);
    }

    public void handleScoreResult(SelectScoreResult selectScoreResult, int id, int tag) {
        String return_code = selectScoreResult.getReturn_code();
        Log.i("alder", "返回=" + selectScoreResult.toString());
        // The pull indicator is stopped before the code is checked, so it ends whether the reply
        // succeeded or not.
        mSpringView.onFinishFreshAndLoad();
        if (return_code.equals("200")) {
            List<SelectScoreResult.Data.ScoreLog> score_log = selectScoreResult.getData().getScore_log();
            String initial = selectScoreResult.getData().getInitial();
            // The total is shown on every "200" reply, even when the log list is empty or null.
            mTvIntegral.setText(initial);
            // An empty or null list changes neither the adapter nor mPage, so a refresh that
            // returns no rows keeps the old rows on screen.
            if (score_log != null && score_log.size() > 0) {
                if (tag == 2) {
                    mAdapter.addScoreLogs(score_log);
                } else if (tag == 1 || tag == 0) {
                    mAdapter.replaceScoreLogs(score_log);
                    // Example: a first load or a refresh that returns rows sets mPage to 1 here
                    // and to 2 just below. A load-more for page 2 that returns rows then appends
                    // them and leaves mPage at 3.
                    mPage = 1;
                }
                mPage++;
            }
        } else if (return_code.equals("6001")) {
            LoginDialogUtils.showLoginDialog(this, selectScoreResult.getMsg());
        } else if (return_code.equals("6002")) {
            LoginDialogUtils.showLoginDialog(this, selectScoreResult.getMsg());
        } else if (return_code.equals("6003")) {
            LoginDialogUtils.showLoginDialog(this, selectScoreResult.getMsg());
        } else {
            ToastUtils.showToast(mContext, selectScoreResult.getMsg());
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A new dialog is built on each tap, and this activity receives the chosen type
            // through onExchange.
            case R.id.ll_exchange:
                mExchangeDialog = new ExchangeDialog(mContext);
                mExchangeDialog.setExchangeListener(InitialScoreActivity.this);
                mExchangeDialog.show();
                break;
        }
    }


    @Override
    public void onExchange(int type) {
        Log.i("alder", "type==" + type);
        ConvertInitialRequest request = new ConvertInitialRequest(mContext, type);
        request.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                handleResult((MsgBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(mContext, "服务器忙,请稍后再试");
                Log.i("alder", String.valueOf(e.getMessage()));
            }

            public void handleResult(MsgBean msgBean, int id, int tag) {
                String return_code = msgBean.getReturn_code();
                // The server's message is shown for every reply code, whether it succeeded or not.
                ToastUtils.showToast(mContext, msgBean.getMsg());
                if (return_code.equals("200")) {
                    // On success a ValueHolder event is posted on the default EventBus for any
                    // registered subscriber, then the dialog is dismissed and the activity
                    // finishes. Any other code leaves both open.
                    EventBus.getDefault().post(new ValueHolder("duihuan"));
                    if (mExchangeDialog != null) {
                        mExchangeDialog.dismiss();
                    }
                    finish();
                }
            }
        }, 0);

    }
}
