/*
 * Shows a withdrawal form. On creation it fetches the user's bank cards and shows the first one as
 * the default target, and a tap on the card row opens a drop-down list for picking another card.
 * The confirm button checks the typed amount against the balance string given at construction. If
 * the amount passes, it hands the amount and the chosen card id to the registered
 * OnWithdrawListener. The dialog does not dismiss itself on success, so closing it is left to the
 * listener.
 */
package market.huashang.com.huashanghui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.BankCardAdapter;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.MyBankListRequest;
import market.huashang.com.huashanghui.bean.MyBankListBean;
import market.huashang.com.huashanghui.utils.LogoTransformation;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class CarryMoneyDialog extends Dialog implements AdapterView.OnItemClickListener {

    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_card)
    RelativeLayout mLlCard;
    private Context context;
    /**
     * Filled by the bank-list response; the popup adapter and onItemClick both index into it, so
     * popup positions match list positions.
     */
    private List<MyBankListBean.DataBean.ListBean> bankList;
    private PopupWindow bankPopup;
    /**
     * Kept as a string and parsed with Float.parseFloat on every submit, so it must be a plain
     * decimal number such as "100.50".
     */
    private String balance;
    /**
     * Id of the card currently shown; stays null until a response with at least one card arrives,
     * and is passed to the listener as it is.
     */
    private String bankId;
    private OnWithdrawListener listener;

    /**
     * Must be set before the user confirms; with no listener, a valid amount is silently ignored.
     */
    public void setListener(OnWithdrawListener listener) {
        this.listener = listener;
    }

    public CarryMoneyDialog(Context context, String balance) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.balance = balance;
    }

    /**
     * Stretches the dialog to the full screen width, then insets its content by 57 px on each side
     * through the decor view padding; it is called after setContentView so the window already has
     * its content.
     */
    private void configureWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(57, 0, 57, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_carry_money);
        // Binding follows setContentView because the lookups search the content just set; the
        // dialog is both the target whose fields are filled and the view source.
        ButterKnife.bind(this, this);
        configureWindow();

        // Runs on every onCreate, so the default card is filled in asynchronously after the dialog
        // appears.
        loadBankList();
    }

    private void loadBankList() {
        new MyBankListRequest(context).execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                onBankListLoaded((MyBankListBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
            }

            // Only a return code equal to the string "200" is used; any other code, or an empty
            // list, leaves the card row and bankId as they were.
            public void onBankListLoaded(MyBankListBean response, int id, int tag) {
                if (response.getReturn_code().equals("200")) {
                    bankList = response.getData().getList();
                    if (bankList.size() > 0) {
                        // Loads the logo through LogoTransformation with 50, exactly as
                        // onItemClick does, so the default card and picked cards look alike.
                        Glide.with(getContext())
                                .load(bankList.get(0).getBank_logo())
                                .transform(new LogoTransformation(getContext(), 50))
                                .into(mIvIcon);
                        mTvName.setText(bankList.get(0).getBank());
                        String card = bankList.get(0).getCard();
                        // Shows only the last four digits: for card "6222021234567890" (length
                        // 16), substring(12, 16) gives "7890".
                        mTvNumber.setText("尾号: " + card.substring(card.length() - 4, card.length()));
                        bankId = bankList.get(0).getId();
                    }
                }
            }
        }, 0);
    }

    /**
     * One handler serves three ids; each click reaches it through the binding class.
     */
    @OnClick({R.id.ll_card, R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_card:
                showBankPopup();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                submitWithdraw();
                break;
        }
    }

    /**
     * Rejects empty input, amounts above the balance and an exact zero, comparing as floats. With
     * balance "100.50": "100.5" passes because 100.5 is not greater than 100.5, "0.00" fails
     * because it equals 0, and "120" fails.
     */
    private void submitWithdraw() {
        String count = mEtCount.getText().toString().trim();
        if (TextUtils.isEmpty(count)) {
            ToastUtils.showToast(context, "提现金额不能为空!");
        } else if (Float.parseFloat(count) > Float.parseFloat(balance) || Float.parseFloat(count) == 0) {
            ToastUtils.showToast(context, "提现金额必须大于0且不大于华商宝金额!");
        } else if (listener != null) {
            listener.onWithdraw(count, bankId);
        }
    }

    /**
     * Uses mEtCount's window token, so it works only after onCreate has bound the views.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtCount.getWindowToken(), 0);
    }

    /**
     * Builds a new popup on each tap and replaces the previous reference; onItemClick dismisses
     * whichever popup was shown last.
     */
    private void showBankPopup() {
        bankPopup = new PopupWindow();
        bankPopup.setHeight(200);
        // A width 100 px smaller than the card row, together with the 100 px x offset in
        // showAsDropDown, lines the popup's right edge up with the row's: for a 900 px row the
        // popup spans 100 to 900. The height is fixed at 200 px.
        bankPopup.setWidth(mLlCard.getWidth() - 100);

        // An empty background drawable lets outside touches dismiss the popup on platform releases
        // that ignore setOutsideTouchable without a background.
        bankPopup.setBackgroundDrawable(new BitmapDrawable());
        ListView bankCard = new ListView(context);


        bankPopup.setContentView(bankCard);

        bankCard.setBackgroundResource(R.drawable.listview_background);
        bankCard.setVerticalScrollBarEnabled(false);
        BankCardAdapter adapter = new BankCardAdapter(context, bankList);
        bankCard.setAdapter(adapter);
        // The dialog itself handles item clicks, so picks arrive in onItemClick below.
        bankCard.setOnItemClickListener(this);
        bankPopup.setOutsideTouchable(true);
        // Focusable so the list gets touches ahead of the dialog and the back key closes the popup
        // first.
        bankPopup.setFocusable(true);
        bankPopup.showAsDropDown(mLlCard, 100, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Repeats the default-card display for the tapped position, updates the bankId used by the
        // next submit, then closes the popup.
        Glide.with(getContext())
                .load(bankList.get(position).getBank_logo())
                .transform(new LogoTransformation(getContext(), 50))
                .into(mIvIcon);
        mTvName.setText(bankList.get(position).getBank());
        String card = bankList.get(position).getCard();
        mTvNumber.setText("尾号: " + card.substring(card.length() - 4, card.length()));
        bankId = bankList.get(position).getId();
        bankPopup.dismiss();
    }

    /**
     * Receives the trimmed amount text unparsed, plus the chosen card id, which may be null.
     */
    public interface OnWithdrawListener {
        void onWithdraw(String count, String bankId);
    }
}
