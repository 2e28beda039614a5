/*
 * Lists the user's bank cards and hands the tapped card back to the page that opened it. onStart
 * calls initData, which fetches the list with MyBankListRequest and, on a "200" reply, installs a
 * new ChoseBankAdapter. A tap puts the card's id, logo, bank name and full number into the result
 * Intent under the keys CarryMoneyActivity reads, then finishes. The add button opens
 * AddBankCardActivity; because onStart reloads the list, a card added there appears when the user
 * returns.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.ChoseBankAdapter;
import market.huashang.com.huashanghui.request.MyBankListRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MyBankListBean;
import market.huashang.com.huashanghui.utils.DividerItemDecoration;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class ChoseBankCardActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_add_bank)
    ImageView mIvAddBank;
    private Context mContext = this;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_bank_card;
    }

    @Override
    protected void initData() {
        // Runs again on every onStart, so each visit rebuilds the list from a fresh server reply.
        new MyBankListRequest(mContext).execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                handleResponse((MyBankListBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(mContext, "网络繁忙,请稍后再试");
            }

            public void handleResponse(MyBankListBean response, int id, int tag) {
                String return_code = response.getReturn_code();
                if (return_code.equals("200")) {
                    MyBankListBean.DataBean data = response.getData();
                    final List<MyBankListBean.DataBean.ListBean> list = data.getList();

                    //RecyclerView布局风格
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    //列表分割线, 每次加载只需一条
                    if (mRecyclerView.getItemDecorationCount() == 0) {
                        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
                    }
                    // A new adapter replaces the previous one on each load, and its item click
                    // listener is set on that new adapter.
                    ChoseBankAdapter adapter = new ChoseBankAdapter(mContext, list);
                    mRecyclerView.setAdapter(adapter);

                    adapter.setOnItemClickListener(new ChoseBankAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {


                            // position indexes the same list object passed to the adapter,
                            // captured here as final.
                            MyBankListBean.DataBean.ListBean listBean = list.get(position);
                            final String bankLogo = listBean.getBank_logo();
                            String bankName = listBean.getBank();
                            String cardNumber = listBean.getCard();
                            // The card's id is returned under the key "type", which
                            // CarryMoneyActivity stores and sends with the withdrawal.
                            String bankType = listBean.getId();

                            Intent intent = new Intent();
                            intent.putExtra("type",bankType);
                            intent.putExtra("bank_logo",bankLogo);
                            intent.putExtra("bankName",bankName);
                            intent.putExtra("cardNumber",cardNumber);

                            // The caller checks only that the Intent is non-null, not the result
                            // code.
                            setResult(RESULT_CANCELED,intent);
                            finish();

                        }
                    });

                } else if (return_code.equals("6001")) {
                    LoginDialogUtils.showLoginDialog(ChoseBankCardActivity.this, response.getMsg());
                } else if (return_code.equals("6002")) {
                    LoginDialogUtils.showLoginDialog(ChoseBankCardActivity.this, response.getMsg());
                } else if (return_code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog(ChoseBankCardActivity.this, response.getMsg());
                } else {
                    ToastUtils.showToast(mContext, response.getMsg());
                }
            }
        }, 0);

    }

    @OnClick({R.id.iv_back, R.id.iv_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_bank:
                startActivity(new Intent(mContext, AddBankCardActivity.class));
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }
}
