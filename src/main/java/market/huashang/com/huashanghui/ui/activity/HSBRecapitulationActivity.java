/*
 * Lists score log rows and the current balance fetched through a SelectScoreRequest, and lets the
 * user pull down to refresh or pull up for more. loadInitialData, refreshData and loadMoreData all
 * issue the request on the shared scoreLoader with tags 0, 1 and 2, and onResponse and onError
 * branch on that tag. page holds the next page to ask for and advances only when a non-empty list
 * comes back. Taps go through onViewClicked, where the ll_getmoney row checks saved identity and
 * bank-card state before opening CarryMoneyDialog. That dialog's onWithdraw callback posts a
 * DrawRequest and closes the screen on success.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.adapter.MyHSBAdapter;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.bean.SelectScoreResult;
import market.huashang.com.huashanghui.dialog.CarryMoneyDialog;
import market.huashang.com.huashanghui.dialog.ConfirmDialog;
import market.huashang.com.huashanghui.dialog.HelpDialog;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.DrawRequest;
import market.huashang.com.huashanghui.request.SelectScoreRequest;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/*
 * 流水
 */
public class HSBRecapitulationActivity extends BaseActivity implements SpringView.OnFreshListener, BaseRequest.ResponseCallback,CarryMoneyDialog.OnWithdrawListener{

