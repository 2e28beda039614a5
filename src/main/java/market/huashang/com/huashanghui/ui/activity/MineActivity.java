/*
 * Shows a payment QR code. At start it requests a code with pay state "2" and amount "0", renders
 * the returned string as a 400x400 bitmap with the launcher icon as its logo, and shows it.
 * Tapping set opens an amount dialog, and a confirmed amount triggers a new request. Tapping save
 * writes the last rendered bitmap to external storage as a JPEG and asks the media scanner to
 * index it. qrBitmap is the state shared between rendering and saving.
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

public class MineActivity extends BaseActivity {

  /**
   * Holds this activity as a Context for the dialog, the requests and the toasts, including inside
   * anonymous callbacks.
   */
  private Context context = this;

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
  @BindView(R.id.tv_title)
  TextView mTvTitle;

  /**
   * The last rendered code; null until the first successful response, and replaced on each later
   * one.
   */
  private Bitmap qrBitmap;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_merchant;
  }

  @Override
  protected void initData() {
    mTvTitle.setText("个人收款");
    // Amount "0" is the request without a fixed amount; handleQrResponse leaves the amount label
    // untouched for it.
    requestQrCode("2", "0");
  }

  @OnClick({R.id.iv_back, R.id.tv_set, R.id.tv_save})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_set:
        showSetMoneyDialog();
        break;
      case R.id.tv_save:
        saveQrCode();
        break;
    }
  }

  private void showSetMoneyDialog() {
    final SetMoneyDialog dialog = new SetMoneyDialog(context);
    Window window = dialog.getWindow();
    // Side padding of 57 px on the decor view, combined with the MATCH_PARENT width below, gives a
    // dialog that fills the width minus that inset.
    window.getDecorView().setPadding(57, 0, 57, 0);
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params);
    // On confirm, a new code is requested for the amount, and the dialog is closed. The amount
    // string is passed through unchanged and shown with the new code.
    dialog.setYesOnclickListener(new SetMoneyDialog.MoneySetListener() {
      @Override
      public void onMoneySet(String money) {
        generateQrCode(money);
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  private void generateQrCode(String money) {
    // Pay state is "2" for both the initial request and the amount request; only the amount
    // differs.
    requestQrCode("2", money);
  }

  private void requestQrCode(String pay_state, final String prices) {
    final CreateEwCodeRequest request = new CreateEwCodeRequest(context, pay_state, prices);
    request.execute2(new BaseRequest.ResponseCallback() {
      @Override
      public void onResponse(Object response, int id, int tag) {
        CreateEWCodeBean bean = (CreateEWCodeBean) response;
        handleQrResponse(bean, id, tag);
      }

      @Override
      public void onError(Call call, Exception e, int id, int tag) {
        ToastUtils.showToast(context, "网络繁忙,请稍后再试");
      }

      /**
       * 处理返回的二维码内容
       */
      public void handleQrResponse(CreateEWCodeBean bean, int id, int tag) {
        String return_code = bean.getReturn_code();
        // Codes 6001, 6002 and 6003 each open the login dialog with the server message; any other
        // non-200 code is shown as a toast.
        if (return_code.equals("200")) {
          String qrString = bean.getData().getCode();
          //生成二维码
          qrBitmap = CodeUtils.createImage(qrString, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
          mIvErweima.setImageBitmap(qrBitmap);
          // Example: prices "50" makes the label visible with "¥ 50"; prices "0" leaves the label
          // as it was.
          if (!prices.equals("0")) {
            mTvMoney.setVisibility(View.VISIBLE);
            mTvMoney.setText("¥ " + prices);
          }
        } else if (return_code.equals("6001")) {
          LoginDialogUtils.showLoginDialog(MineActivity.this, bean.getMsg());
        } else if (return_code.equals("6002")) {
          LoginDialogUtils.showLoginDialog(MineActivity.this, bean.getMsg());
        } else if (return_code.equals("6003")) {
          LoginDialogUtils.showLoginDialog(MineActivity.this, bean.getMsg());
        } else {
          ToastUtils.showToast(context, bean.getMsg());
        }
      }
    }, 0);
  }

  private void saveQrCode() {
    //保存二维码图片到本地,并更新系统图库
    File saveFile = new File(Environment.getExternalStorageDirectory(),"/Qr_code/"+System.currentTimeMillis() + ".jpg");
    if (!saveFile.exists()) {
      File parentFile = saveFile.getParentFile();
      // Creates the Qr_code folder if needed; if that fails, opening the stream below throws and
      // the failure toast is shown.
      parentFile.mkdir();
    }
    // With no rendered code yet, the method returns without any toast.
    if (qrBitmap != null) {
      // try-with-resources closes the stream both after a successful write and when an exception
      // leads to the failure toast.
      try (FileOutputStream stream = new FileOutputStream(saveFile)) {
        qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        stream.flush();
        // The scanner broadcast makes the new image visible in the device gallery.
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scannerIntent.setData(Uri.fromFile(saveFile));
        sendBroadcast(scannerIntent);
        ToastUtils.showToast(context, "二维码保存成功");
      } catch (Exception e) {
        ToastUtils.showToast(context, "二维码保存失败");
        e.printStackTrace();
      }
    }
  }

}
