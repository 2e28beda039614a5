/*
 * Shows the user's white-score balance and a paged log of score entries in a pull-to-refresh list.
 * initData builds the list and starts the first load, pulling down calls onRefresh and pulling up
 * calls onLoadmore. All three send the same SelectScoreRequest with a different tag. The activity
 * receives each response, and handleResult uses the tag and the response code to replace or append
 * rows, update the balance and advance pageNo. The help icon opens a dialog explaining the score.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.WhiteIntegralAdapter;
import market.huashang.com.huashanghui.request.SelectScoreRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.SelectScoreResult;
import market.huashang.com.huashanghui.dialog.HelpDialog;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class WhiteIntegralActivity extends BaseActivity implements SpringView.OnFreshListener, BaseRequest.ResponseCallback {


    private WhiteIntegralAdapter integralAdapter;
    private SelectScoreRequest scoreModel;
    /**
     * Next page that loadMoreData asks for; it starts at 1 and moves up after each response with
     * rows.
     */
    private int pageNo = 1;
    private Context context = this;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.springView)
    SpringView mSpringView;
    @BindView(R.id.white_recyclerview)
    RecyclerView mWhiteRecyclerview;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.iv_help)
    ImageView mIvHelp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_white_integral;
    }
    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(context));
        mSpringView.setFooter(new DefaultFooter(context));
        mSpringView.setType(SpringView.Type.OVERLAP);
        // The second setType replaces the first, leaving FOLLOW as the type.
        mSpringView.setType(SpringView.Type.FOLLOW);
        loadFirstPage();
        mWhiteRecyclerview.setHasFixedSize(true);
        mWhiteRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        integralAdapter = new WhiteIntegralAdapter(context);
        mWhiteRecyclerview.setAdapter(integralAdapter);

        // The listener is set last, so pulls are handled only once the adapter exists.
        mSpringView.setListener(this);
    }

    // 刷新列表
    @Override
    public void onRefresh() {
        refreshData();
    }

    // 加载下一页
    @Override
    public void onLoadmore() {
        loadMoreData();
    }
    private void loadFirstPage(){
        // The tag tells responses apart: 0 is the first load, 1 a refresh, 2 load more.
        // onError and handleResult both branch on it.
        scoreModel = new SelectScoreRequest( context, 2);
        pageNo = 1;
        scoreModel.setPage(pageNo);
        scoreModel.execute2(this,0);
    }
    private void refreshData(){
        // pageNo goes back to 1 only when the refresh's rows arrive
        scoreModel.setPage(1);
        scoreModel.execute2(this,1);
    }

    private void loadMoreData(){
        // After a load with rows, pageNo already points one past the last page shown.
        scoreModel.setPage(pageNo);
        scoreModel.execute2( this,2);
    }

    @Override
    public void onResponse(Object response, int id, int tag) {
        handleResult((SelectScoreResult)response,id,tag);
    }

    @Override
    public void onError(Call call, Exception e, int id, int tag) {
        // The pull animation is stopped on every error, before the tag-specific message.
        mSpringView.onFinishFreshAndLoad();
        switch (tag){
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

    public void handleResult(SelectScoreResult response, int id,int tag){

        String code = response.getReturn_code();
        Log.i("dev","返回="+response.toString());
        // Stopping the header and footer first means every response ends the pull animation,
        // whatever its code.
        mSpringView.onFinishFreshAndLoad();
       if (code.equals("200")){
            List<SelectScoreResult.Data.ScoreLog> scoreLog = response.getData().getScore_log();
            String white = response.getData().getWhite();
            // The balance is updated on every successful response, even one with no rows.
            mTvIntegral.setText(white);
            if (scoreLog != null && scoreLog.size() > 0){
                // Tag 2 appends to the list; tags 0 and 1 replace it.
                if (tag == 2){
                    integralAdapter.addScoreLogs(scoreLog);
                }else if (tag ==1||tag==0){
                    integralAdapter.replaceScoreLogs(scoreLog);
                    pageNo = 1;
                }

                // For example, a first load with rows sets pageNo to 1 and then 2; load more then
                // asks for page 2 and, with rows, moves to 3. A load more with no rows leaves
                // pageNo unchanged, so the next pull asks for the same page again.
                pageNo++;
            } else if (tag == 1) {
                // an empty refresh empties the list
                integralAdapter.replaceScoreLogs(new ArrayList<SelectScoreResult.Data.ScoreLog>());
                pageNo = 1;
            }

        }else if (code.equals("6001")){
            // Codes 6001, 6002 and 6003 each open the login dialog with the server message; any
            // other code shows it as a toast.
            LoginDialogUtils.showLoginDialog(this, response.getMsg());
       }else if (code.equals("6002")){
           LoginDialogUtils.showLoginDialog(this, response.getMsg());
       }else if (code.equals("6003")){
           LoginDialogUtils.showLoginDialog(this, response.getMsg());
       }else {

            ToastUtils.showToast(context, response.getMsg());
        }


    }

    @OnClick({R.id.iv_back, R.id.iv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
                // The dialog text is HTML, with the last phrase set in an orange font.
                HelpDialog helpDialog = new HelpDialog(context, "白积分", "<html>" +
                        "\t\t会员在示例网店和示例合作商家消费,示例公司奖励给会员的积分叫白积分" +
                        "<font color ='#ff6701'> " +
                        "一个白积分=1分" +
                        "</font> " +
                        "</html>");
                helpDialog.show();
                break;
        }
    }
}
