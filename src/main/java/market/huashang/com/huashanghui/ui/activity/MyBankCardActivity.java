/*
 * Lists the user's bank cards and leads to adding one. A MyBankListRequest is sent from initData
 * and again on every onStart, and its callback either fills the RecyclerView with a new
 * MyBankCardAdapter or handles the failure: codes 6001, 6002 and 6003 open the login dialog, any
 * other code toasts the server's message, and a transport error toasts a fixed message. The add
 * button checks the stored card_id_state preference and opens AddBankCardActivity when it is "1";
 * otherwise it shows a ConfirmDialog whose yes button starts IDCardActivity.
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
import market.huashang.com.huashanghui.adapter.MyBankCardAdapter;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.MyBankListRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MyBankListBean;
import market.huashang.com.huashanghui.dialog.ConfirmDialog;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class MyBankCardActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_add_bank)
    ImageView mIvAddBank;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * The activity itself, kept in a field so the anonymous callbacks and dialog listeners can
     * pass it without qualifying this.
     */
    private Context context = this;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initData() {
        loadBankCards();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible again, for example after returning
        // from AddBankCardActivity, so the list is fetched anew and a newly bound card shows up.
        loadBankCards();
    }

    private void loadBankCards() {
        MyBankListRequest request = new MyBankListRequest(context);
        // Tag 0 is passed through to the callbacks, but this screen sends only one kind of request
        // and never reads it.
        request.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                handleBankResult((MyBankListBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context, "\u670d\u52a1\u5668\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5");
            }

            public void handleBankResult(MyBankListBean bankListBean, int id, int tag) {
                // The code is compared as a string with equals, so a response without a
                // return_code would throw NullPointerException here.
                String return_code = bankListBean.getReturn_code();
                if (return_code.equals("200")) {
                    List<MyBankListBean.DataBean.ListBean> list = bankListBean.getData().getList();
                    // Every successful response builds a new layout manager and adapter instead of
                    // updating the old ones, so each reload replaces the whole list.
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                    MyBankCardAdapter adapter = new MyBankCardAdapter(context, list);
                    mRecyclerView.setAdapter(adapter);
                } else if (return_code.equals("6001")) {
                    LoginDialogUtils.showLoginDialog (MyBankCardActivity.this, bankListBean.getMsg());
                } else if (return_code.equals("6002")) {
                    LoginDialogUtils.showLoginDialog (MyBankCardActivity.this, bankListBean.getMsg());
                } else if (return_code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog (MyBankCardActivity.this, bankListBean.getMsg());
                } else {
                    // Any other code shows the server's own message as a toast.
                    ToastUtils.showToast(context, bankListBean.getMsg());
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
                onAddBankClick();
                break;
        }
    }


    private void onAddBankClick() {
        // Only the exact string "1" counts as verified. Any other stored value takes the identity
        // verification branch.
        String card_state = PreferenceUtils.getString2(context, "card_id_state");
        if (card_state.equals("1")) { //跳转绑定银行卡
            startActivity(new Intent(context, AddBankCardActivity.class));
        } else { //跳转身份认证
            // The dialog is final so the listeners below can dismiss it. The yes button starts
            // IDCardActivity before dismissing, and the no button only dismisses.
            final ConfirmDialog dialog = new ConfirmDialog(context, "\u60a8\u8fd8\u672a\u5b9e\u540d\u8ba4\u8bc1,\u8bf7\u5148\u8ba4\u8bc1", "\u8ba4\u8bc1");
            dialog.setYesOnclickListener(new ConfirmDialog.YesClickListener() {
                @Override
                public void onYesClick() {
                    startActivity(new Intent(context, IDCardActivity.class));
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
        }
    }

}
