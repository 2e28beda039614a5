/*
 * Shows the user's TCC balance and a paged list of score-log entries, and lets the user withdraw
 * TCC. One SelectScoreRequest is built in loadAssetList and reused by pull-to-refresh and
 * load-more, with tag 0 for the first load, 1 for refresh and 2 for load-more. handleScoreResult
 * uses the tag to replace or append rows and to advance pageIndex. The exchange button opens
 * CarryTCCDialog, whose confirm callback sends a DrawTccRequest; on success it posts a "duihuan"
 * event on EventBus and closes the screen.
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
import market.huashang.com.huashanghui.adapter.TCCAssetAdapter;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.bean.SelectScoreResult;
import market.huashang.com.huashanghui.dialog.CarryTCCDialog;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.DrawTccRequest;
import market.huashang.com.huashanghui.request.SelectScoreRequest;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * TCC积分
 */

public class TCCAssetActivity extends BaseActivity implements SpringView.OnFreshListener, BaseRequest.ResponseCallback, CarryTCCDialog.OnConfirmListener {

    @BindView(R.id.tv_tcc)
    TextView mTvTcc;
    @BindView(R.id.initial_recyclerview)
    RecyclerView mTCCRecyclerview;
    @BindView(R.id.springView)
    SpringView mSpringView;

    /**
     * Next page to ask for on load-more; it advances only when a response brings rows.
     */
    private int pageIndex = 1;
    /**
     * Created once by loadAssetList and reused by onRefresh and onLoadmore, so loadAssetList must
     * run before either of them.
     */
    private SelectScoreRequest assetRequest;
    private TCCAssetAdapter adapter;
    private Context context;
    /**
     * Kept so the draw callback can hide the keyboard and dismiss the dialog after a successful
     * withdrawal.
     */
    private CarryTCCDialog exchangeDialog;

    public TCCAssetActivity() {
        context = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tcc_asset;
    }

    @Override
    protected void initData() {
        //设置刷新的头和脚
        mSpringView.setHeader(new DefaultHeader(this.context));
        mSpringView.setFooter(new DefaultFooter(this.context));

        //刷新的特效
        mSpringView.setType(SpringView.Type.OVERLAP);
        mSpringView.setType(SpringView.Type.FOLLOW);

        //初始化数据列表
        this.loadAssetList();

        //设置布局管理器
        mTCCRecyclerview.setHasFixedSize(true);
        mTCCRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TCCAssetAdapter(context);
        mTCCRecyclerview.setAdapter(adapter);

        // The listener is attached last, after assetRequest exists, since both refresh callbacks
        // use that request.
        mSpringView.setListener(this);
    }

    private void loadAssetList() {
        assetRequest = new SelectScoreRequest(context, 5);

        // Resetting pageIndex here makes the first load always start from page 1.
        pageIndex = 1;
        assetRequest.setPage(pageIndex);
        assetRequest.execute2(this, 0);
    }


    /**
     * Handles the back icon and the exchange button; the binding class routes both clicks here.
     */
    @OnClick({R.id.iv_back,R.id.ll_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_exchange:
                //提现TCC
                exchangeDialog = new CarryTCCDialog(context);
                exchangeDialog.setListener(this);
                exchangeDialog.show();
                break;
        }
    }


    //刷新
    @Override
    public void onRefresh() {
        // pageIndex goes back to 1 only when the refresh's rows arrive
        assetRequest.setPage(1);
        assetRequest.execute2(this, 1);
    }

    //加载更多
    @Override
    public void onLoadmore() {
        // For example, after the first load filled page 1, pageIndex is 2, so this asks for page
        // 2.
        assetRequest.setPage(pageIndex);
        assetRequest.execute2(this, 2);
    }

    @Override
    public void onError(Call call, Exception e, int id, int tag) {
        // Both spring animations are stopped before the tag picks which failure message to show.
        mSpringView.onFinishFreshAndLoad();
        switch (tag) {
            case 0:
                ToastUtils.showToast(context, "初始化列表失败");
                break;
            case 1:
                ToastUtils.showToast(context, "刷新列表失败");
                break;
            case 2:
                ToastUtils.showToast(context, "加载更多数据失败");
                break;
        }
    }

    @Override
    public void onResponse(Object response, int id, int tag) {
        handleScoreResult((SelectScoreResult)response, id, tag);
    }

    public void handleScoreResult(SelectScoreResult result, int id, int tag) {
        String return_code = result.getReturn_code();
        Log.i("TCCAsset", "result=" + result.toString());
        // The animations are stopped for every return code, not only on success.
        mSpringView.onFinishFreshAndLoad();

        if (return_code.equals("200")) {
            List<SelectScoreResult.Data.ScoreLog> logs = result.getData().getScore_log();
            // The balance label is updated whenever the code is 200, even if the page holds no
            // rows.
            String tcc = result.getData().getTcc();
            mTvTcc.setText(tcc);

            // An empty or missing page leaves the list and pageIndex untouched, so the next
            // load-more asks for the same page again.
            if (logs != null && logs.size() > 0) {
                if (tag == 2) {
                    adapter.addScoreLogs(logs);
                } else if (tag == 1 || tag == 0) {
                    adapter.setScoreLogs(logs);
                    // The initial load or a refresh replaces the list and resets the counter.
                    // Example: refresh rows set pageIndex to 1, and the increment below makes it
                    // 2; a load-more that returns rows appends them and moves it to 3.
                    pageIndex = 1;
                }
                pageIndex++;
            }
        } else if (return_code.equals("6001")) {
            // 其他地方登录
            LoginDialogUtils.showLoginDialog(this, result.getMsg());
        } else if (return_code.equals("6002")) {
            // token过期
            LoginDialogUtils.showLoginDialog(this, result.getMsg());
        } else if (return_code.equals("6003")) {
            // 判断是否登录
            LoginDialogUtils.showLoginDialog(this, result.getMsg());
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }

    }

    /**
     * Called by CarryTCCDialog with the entered address and amount. The server message is shown
     * whatever the return code, and only code 200 closes the dialog and this activity.
     */
    @Override
    public void onConfirm(String address, String count) {
        DrawTccRequest drawTccRequest = new DrawTccRequest(context, address, count);
        drawTccRequest.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                MsgBean bean = (MsgBean) response;
                handleResult(bean, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
            }

            public void handleResult(MsgBean bean, int id, int tag) {
                ToastUtils.showToast(context, bean.getMsg());
                // On success, a ValueHolder carrying "duihuan" is posted to the default EventBus
                // before the dialog closes.
                if (bean.getReturn_code().equals("200")) {
                    // 提现成功,发送事件
                    EventBus.getDefault().post(new ValueHolder("duihuan"));

                    // 将提示框消失
                    if (exchangeDialog != null) {
                        // hideKeyboard runs before dismiss so the input's keyboard goes away
                        // together with the dialog.
                        exchangeDialog.hideKeyboard();
                        exchangeDialog.dismiss();
                    }
                    TCCAssetActivity.this.finish();

                }
            }

        }, 0);
    }
}
