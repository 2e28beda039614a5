/*
 * Shows a payment QR code for the merchant and lets the user set an amount or save the code as an
 * image. initData asks CreateEwCodeRequest for type "1" with amount "0", and the set-amount dialog
 * repeats that request with the entered amount. Each successful reply turns the returned string
 * into a 400 by 400 bitmap with the launcher icon as its logo, stores it in qrBitmap and shows it.
 * saveQrCode then writes that bitmap as a JPEG under Qr_code on external storage and asks the
 * media scanner to index it.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.CreateEwCodeRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.CreateEWCodeBean;
import market.huashang.com.huashanghui.dialog.SetMoneyDialog;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class MerchantActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_set)
    TextView mTvSet;
    @BindView(R.id.iv_erweima)
    ImageView mIvErweima;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    private Context mContext = this;
    /**
     * Last QR code shown; null until the first successful reply, and saveQrCode writes nothing
     * while it is null.
     */
    private Bitmap qrBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant;
    }

    @Override
    protected void initData() {
        // Amount "0" is the case in which the callback leaves tv_money untouched.
        requestQrCode("1", "0");
    }

    @OnClick({R.id.iv_back,R.id.tv_set, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_set://设置金额
                showSetMoneyDialog();
                break;
            case R.id.tv_save://保存二维码到本地
                saveQrCode();
                break;
        }
    }

    private void showSetMoneyDialog() {
        //弹出收款页面
        final SetMoneyDialog dialog = new SetMoneyDialog(mContext);
        Window window = dialog.getWindow();
        // Padding of 57 pixels on each side of the decor view, with MATCH_PARENT width, keeps the
        // dialog 57 pixels in from each screen edge.
        window.getDecorView().setPadding(57,0,57,0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // The dialog is dismissed as soon as an amount is entered; the new code arrives later in
        // requestQrCode's callback.
        dialog.setYesOnclickListener(new SetMoneyDialog.MoneySetListener() {
            @Override
            public void onMoneySet(String money) {
                //加载对应的二维码, 成功后显示收款金额
                requestQrCodeWithMoney(money);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 指定金额的二维码
     *
     * @param money
     */
    private void requestQrCodeWithMoney(String money) {
        //加载二维码
        requestQrCode("1", money);
    }

    /**
     * money is final because the anonymous callback reads it after the request returns.
     */
    private void requestQrCode(String type, final String money) {
        //生成二维码图片
        CreateEwCodeRequest request = new CreateEwCodeRequest(mContext, type, money);
        request.execute2(new BaseRequest.ResponseCallback<CreateEWCodeBean>() {
            @Override
            public void onResponse(CreateEWCodeBean response, int id, int tag) {
                //1.获取二维码内容
                String return_code = response.getReturn_code();
                if (return_code.equals("200")) {
                    CreateEWCodeBean.DataBean data = response.getData();
                    String url = data.getCode();//二维码内容

                    //2.将二维码转成图片
                    qrBitmap = CodeUtils.createImage(url, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    mIvErweima.setImageBitmap(qrBitmap);
                    // The amount is shown as entered. If the request fails, the previous code and
                    // its amount stay on screen.
                    if (!money.equals("0")) {
                        mTvMoney.setVisibility(View.VISIBLE);
                        mTvMoney.setText("¥ "+money);
                    }
                } else if (return_code.equals("6001")) {
                    LoginDialogUtils.showLoginDialog(MerchantActivity.this,response.getMsg());
                } else if (return_code.equals("6002")) {
                    LoginDialogUtils.showLoginDialog(MerchantActivity.this,response.getMsg());
                } else if (return_code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog(MerchantActivity.this,response.getMsg());
                } else{
                    ToastUtils.showToast(mContext,response.getMsg());
                }

            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(mContext, "网络繁忙,请稍后再试");
            }
        }, 0);
    }

    private void saveQrCode(){
        // The wall-clock time in milliseconds gives the file name, for example 1797470000000.jpg.
        File file = new File(Environment.getExternalStorageDirectory(),"/Qr_code/"+ System.currentTimeMillis()+".jpg");
        // Creates the Qr_code folder when needed; the file itself is created when the
        // FileOutputStream below opens it.
        if(!file.exists()){
            file.getParentFile().mkdirs();
        }
        if(qrBitmap!=null){
            // try-with-resources closes the stream on both paths; any exception while opening or
            // writing shows the failure toast instead.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Quality 100 is the highest JPEG quality, so the code is stored with the least
                // loss.
                qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();

                //通知图库更新
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                scannerIntent.setData(uri);
                sendBroadcast(scannerIntent);

                ToastUtils.showToast(mContext,"二维码保存成功");
            } catch (Exception e) {
                ToastUtils.showToast(mContext,"二维码保存失败");

                e.printStackTrace();
            }
        }
    }
}
