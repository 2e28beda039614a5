/*
 * Shows the user's score balance and a paged score log in a RecyclerView inside a pull-to-refresh
 * SpringView, and lets the user exchange score through CovertDialog. One SelectScoreRequest loader
 * serves the first load, refresh and load more; tags 0, 1 and 2 tell them apart when they come
 * back to onResponse and onError. handleScoreResult updates the balance, fills the adapter and
 * advances pageIndex. onExchange sends one of two exchange requests and, on success, posts a
 * "duihuan" event and closes the screen. onRestart reloads the list from page 1.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.WhiteIntegralAdapter;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.request.SelectScoreRequest;
import market.huashang.com.huashanghui.request.GetConvertRemainRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.ConvertTccRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.bean.SelectScoreResult;
import market.huashang.com.huashanghui.dialog.CovertDialog;
import market.huashang.com.huashanghui.dialog.HelpDialog;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PioneerIntegralActivity extends BaseActivity implements SpringView.OnFreshListener, BaseRequest.ResponseCallback, CovertDialog.OnExchangeListener {


    private Context context = this;
    /**
     * Next page to request. It starts at 1, is reset to 1 on load and refresh, and grows by one
     * only after a page that returned entries.
     */
    private int pageIndex = 1;
    private WhiteIntegralAdapter adapter;
    @BindView(R.id.springView)
    SpringView mSpringView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_help)
    ImageView mIvHelp;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.integral_recyclerview)
    RecyclerView mIntegralRecyclerview;
    private CovertDialog covertDialog;
    /**
     * Balance parsed from the last successful response; it is handed to CovertDialog when the
     * exchange row is tapped, and stays 0 until a response arrives.
     */
    private float score;
    /**
     * Created in loadScoreLog and reused by refresh and load more, which only change its page
     * before executing.
     */
    private SelectScoreRequest scoreLogLoader;
    @BindView(R.id.bnt_duihuan)
    Button mBntDuihuan;

    /**
     * Only the score-log requests use this activity as callback, so every response here is a
     * SelectScoreResult.
     */
    @Override
    public void onResponse(Object response, int id, int tag) {
        handleScoreResult((SelectScoreResult) response, id, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pioneer_integral;
    }

    @Override
    protected void initData() {
        //设置SpringView的头部和底部
        mSpringView.setHeader(new DefaultHeader(context));
        mSpringView.setFooter(new DefaultFooter(context));

        //设置默认样式
        mSpringView.setType(SpringView.Type.OVERLAP);
        // The second setType call replaces the first, so FOLLOW is the type in effect.
        mSpringView.setType(SpringView.Type.FOLLOW);

        loadScoreLog();

        // 设置recyclerView的布局
        mIntegralRecyclerview.setHasFixedSize(true);
        mIntegralRecyclerview.setLayoutManager(new LinearLayoutManager(context));


        adapter = new WhiteIntegralAdapter(context);
        mIntegralRecyclerview.setAdapter(adapter);
        // The listener is registered after loadScoreLog has created the loader, so a pull gesture
        // finds the loader already set.
        mSpringView.setListener(this);

    }

    @Override
    public void onRefresh() {
        refreshScoreLog();
    }

    @Override
    public void onLoadmore() {
        loadMoreScoreLog();
    }

    /**
     * 初始化积分列表
     */
    private void loadScoreLog() {
        // Tag 0 marks the first load; onError and handleScoreResult tell tags 0, 1 and 2 apart.
        scoreLogLoader = new SelectScoreRequest(context, 3);
        pageIndex = 1;
        scoreLogLoader.setPage(pageIndex);
        scoreLogLoader.execute2(this, 0);
    }

    /**
     * 刷新积分列表
     */
    private void refreshScoreLog() {
        pageIndex = 1;
        scoreLogLoader.setPage(pageIndex);
        scoreLogLoader.execute2(this, 1);
    }

    /**
     * 加载更多积分列表
     */
    private void loadMoreScoreLog() {
        scoreLogLoader.setPage(pageIndex);
        scoreLogLoader.execute2(this, 2);
    }

    @Override
    public void onError(Call call, Exception e, int id, int tag) {

        // Only shows a toast chosen by tag; the list, balance and pageIndex are left as they were.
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

    /**
     * Ends the SpringView refresh or load animation first, whatever the return code, then acts on
     * the code. "200" updates the data, "6001" to "6003" open the login dialog with the server
     * message, and any other code shows that message as a toast.
     */
    public void handleScoreResult(SelectScoreResult data, int id, int tag) {

        String return_code = data.getReturn_code();
        mSpringView.onFinishFreshAndLoad();
        if (return_code.equals("200")) {
            //解析数据
            List<SelectScoreResult.Data.ScoreLog> scoreLogs = data.getData().getScore_log();
            String red = data.getData().getRed();
            // The balance text is parsed as a float, so "12.5" becomes 12.5f for the exchange
            // dialog, while the text view shows the string as sent.
            score = Float.parseFloat(red);
            mTvIntegral.setText(red);
            // An empty or missing log list changes nothing in the adapter and leaves pageIndex as
            // is. Tag 2 appends to the current rows, while tags 0 and 1 replace them with the
            // first page.
            if (scoreLogs != null && scoreLogs.size() > 0) {
                if (tag == 2) {
                    adapter.addScoreLogs(scoreLogs);
                } else if(tag == 1 || tag == 0) {
                    adapter.replaceScoreLogs(scoreLogs);
                }
                pageIndex++;
            }
        } else if (return_code.equals("6001")) {
            LoginDialogUtils.showLoginDialog(this, data.getMsg());
        } else if (return_code.equals("6002")) {
            LoginDialogUtils.showLoginDialog(this, data.getMsg());
        } else if (return_code.equals("6003")) {
            LoginDialogUtils.showLoginDialog(this, data.getMsg());
        } else {
            ToastUtils.showToast(context, data.getMsg());
        }


    }


    @OnClick({R.id.iv_back, R.id.iv_help, R.id.ll_exchange, R.id.bnt_duihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
                HelpDialog helpDialog = new HelpDialog(context, "创业积分", "<html>\t\t系统每天自动将白积分按照速率X积分单元所兑换的积分<font color ='#ff6701'> " + "一个创业积分=1分</font> </html>");
                helpDialog.show();
                break;
            case R.id.ll_exchange:
                // The dialog gets the balance from the last successful load and reports back
                // through onExchange.
                covertDialog = new CovertDialog(context, score);
                covertDialog.setListener(this);
                covertDialog.show();
                break;
            case R.id.bnt_duihuan:
                startActivity(new Intent(context, DuiHuanActivity.class));
                break;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Builds a fresh loader and reloads from page 1 with tag 0, so the list is replaced on
        // return.
        loadScoreLog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onExchange(int count, int selectIndex) {

        // selectIndex 0 and 1 choose the request; any other value sends nothing.
        if (selectIndex == 0) {
            // The count is sent as its decimal string, so 50 becomes "50".
            GetConvertRemainRequest remainRequest = new GetConvertRemainRequest(context, String.valueOf(count));
            remainRequest.execute2(new BaseRequest.ResponseCallback() {
                @Override
                public void onResponse(Object response, int id, int tag) {
                    handleResult((MsgBean) response, id, tag);
                }

                @Override
                public void onError(Call call, Exception e, int id, int tag) {
                    ToastUtils.showToast(context, "服务器忙,请稍后再试" + call.toString());
                }

                // Every response shows the server message. Only return code "200" also posts the
                // "duihuan" ValueHolder on the default EventBus, hides the dialog's keyboard,
                // dismisses the dialog and finishes this activity.
                public void handleResult(MsgBean data, int id, int tag) {

                    ToastUtils.showToast(context, data.getMsg());
                    if (data.getReturn_code().equals("200")) {
                        EventBus.getDefault().post(new ValueHolder("duihuan"));
                        if (covertDialog != null) {
                            covertDialog.hideKeyboard();
                            covertDialog.dismiss();
                        }
                        finish();
                    }

                }
            }, 0);
        } else if (selectIndex == 1) {

            // Same flow as the branch above but with ConvertTccRequest; its response handling is
            // identical.
            ConvertTccRequest convertTccRequest = new ConvertTccRequest(context, String.valueOf(count));
            convertTccRequest.execute2(new BaseRequest.ResponseCallback() {
                @Override
                public void onResponse(Object response, int id, int tag) {
                    handleResult((MsgBean) response, id, tag);
                }

                @Override
                public void onError(Call call, Exception e, int id, int tag) {
                    ToastUtils.showToast(context, "服务器忙,请稍后再试" + call.toString());
                }

                public void handleResult(MsgBean data, int id, int tag) {

                    ToastUtils.showToast(context, data.getMsg());
                    if (data.getReturn_code().equals("200")) {
                        EventBus.getDefault().post(new ValueHolder("duihuan"));
                        if (covertDialog != null) {
                            covertDialog.hideKeyboard();
                            covertDialog.dismiss();
                        }
                        finish();
                    }

                }
            }, 0);

        }


    }
}
