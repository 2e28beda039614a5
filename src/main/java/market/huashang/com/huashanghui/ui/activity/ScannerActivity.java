/*
 * Hosts a camera QR scanner and also decodes QR codes from an image picked from the gallery,
 * handling the two sources differently. initData puts a CaptureFragment with a custom camera
 * layout into fl_my_container and attaches captureCallback. That callback returns the decoded
 * text, or a failure, to the calling activity and closes this one. Picking a photo starts a
 * content chooser with request code 100, and onActivityResult decodes the chosen image here
 * instead. Text starting with pay goes to the scan-pay helper, anything else opens
 * EWCodeInfoActivity, and the scanner stays open.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.utils.BitmapUtils;
import market.huashang.com.huashanghui.utils.ScannerPayHelper;
import market.huashang.com.huashanghui.utils.ToastUtils;

public class ScannerActivity extends BaseActivity {
    @BindView(R.id.tv_photos)
    TextView mTvPhotos;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Starts false, so the first tap on the light button switches the torch on; it only counts
     * taps and is never read back from the camera.
     */
    private boolean lightOn;
    @BindView(R.id.fl_my_container)
    FrameLayout mFlMyContainer;
    @BindView(R.id.open_light)
    TextView mOpenLight;
    private Context context = this;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner;
    }

    @Override
    protected void initData() {
        CaptureFragment captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera); // 设置自定义相机UI布局
        captureFragment.setAnalyzeCallback(captureCallback);
        // replace removes whatever is already in the container, so only one capture fragment is
        // shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @OnClick({R.id.iv_back, R.id.tv_photos, R.id.open_light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.open_light://开关手电筒
                toggleLight();
                break;
            case R.id.tv_photos://打开相册
                openGallery();
                break;
        }
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Request code 100 is what onActivityResult checks to recognise this chooser's result.
        startActivityForResult(intent, 100);
    }

    /**
     * 开关手电筒
     */
    private void toggleLight() {
        // Each tap inverts the flag and then passes the new value to the scanner library.
        lightOn = !lightOn;
        if (lightOn) {
            CodeUtils.isLightEnable(true);
        } else {
            CodeUtils.isLightEnable(false);
        }
    }


    /**
     * 处理二维码扫描结果
     */
    CodeUtils.AnalyzeCallback captureCallback = new CodeUtils.AnalyzeCallback() {
        // Camera results go back to the caller instead of being acted on here: result_type 1 with
        // the decoded text on success, result_type 2 with an empty string on failure. Both are
        // sent as RESULT_OK, so the caller must read result_type to tell them apart.
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser normally delivers null data, which this check skips.
        if (requestCode == 100 && data != null) {
            Uri imageUri = data.getData();
            try {
                // The content Uri is first turned into a file path by BitmapUtils, and the image
                // is decoded from that path.
                CodeUtils.analyzeBitmap(BitmapUtils.getImagePath(this, imageUri), new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                        //当二维码中前3位,是pay,则直接调用扫描付款接口
                        if (result.startsWith("pay")) {
                            // substring(3) strips the three-letter prefix, so a result of payAB12
                            // sends AB12 to ScannerPayHelper.
                            String qrcode = result.substring(3, result.length());
                            ScannerPayHelper.openScannerPay(context, qrcode);
                        }else {
                            // Any other text is shown on the info screen under the key info;
                            // unlike the camera path, this activity is not finished.
                            Intent resultIntent = new Intent(context, EWCodeInfoActivity.class);
                            resultIntent.putExtra("info", result);
                            startActivity(resultIntent);
                        }
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        ToastUtils.showToast(context, "解析二维码失败");
                    }
                });
            } catch (Exception e) {
                // If resolving the path or decoding throws, it ends here with the failure toast.
                ToastUtils.showToast(context, "解析二维码失败");
                e.printStackTrace();
            }
        }
    }
}
