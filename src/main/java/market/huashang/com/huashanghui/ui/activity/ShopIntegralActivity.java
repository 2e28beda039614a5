/*
 * initList builds one SelectScoreRequest, and refresh and load-more reuse it, changing only its
 * page before each execute. The page field holds the next page to ask for, and only a successful
 * reply that brings rows moves it forward. Every reply, success or failure, stops the SpringView
 * animation. The help icon opens an HTML help dialog, and the handsel button opens
 * ZhuanZhangActivity.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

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

/**
 * Shows the shopping-points balance and its log with refresh and paging. This activity is the
 * callback for every request, and the tag tells them apart: 0 is initial, 1 is refresh, 2 is load
 * more.
 */
public class ShopIntegralActivity extends BaseActivity implements SpringView.OnFreshListener,BaseRequest.ResponseCallback {

	@BindView(R.id.iv_back)
	ImageView mIvBack;
	@BindView(R.id.tv_integral)
	TextView mTvIntegral;
	@BindView(R.id.bnt_handsel)
	Button mBntHandsel;
	@BindView(R.id.springView)
	SpringView mSpringView;
	@BindView(R.id.iv_help)
	ImageView mIvHelp;
	@BindView(R.id.white_recyclerview)
	RecyclerView mWhiteRecyclerview;
	private WhiteIntegralAdapter adapter;
	private SelectScoreRequest integralRequest;
	private Context context = this;
	/**
	 * Next page for load-more. Worked example: the initial load brings rows, so page becomes 2.
	 * Load-more of page 2 brings rows, so page becomes 3. A refresh that brings rows sets page to
	 * 1 and then moves it to 2.
	 */
	private int page = 1;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_integral;
	}

	@Override
	protected void initData() {
		mSpringView.setHeader(new DefaultHeader(context));
		mSpringView.setFooter(new DefaultFooter(context));
		mSpringView.setType(SpringView.Type.OVERLAP);
		mSpringView.setType(SpringView.Type.FOLLOW);
		// initList runs before the listener is attached, so integralRequest exists before any
		// refresh or load-more can use it.
		initList();
		mWhiteRecyclerview.setHasFixedSize(true);
		mWhiteRecyclerview.setLayoutManager(new LinearLayoutManager(context));
		adapter = new WhiteIntegralAdapter(context);
		mWhiteRecyclerview.setAdapter(adapter);
		mSpringView.setListener(this);

	}

	// 下拉刷新
	@Override
	public void onRefresh() {
		refreshList();
	}

	// 上拉加载更多
	@Override
	public void onLoadmore() {
		loadMore();
	}

	private void initList() {
		// onRestart also calls this method, so returning to the screen builds a new request and
		// starts again at page 1.
		integralRequest = new SelectScoreRequest(context,6);
		page = 1;
		integralRequest.setPage(page);
		integralRequest.execute2(this,0);
	}

	private void refreshList() {
		// page goes back to 1 only when the refresh's rows arrive
		integralRequest.setPage(1);
		integralRequest.execute2(this,1);
	}

	private void loadMore() {
		// Asks for the page left by the last successful reply. If that reply carried no rows, page
		// did not move, so the same page is asked for again.
		integralRequest.setPage(page);
	    integralRequest.execute2(this,2);
	}



	@OnClick({R.id.iv_back, R.id.iv_help, R.id.bnt_handsel})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_help:
			// The text goes to HelpDialog as an HTML string that includes a coloured font span.
			new HelpDialog(context,"购物积分","<html>" +
					"\t\t兑换创业积分时系统自动分配的积分,购物积分可到示例集市自营和线下示例集市实体消费." +
					"购物积分消费不再奖励积分" +
					"<font color ='#ff6701'> 一个购物积分=1元</font>" +
					" </html>").show();
			break;
			//转赠积分
		case R.id.bnt_handsel:
			startActivity(new Intent(context,ZhuanZhangActivity.class));
			break;
		}
	}

	@Override
	public void onError(Call call, Exception e, int id, int tag) {
		// Only the message depends on tag. Any other tag shows nothing.
		mSpringView.onFinishFreshAndLoad();
		switch (tag) {
			case 0:
				ToastUtils.showToast(context,"初始化列表失败");
				break;
			case 1:
				ToastUtils.showToast(context,"刷新列表失败");
				break;
			case 2:
				ToastUtils.showToast(context,"加载更多数据失败");
				break;
		}
	}

	@Override
	public void onResponse(Object response, int id, int tag) {
		// The cast expects the request to deliver a SelectScoreResult. Any other object throws
		// ClassCastException here.
		handleScoreResult((SelectScoreResult)response,id,tag);
	}

	/**
	 * 处理返回的积分信息
     */
	public void handleScoreResult(SelectScoreResult result, int id, int tag){
		String returnCode = result.getReturn_code();
		// Runs before the code check, so the refresh or load-more animation stops on every reply,
		// error codes included.
		mSpringView.onFinishFreshAndLoad();
		if (returnCode.equals("200")){
			List<SelectScoreResult.Data.ScoreLog> score_log = result.getData().getScore_log();
			String shopping = result.getData().getShopping();
			// The balance text is updated on every "200" reply, even when the log list comes back
			// empty.
			mTvIntegral.setText(shopping);
			// A null or empty list leaves both the adapter and page unchanged, so a refresh that
			// returns no rows keeps the old rows on screen.
			if (score_log != null && score_log.size() > 0) {
				if (tag == 2) {
					adapter.addScoreLogs(score_log);
				} else if (tag == 1 || tag == 0) {
					// Tags 0 and 1 replace the list, so a refresh drops earlier pages.
					adapter.replaceScoreLogs(score_log);
					page = 1;
				}
				// Runs after either branch. Because the replace branch first sets page to 1, an
				// initial load or refresh that brings rows always leaves page at 2.
				page++;
			}
		} else if (returnCode.equals("6001")) {
			LoginDialogUtils.showLoginDialog(ShopIntegralActivity.this, result.getMsg());
		} else if (returnCode.equals("6002")) {
			LoginDialogUtils.showLoginDialog(ShopIntegralActivity.this, result.getMsg());
		} else if (returnCode.equals("6003")) {
			LoginDialogUtils.showLoginDialog(ShopIntegralActivity.this, result.getMsg());
		} else {
			ToastUtils.showToast(context, result.getMsg());
		}
	}


	@Override
	protected void onRestart() {
		// Reloads from page 1 whenever the activity comes back from being stopped, for example
		// when the user returns from ZhuanZhangActivity.
		super.onRestart();
		initList();
	}
}
