/*
 * A dialog that shows upgrade details read from stored preferences; on the upgrade button it
 * requests an order and opens ChosePayActivity with it. In onCreate, ButterKnife.bind fills the
 * annotated view fields and wires iv_delete and btn_upgrade to onViewClicked through the generated
 * binding class. Because of this, those fields can be used only after setContentView and bind.
 * memberLevel is fixed at construction and decides only whether the upgrade button is enabled.
 */
package market.huashang.com.huashanghui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.GetOrderRequest;
import market.huashang.com.huashanghui.bean.MemBerUpBean;
import market.huashang.com.huashanghui.ui.activity.ChosePayActivity;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class UserUpgradeDialog extends Dialog {
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_youshi1)
    TextView mTvYoushi1;
    @BindView(R.id.tv_youshi2)
    TextView mTvYoushi2;
    @BindView(R.id.btn_upgrade)
    Button mBtnUpgrade;
    Context mContext;
    private int memberLevel;

    public UserUpgradeDialog(Context context,int memberlevel) {
        super(context, R.style.MyDialog);
        mContext = context;
        memberLevel = memberlevel;
    }

    /**
     * Stretches the dialog to the full window width, with 57 pixels of padding on the left and
     * right, and lets its height follow the content.
     */
    private void setupWindow() {
        Window window = getWindow();

        window.getDecorView().setPadding(57, 0, 57, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_upgrade);
        ButterKnife.bind(this, this);
        setupWindow();
        // With memberLevel 1 the button is greyed out and disabled, so onViewClicked never
        // receives btn_upgrade; any other value leaves the button active.
        if(memberLevel==1){
            mBtnUpgrade.setBackgroundResource(R.drawable.upgrade_btn_disable_bg);
            mBtnUpgrade.setEnabled(false);
        }
        mTvPrice.setText(PreferenceUtils.getString2(mContext,"vip1"));
        // Each value is the raw stored string. For example, with fxb1 "10" and fxn1 "3" the middle
        // of the text reads "10%X3".
        mTvYoushi1.setText("消费额的"+PreferenceUtils.getString2(mContext,"fxb1")+"%X"+PreferenceUtils.getString2(mContext,"fxn1")+"倍的奖励");
        mTvYoushi2.setText("同时享受"+PreferenceUtils.getString2(mContext,"whiterate2")+"‱的释放速度。");

    }


    @OnClick({R.id.iv_delete, R.id.btn_upgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.btn_upgrade:
                requestUpgrade();
                break;
        }
    }

    /**
     * Requests an order with the argument "1" and tag 0. Whatever the outcome, this dialog stays
     * open.
     */
    private void requestUpgrade() {
        new GetOrderRequest(getContext(), "1").execute2(new BaseRequest.ResponseCallback<MemBerUpBean>() {
            @Override
            public void onResponse(MemBerUpBean memBerUpBean, int id, int tag) {
                handleResponse(memBerUpBean,id,tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                Toast.makeText(getContext(), "服务器忙,请稍后再试", Toast.LENGTH_SHORT).show();
            }

            public void handleResponse(MemBerUpBean response, int id, int tag) {
                // Only a return code of exactly "200" counts as success. The order number from the
                // response and the stored vip1 value (the same one shown in mTvPrice) go to the
                // payment screen. Any other code shows the server's message.
                if(response.getReturn_code().equals("200")){
                    String dingdanhao = response.getData().getOrder().getDingdanhao();

                    Intent intent = new Intent(getContext(), ChosePayActivity.class);
                    intent.putExtra("dingdanhao",dingdanhao);
                    intent.putExtra("yuan",PreferenceUtils.getString2(getContext(),"vip1"));
                    getContext().startActivity(intent);
                }else{
                    ToastUtils.showToast(getContext(),response.getMsg());
                }


            }
        },0 );
    }

}