    @BindView(R.id.white_recyclerview)
    RecyclerView mWhiteRecyclerview;
    @BindView(R.id.bnt_into_money)
    Button mBntIntoMoney;
    @BindView(R.id.bnt_out_money)
    Button mBntOutMoney;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_help)
    ImageView mIvHelp;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.springView)
    SpringView mSpringView;

    private Context context = this;
    private MyHSBAdapter adapter;
    /**
     * One request object serves the initial, refresh and load-more calls, changing only its page;
     * loadInitialData replaces it with a new one.
     */
    private SelectScoreRequest scoreLoader;
    /**
     * Next page for load-more. Example: the initial load returns rows, so page goes from 1 to 2; a
     * load-more then asks for page 2 and, if rows come back, sets page to 3.
     */
    private int page = 1;
    /**
     * Balance text from the last successful response; it is null until one arrives and is passed
     * as-is to CarryMoneyDialog.
     */
    private String money;
    /**
     * Kept so onWithdraw's success callback can hide this dialog's keyboard and dismiss it.
     */
    private CarryMoneyDialog carryMoneyDialog;
    @BindView(R.id.ll)
    LinearLayout mLl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hsb_recapitulation;
    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(context));
        mSpringView.setFooter(new DefaultFooter(context));
        mSpringView.setType(SpringView.Type.OVERLAP);
        mSpringView.setType(SpringView.Type.FOLLOW);

        loadInitialData();

        mWhiteRecyclerview.setHasFixedSize(true);
        mWhiteRecyclerview.setLayoutManager(new LinearLayoutManager(this.context));
        this.adapter = new MyHSBAdapter(this.context);
        mWhiteRecyclerview.setAdapter(adapter);

        // Registered after loadInitialData so scoreLoader exists before a pull gesture can call
        // onRefresh() or onLoadmore().
        mSpringView.setListener(this);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadmore() {
        loadMoreData();
    }

    private void loadInitialData() {
        this.page = 1;
        // Builds a fresh loader with the constant 4 and page 1; tag 0 marks the response as the
        // initial load.
        this.scoreLoader = new SelectScoreRequest(this.context, 4);
        this.scoreLoader.setPage(page);
        this.scoreLoader.execute2(this, 0);
    }

    private void refreshData() {
        // page goes back to 1 only when the refresh's rows arrive
        this.scoreLoader.setPage(1);
        this.scoreLoader.execute2(this, 1);
    }

    /**
     * Requests the current page with tag 2, so the returned rows are appended instead of replacing
     * the list.
     */
    private void loadMoreData() {
        this.scoreLoader.setPage(page);
        this.scoreLoader.execute2(this, 2);
    }

    @Override
    public void onError(Call call, Exception e, int id, int tag) {
        // Stops both the header and footer animations first, whichever load failed; an unexpected
        // tag gets no toast.
        mSpringView.onFinishFreshAndLoad();
        switch (tag) {
            case 0:
                ToastUtils.showToast(this.context, "初始化列表失败");
                break;
            case 1:
                ToastUtils.showToast(this.context, "刷新列表失败");
                break;
            case 2:
                ToastUtils.showToast(this.context, "加载更多数据失败");
                break;
        }
    }

    @Override
    public void onResponse(Object response, int id, int tag) {
        // Assumes every response on this callback is a SelectScoreResult; any other type throws
        // ClassCastException.
        handleScoreResult((SelectScoreResult) response, id, tag);
    }

    /**
     * onFinishFreshAndLoad runs before any branch, so the spinner stops for every server code. On
     * 200 the balance label updates even when the list is empty. With non-empty rows, tag 2
     * appends, while tags 0 and 1 replace the list and reset page to 1, after which page++ leaves
     * 2. Empty rows change neither the list nor page, so a refresh keeps the old rows and a
     * load-more at the end asks for the same page next time.
     */
    public void handleScoreResult(SelectScoreResult result, int id, int tag) {
        String code = result.getReturn_code();
        mSpringView.onFinishFreshAndLoad();
        if (code.equals("200")) {
            List<SelectScoreResult.Data.ScoreLog> scoreLogs = result.getData().getScore_log();
            money=result.getData().getMoney();
            mTvIntegral.setText(money);
            if (scoreLogs != null && scoreLogs.size() > 0) {
                if (tag == 2) {
                    adapter.addScoreLogs(scoreLogs);
                } else if (tag == 1 || tag == 0) {
                    adapter.setScoreLogs(scoreLogs);
                    page = 1;
                }
                page++;
            }
        } else if (code.equals("6001")) {
            LoginDialogUtils.showLoginDialog(this,result.getMsg());
        } else if (code.equals("6002")) {
            LoginDialogUtils.showLoginDialog(this,result.getMsg());
        } else if (code.equals("6003")) {
            LoginDialogUtils.showLoginDialog(this,result.getMsg());
        } else {
            ToastUtils.showToast(this.context, result.getMsg());
        }

    }


    @OnClick({R.id.ll_getmoney,R.id.iv_back, R.id.iv_help, R.id.bnt_into_money, R.id.bnt_out_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_getmoney:
                // A card_id_state of "0" sends the user to IDCardActivity through a confirm
                // dialog; any other value moves on to the bank-card check.
                String realname=PreferenceUtils.getString2(context,"card_id_state");
                Log.i("devlog","实名状态=="+realname);
                if(realname.equals("0")){
                    final ConfirmDialog dialog = new ConfirmDialog(context, "您还未实名认证,请先认证","认证");
                    dialog.setYesOnclickListener(new ConfirmDialog.YesClickListener() {
                        @Override
                        public void onYesClick() {
                            Intent intent = new Intent(context, IDCardActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.setNoOnclickListener(new ConfirmDialog.NoClickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else{
                    String number=PreferenceUtils.getString2(context,"card_num");
                    Log.i("devlog","银行卡数=="+number);
                    // card_num must be a decimal integer string, or parseInt throws
                    // NumberFormatException. Zero cards opens AddBankCardActivity; otherwise the
                    // withdraw dialog opens with the last known balance, which is null if no load
                    // has succeeded.
                    int num=Integer.parseInt(number);
                    if(num==0){
                        Intent intent =new Intent(context, AddBankCardActivity.class);
                        startActivity(intent);
                    }else{
                        carryMoneyDialog = new CarryMoneyDialog(context,money);
                        // Registers this activity so that confirming in the dialog calls
                        // onWithdraw.
                        carryMoneyDialog.setListener(this);
                        carryMoneyDialog.show();
                    }
                }
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_help:
                // The help dialog takes a title and an HTML string; the font tag colors the
                // closing sentence.
                HelpDialog dialog = new HelpDialog(context,"示例钱包","<html>\t\t" +
                        "示例公司针对示例会员所发行的可在线上线下进行交易的虚拟货币,通过创业积分的兑换而来。" +
                        "<font color ='#ff6701'> 一个示例币=1元人民币</font>" +
                        " </html>");
                dialog.show();
                break;
            case R.id.bnt_into_money:
                Intent intent1 =new Intent(context, IntoMoneyActivity.class);
                startActivity(intent1);
                break;
            case R.id.bnt_out_money:
                Intent intent =new Intent(context, CarryMoneyActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs when the activity comes back after being stopped, such as on return from the screens
     * started above. It reloads from page 1 so the balance and list reflect changes made there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadInitialData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind can only find the @BindView views once the content view is set, and here it follows
        // super.onCreate; the fields stay null until it returns.
        ButterKnife.bind(this);

    }

    @Override
    public void onWithdraw(String amount,String bankId) {
        // Sends amount and bankId with a fixed "1"; the anonymous callback below handles the
        // reply.
        DrawRequest request = new DrawRequest(context,amount,bankId,"1");
        request.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                handleResult((MsgBean) response,id,tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
            }

            public void handleResult(MsgBean result, int id, int tag) {
                // The server message is shown for every reply. On 200, a ValueHolder("duihuan")
                // event goes to the default EventBus for subscribers elsewhere. The dialog's
                // keyboard is then hidden and the dialog dismissed before finish(), because a
                // dialog still showing when its activity goes away leaks its window.
                ToastUtils.showToast(context, result.getMsg());
                if(result.getReturn_code().equals("200")){
                    EventBus.getDefault().post(new ValueHolder("duihuan"));
                    if(carryMoneyDialog!=null){
                        carryMoneyDialog.hideKeyboard();
                        carryMoneyDialog.dismiss();
                    }
                    finish();
                }
            }
        }, 0);
    }
}
