/*
 * Shows an order's number and price from the launching intent, loads the user's bound cards into a
 * list, and pays the order with whichever card is tapped. initData reads the extras into orderNo
 * and the two text views, then calls loadBankCards. The list gets its adapter only when that
 * response has return code "200", with this activity as click listener, so onItemClick cannot fire
 * before the card list has loaded. onItemClick sends orderNo with the tapped card's bind id and,
 * on "200", opens ConfirmPayActivity with the order id and price from the response. The two
 * add-card rows pass orderNo on to their own screens.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.ChoseCardPayAdapter;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.BindCardPayRequest;
import market.huashang.com.huashanghui.request.GetBankCardsRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.AlreadyBindCardBean;
import market.huashang.com.huashanghui.bean.BindCardPayBean;
import market.huashang.com.huashanghui.utils.DividerItemDecoration;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class RongbaoPayActivity extends BaseActivity implements ChoseCardPayAdapter.OnItemClickListener {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_add_bank)
    ImageView mIvAddBank;
    @BindView(R.id.iv_add_credit_card)
    ImageView mIvAddCreditCard;
    @BindView(R.id.rl_add_bank)
    RelativeLayout mRlAddBank;
    @BindView(R.id.rl_add_credit_card)
    RelativeLayout mRlAddCreditCard;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Held as a field so the anonymous callbacks can use the activity as the Context for toasts,
     * requests and intents.
     */
    private Context context = this;
    /**
     * Order number from the launching intent, read by both add-card clicks and sent with every
     * card payment request; it stays null if the extra was absent.
     */
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rongbao_pay;
    }

    @Override
    protected void initData() {
        // These keys must match the ones the launching screen puts; a missing extra gives null
        // here, and setText(null) leaves the view empty.
        orderNo = getIntent().getStringExtra("mDingdanhao");
        String yuan = getIntent().getStringExtra("mYuan");
        mTvOrderNumber.setText(orderNo);
        mTvPrice.setText(yuan);

        loadBankCards();
    }

    //绑定成功的银行卡的列表
    private void loadBankCards() {
        // The trailing 0 is passed as the request tag; neither handler below reads id or tag.
        new GetBankCardsRequest(context).execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {

                // The cast assumes this request delivers an AlreadyBindCardBean; any other
                // response type throws ClassCastException here.
                handleBindCardsResponse((AlreadyBindCardBean) response, id, tag);

            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {

                ToastUtils.showToast(context, "服务器忙,请稍后再试");
            }

            private void handleBindCardsResponse(AlreadyBindCardBean response, int id, int tag) {

                String return_code = response.getReturn_code();
                // The code is compared as a string, so a null return_code throws before any branch
                // runs.
                if (return_code.equals("200")) {

                    List<AlreadyBindCardBean.DataBean.CardListBean> cardList = response.getData().getCard_list();

                    // The list is configured only on this success branch, so it stays empty if the
                    // first response carries any other code.
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                    mRecyclerView.addItemDecoration(new DividerItemDecoration(
                            context, LinearLayoutManager.VERTICAL));

                    // The adapter gets the cards exactly as the server returned them and reports
                    // taps back through onItemClick with a card's bind id.
                    ChoseCardPayAdapter adapter = new ChoseCardPayAdapter(context, cardList);
                    mRecyclerView.setAdapter(adapter);

                    adapter.setOnItemClickListener(RongbaoPayActivity.this);

                } else if (return_code.equals("6001")) {
                    // Codes 6001, 6002 and 6003 each open the login dialog with the server's
                    // message; 1000 and every other code only show that message as a toast.
                    LoginDialogUtils.showLoginDialog(RongbaoPayActivity.this, response.getMsg());
                } else if (return_code.equals("6002")) {
                    LoginDialogUtils.showLoginDialog(RongbaoPayActivity.this, response.getMsg());
                } else if (return_code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog(RongbaoPayActivity.this, response.getMsg());
                } else if (return_code.equals("1000")) {
                    ToastUtils.showToast(context, response.getMsg());
                } else {
                    ToastUtils.showToast(context, response.getMsg());
                }
            }
        }, 0);
    }

    /**
     * All three views share this one handler and are told apart by their id.
     */
    @OnClick({R.id.iv_back, R.id.rl_add_bank, R.id.rl_add_credit_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_add_bank:
                //添加借记卡快捷支付
                Intent intent = new Intent(context, AddBankCardPayActivity.class);
                // Both add-card screens receive the order number under the same key, mOrder_no.
                intent.putExtra("mOrder_no", orderNo);
                startActivity(intent);
                break;
            case R.id.rl_add_credit_card:
                //添加信用卡快捷支付
                Intent intent1 = new Intent(context, AddCreditCardActivity.class);
                intent1.putExtra("mOrder_no", orderNo);
                startActivity(intent1);
                break;
        }

    }

    @Override
    public void onItemClick(String bind_id) {

        // The fixed "4" is sent together with the order number and the tapped card's bind id; the
        // response is routed through the same return-code branches as the card list.
        new BindCardPayRequest(context, "4", orderNo, bind_id).execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                // The cast assumes a BindCardPayBean; the branches below mirror those for the card
                // list.
                handleBindCardPayResponse((BindCardPayBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {

                ToastUtils.showToast(context, "服务器繁忙,请稍后重试");
            }

            private void handleBindCardPayResponse(BindCardPayBean response, int id, int tag) {
                String return_code = response.getReturn_code();
                if (return_code.equals("200")) {
                    String bindId = response.getData().getBind_id();
                    String jiage = response.getData().getJiage();
                    String orderid = response.getData().getOrderid();

                    // The confirm screen gets the order id the server returned, not orderNo, under
                    // mOrder_no, plus the returned price under jiage.
                    Intent intent = new Intent(context, ConfirmPayActivity.class);
                    intent.putExtra("mOrder_no", orderid);
                    intent.putExtra("jiage", jiage);
                    startActivity(intent);

                } else if (return_code.equals("6001")) {
                    LoginDialogUtils.showLoginDialog(RongbaoPayActivity.this, response.getMsg());
                } else if (return_code.equals("6002")) {
                    LoginDialogUtils.showLoginDialog(RongbaoPayActivity.this, response.getMsg());
                } else if (return_code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog(RongbaoPayActivity.this, response.getMsg());
                } else {
                    // Any code outside 200 and the three login codes only shows the server's
                    // message.
                    ToastUtils.showToast(context, response.getMsg());
                }
            }

        }, 0);

    }


}
