/*
 * Screen for editing a pending order: it reads the order passed in the launching intent, shows its
 * amount and date, lets the user attach up to four photos and sends the entered text plus the
 * photos' compressed paths to the server. Photos come from a TakePhoto instance built lazily by
 * getTakePhoto, which reports back through takeSuccess, takeFail and takeCancel. The activity
 * forwards its lifecycle, result and permission callbacks to that instance. selectedImages is the
 * shared list: picks append to it, the grid's delete action removes from it, and both the image
 * viewer and submitEdit read compressed paths from it.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.PhotoAdapter;
import market.huashang.com.huashanghui.request.AddProductPicRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.CommerceOrderListBean;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.utils.KeyboardUtils;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

/**
 * Implements TakeResultListener so the library can hand pick results back, and InvokeListener so
 * permission checks during a pick go through invoke.
 */
public class WaitProcessActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private PhotoAdapter photoAdapter;
    private TakePhoto takePhoto;
    /**
     * Images the user has kept, in grid order; addImages only adds entries with a compressed path,
     * which onItemClick and submitEdit later read.
     */
    private List<TImage> selectedImages = new ArrayList<>();
    /**
     * Set only when a permission check returns WAIT, so onRequestPermissionsResult can resume the
     * interrupted pick.
     */
    private InvokeParam invokeParam;

    /**
     * These three are copied from the order bean in initData; orderId is sent with the edit, and
     * createTime is a timestamp string in seconds.
     */
    private String orderId;
    private String price;
    private String createTime;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_order_name)
    EditText mEtOrderName;
    @BindView(R.id.iv_delect_x)
    ImageView mIvDelectX;
    @BindView(R.id.tv_order_money)
    TextView mTvOrderMoney;
    @BindView(R.id.tv_consume_time)
    TextView mTvConsumeTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bnt_yes)
    Button mBntYes;
    //添加和删除图片的回调
    private PhotoAdapter.OnPhotoActionListener photoActionListener = new PhotoAdapter.OnPhotoActionListener() {
        @Override
        public void onAction(int action, final int position) {
            // Action 0 opens a sheet offering camera or gallery; action 1 deletes the photo at
            // position from selectedImages and animates its removal.
            switch (action) {
                case 0:
                    new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, WaitProcessActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int which) {
                            TakePhoto takePhoto = getTakePhoto();
                            // Each pick gets a fresh file named by the current milliseconds under
                            // a photo folder on external storage, and the folder is created on
                            // first use; only the camera branch uses this URI.
                            File file = new File(Environment.getExternalStorageDirectory(), "/photo/" + System.currentTimeMillis() + ".jpg");
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            Uri imageUri = Uri.fromFile(file);
                            // Compression and options are applied again on every pick, before the
                            // capture or gallery call, so results come back compressed.
                            configCompress(takePhoto);
                            configTakePhotoOptions(takePhoto);
                            switch (which) {
                                case 0:
                                    takePhoto.onPickFromCapture(imageUri);
                                    break;
                                case 1:
                                    // Allows up to the grid's max count of 4 set in initData,
                                    // less the images already selected.
                                    takePhoto.onPickMultiple(4 - selectedImages.size());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).show();
                    break;
                case 1:
                    selectedImages.remove(position);
                    photoAdapter.notifyItemRemoved(position);
                    break;
            }
        }
    };
    /**
     * Reused buffer of compressed paths handed to the image viewer; it is cleared and refilled on
     * each tap.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    private PhotoAdapter.OnItemClickListener photoClickListener = new PhotoAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Rebuilds the path list from selectedImages so its indexes match the grid, then opens
            // the viewer at the tapped position.
            imagePaths.clear();
            for (int i = 0; i < selectedImages.size(); i++) {
                String compressPath = selectedImages.get(i).getCompressPath();
                imagePaths.add(compressPath);
            }
            startImagePager(position, imagePaths);
        }
    };
    /**
     * The activity itself, kept so anonymous callbacks can show toasts and build requests.
     */
    private Context context=this;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_process;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        CommerceOrderListBean.DataBean.OrderlistBean orderlistBean = (CommerceOrderListBean.DataBean.OrderlistBean) intent.getSerializableExtra("orderlistBean");
        // The intent must carry an order bean under the key orderlistBean, since its getters are
        // called at once.
        orderId = orderlistBean.getOrderid();
        price = orderlistBean.getJiage();
        createTime = orderlistBean.getTimeline();

        mTvOrderMoney.setText("¥ " + price);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date();
        // createTime is in seconds, and multiplying by 1000 gives the milliseconds Date expects:
        // for example "86400" becomes 86,400,000 ms.
        date.setTime(Long.parseLong(createTime) * 1000);
        String time = sdf.format(date);
        mTvConsumeTime.setText(time);

        //照片的网格列表
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new PhotoAdapter(this, photoActionListener, photoClickListener);
        // The grid is four columns wide and capped at four photos, so a full set fills one row;
        // the gallery pick limit in the action sheet uses the same 4.
        photoAdapter.setMaxCount(4);
        mRecyclerView.setAdapter(photoAdapter);
    }

    /**
     * Discards every selected photo and redraws the grid.
     */
    public void upload(View v) {
        if (selectedImages != null) {
            selectedImages.clear();
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the paths under image_urls and the start index under image_index.
     */
    private void startImagePager(int position, ArrayList<String> uris) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", uris);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showToast(context, "获取图片失败");
    }

    @Override
    public void takeSuccess(TResult result) {
        addImages(result.getImages());
    }

    private void addImages(ArrayList<TImage> images) {
        // Keeps only images with a compressed path and appends them after the existing ones. It
        // then hands the whole list to the adapter and redraws, even when nothing new was kept.
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getCompressPath() != null) {
                selectedImages.add(images.get(i));
            }
        }
        if (selectedImages != null) {
            photoAdapter.setImages(selectedImages);
            photoAdapter.notifyDataSetChanged();
        }
    }

    private void configTakePhotoOptions(TakePhoto takePhoto) {
        // Turns on the library's own gallery and image correction for every pick.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // Caps compressed output at 100*1024 = 102,400 bytes and 800 pixels.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100*1024)
                .setMaxPixel(800)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and given the saved state before the base onCreate runs, so it can
        // restore its pending pick state.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results go to TakePhoto first, which then calls takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the grant results into a permission type, then lets the library continue or
        // fail the pending pick using the invokeParam saved in invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built once and wrapped by TakePhotoInvocationHandler, so each library call first
            // passes through invoke for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is under way, so the param is kept for
        // onRequestPermissionsResult; every type is returned as is.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @OnClick({R.id.iv_back, R.id.bnt_yes, R.id.iv_delect_x})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_yes:
                submitEdit();
                break;
            case R.id.iv_delect_x:
                // The delete icon only clears the text field; the photos stay.
                mEtOrderName.setText("");
                break;
        }
    }
    //提交数据的网络请求
    private void submitEdit() {
        // The trimmed text is required. Photos are optional, so an empty path list may be sent.
        String s = mEtOrderName.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast(context, "修改内容不能为空");
        } else {

            List<String> imagesPaths = new ArrayList<String>();
            for (int i = 0; i < selectedImages.size(); i++) {
                String compressPath = selectedImages.get(i).getCompressPath();
                imagesPaths.add(compressPath);
            }


            AddProductPicRequest request = new AddProductPicRequest(context, s ,imagesPaths,orderId);

            // Tag 0 is passed through to the callbacks, but neither reads it.
            request.execute2(new BaseRequest.ResponseCallback() {
                @Override
                public void onResponse(Object response, int id, int tag) {
                    handleResponse((MsgBean)response,id,tag);
                }

                @Override
                public void onError(Call call, Exception e, int id, int tag) {
                    ToastUtils.showToast(context, "服务器忙,请稍后再试");

                }
                public void handleResponse(MsgBean response, int id, int tag) {
                    // Code 200 shows the server message and closes the screen. Codes 6001, 6002
                    // and 6003 each open the login dialog with the message, and any other code
                    // only shows it as a toast.
                    String code = response.getReturn_code();
                    if (code.equals("200")) {
                        ToastUtils.showToast(context, response.getMsg());
                        WaitProcessActivity.this.finish();
                    }else if (code.equals("6001")){
                        LoginDialogUtils.showLoginDialog(WaitProcessActivity.this, response.getMsg());
                    }else if (code.equals("6002")){
                        LoginDialogUtils.showLoginDialog(WaitProcessActivity.this, response.getMsg());
                    }else if (code.equals("6003")){
                        LoginDialogUtils.showLoginDialog(WaitProcessActivity.this, response.getMsg());
                    }else {
                        ToastUtils.showToast(context, response.getMsg());
                    }
                }
            },0);
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the focused edit text, the soft keyboard is hidden. The event
        // is then passed to super in every case, so normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isOutsideEditText(v, ev)) {
                KeyboardUtils.hideKeyboard(context, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
