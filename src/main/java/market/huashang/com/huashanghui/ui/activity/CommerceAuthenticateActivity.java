/*
 * Merchant verification form with five text fields and up to four business licence photos, sent
 * together with CommerceAuthenticateRequest. Photos come from the TakePhoto library, as a camera
 * shot saved on external storage or a multi-pick from the gallery. They are compressed, kept in
 * selectedImages and shown through PhotoAdapter in a four-column grid. The activity passes
 * onCreate, onSaveInstanceState, onActivityResult and permission results on to the TakePhoto
 * instance, and keeps any permission request that has to wait so it can resume later. A 200 reply
 * sets merchant_state to "1" in preferences and closes the screen.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.PhotoAdapter;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.CommerceAuthenticateRequest;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

/**
 * 商家认证: 商家信息和营业执照照片
 */
public class CommerceAuthenticateActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_fanwei)
    EditText mEtFanwei;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_year)
    EditText mEtYear;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bnt_yes)
    Button mBntYes;

    private PhotoAdapter photoAdapter;
    /**
     * Holds only images whose compressed path is non-null. Both submit and the preview send those
     * compressed paths, in list order.
     */
    private List<TImage> selectedImages = new ArrayList<>();
    private TakePhoto takePhoto;
    /**
     * It is kept only when a permission check returns WAIT, so onRequestPermissionsResult can
     * resume that pending photo call.
     */
    private InvokeParam invokeParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commerce_authenticate;
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Action 0 opens the source picker. Any other action removes the image at that position
        // from the list and from the grid.
        photoAdapter = new PhotoAdapter(this, new PhotoAdapter.OnPhotoActionListener() {
            @Override
            public void onAction(int action, int position) {
                if (action == 0) {
                    showPhotoSheet();
                } else {
                    selectedImages.remove(position);
                    photoAdapter.notifyItemRemoved(position);
                }
            }
        }, new PhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The preview opens ImagePagerActivity at the tapped index and passes every
                // selected compressed path, so the user can swipe between them.
                ArrayList<String> paths = new ArrayList<>();
                for (TImage image : selectedImages) {
                    paths.add(image.getCompressPath());
                }
                Intent intent = new Intent(CommerceAuthenticateActivity.this, ImagePagerActivity.class);
                intent.putExtra("image_urls", paths);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        });
        // Caps the grid at four photos, matching the gallery limit of 4 minus the photos already
        // chosen.
        photoAdapter.setMaxCount(4);
        mRecyclerView.setAdapter(photoAdapter);
    }

    /**
     * 拍照或从相册选择
     */
    private void showPhotoSheet() {
        // Position 0 is the camera and position 1 is the gallery. Any other position does nothing.
        new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                TakePhoto takePhoto = getTakePhoto();
                // Compression is set again on each pick, to at most 100 KB (100 * 1024 bytes) and
                // 800 pixels, and the raw file is kept.
                takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).enableReserveRaw(true).create(), false);
                if (position == 0) {
                    // Each capture gets a unique name from the millisecond timestamp, in a photo
                    // folder on external storage that is created on first use.
                    File file = new File(Environment.getExternalStorageDirectory(), "/photo/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    takePhoto.onPickFromCapture(Uri.fromFile(file));
                } else if (position == 1) {
                    // Gallery picks are limited to the free slots, so with 1 photo chosen at most
                    // 3 more can be picked.
                    takePhoto.onPickMultiple(4 - selectedImages.size());
                }
            }
        }).show();
    }

    @OnClick({R.id.iv_back, R.id.bnt_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_yes:
                submit();
                break;
        }
    }

    private void submit() {
        String name = mEtName.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        String scope = mEtFanwei.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String year = mEtYear.getText().toString().trim();
        // Every text field must be non-blank, and then at least one photo must exist. If either
        // check fails, it shows a toast and sends nothing.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address) || TextUtils.isEmpty(scope) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(year)) {
            ToastUtils.showToast(this, "请填写完整信息");
            return;
        }
        if (selectedImages.isEmpty()) {
            ToastUtils.showToast(this, "请上传营业执照");
            return;
        }
        List<String> paths = new ArrayList<>();
        for (TImage image : selectedImages) {
            paths.add(image.getCompressPath());
        }
        new CommerceAuthenticateRequest(this, name, address, scope, phone, year, paths).execute2(new BaseRequest.ResponseCallback<MsgBean>() {
            @Override
            public void onResponse(MsgBean bean, int id, int tag) {
                String code = bean.getReturn_code();
                if (code.equals("200")) {
                    // 认证通过, 商家入口随即可用
                    PreferenceUtils.putString(CommerceAuthenticateActivity.this, "merchant_state", "1");
                    ToastUtils.showToast(CommerceAuthenticateActivity.this, bean.getMsg());
                    finish();
                } else if (code.equals("6001") || code.equals("6002") || code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog(CommerceAuthenticateActivity.this, bean.getMsg());
                } else {
                    ToastUtils.showToast(CommerceAuthenticateActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(CommerceAuthenticateActivity.this, "服务器忙,请稍后再试");
            }
        }, 0);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // It is built once, lazily, and wrapped by TakePhotoInvocationHandler, so each call
            // first goes through invoke() for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // 只保留压缩成功的图片
        for (TImage image : result.getImages()) {
            // If every image fails compression, nothing is added and the grid just redraws the
            // existing list.
            if (image.getCompressPath() != null) {
                selectedImages.add(image);
            }
        }
        // The adapter is given the whole list again and fully redrawn, rather than updated item by
        // item.
        photoAdapter.setImages(selectedImages);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showToast(this, "获取图片失败");
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Returns the library's verdict. WAIT means a runtime permission request is in progress,
        // so the param is kept for later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the base onCreate runs.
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
        // Camera and gallery results arrive here and must reach TakePhoto, which then calls
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The stored invokeParam lets the library retry the waiting photo call once permission is
        // granted.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
}
