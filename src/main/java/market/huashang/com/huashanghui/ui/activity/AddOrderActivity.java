/*
 * Collects a new order from typed fields, a service-fee choice and up to four photos, then submits
 * it in one request and closes on success. initData wires the grid, fee options and a listener
 * that keeps the total in step with the quantity. Photos come through the TakePhoto library: the
 * action sheet sets compression and gallery options, then capture or multi-pick. Results arrive in
 * takeSuccess and land in selectedImages, the one list shared by the grid, the preview pager and
 * submitOrder. Lifecycle and permission callbacks are forwarded to the same lazily created
 * TakePhoto instance, so it must exist before any of them runs.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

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
import java.util.ArrayList;
import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.PhotoAdapter;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.request.AddOrderRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class AddOrderActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.fapiao_recycler)
    RecyclerView mFapiaoRecycler;
    @BindView(R.id.bnt_yes)
    Button mBntYes;
    @BindView(R.id.et_member_name)
    EditText mEtMemberName;
    @BindView(R.id.et_order_name)
    EditText mEtOrderName;
    @BindView(R.id.et_order_price)
    EditText mEtOrderPrice;
    @BindView(R.id.et_order_number)
    EditText mEtOrderNumber;
    @BindView(R.id.et_order_total)
    EditText mEtOrderTotal;
    @BindView(R.id.et_fuwufei)
    EditText mEtFuwufei;

    /**
     * Built once, on the first tap of the fee field, and reused on every later tap.
     */
    private PopupWindow popupWindow;
    /**
     * Fee choices in the order shown in the popup; a row's position in the popup is its index
     * here.
     */
    private ArrayList<String> feeOptions = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    /**
     * Photos in grid order, filled by addImages and emptied by upload or a remove action; every
     * entry has a non-null compressed path.
     */
    private List<TImage> selectedImages = new ArrayList<>();
    private TakePhoto takePhoto;
    /**
     * Set only while a permission request is pending, so the call can be resumed once the user
     * answers.
     */
    private InvokeParam invokeParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_order;
    }

    @Override
    protected void initData() {
        // Only the quantity field has this watcher, so afterTextChanged recomputes the total when
        // the quantity changes but not when the price changes.
        mEtOrderNumber.addTextChangedListener(this);
        mFapiaoRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new PhotoAdapter(this, photoActionListener, photoClickListener);
        // The limit of four matches the gallery pick in photoActionListener, which asks for at
        // most four minus the photos already chosen.
        photoAdapter.setMaxCount(4);
        mFapiaoRecycler.setAdapter(photoAdapter);
        feeOptions.add("5%");
        feeOptions.add("10%");
        feeOptions.add("20%");
        feeOptions.add("40%");
    }

    /**
     * Empties the photo list in place and redraws the grid; the adapter is not given a new list.
     */
    public void upload(View view) {
        if (selectedImages != null) {
            selectedImages.clear();
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * list图片预览
     * @param content
     */
    private void startImagePager(int position, ArrayList<String> content) {
        // Opens the full-screen pager on the tapped photo; the keys must match what
        // ImagePagerActivity reads.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", content);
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
        // Capture and gallery picks both end here, so either source adds to the same list.
        addImages(result.getImages());
    }

    private void addImages(ArrayList<TImage> images) {
        // Keeps only images that have a compressed path, since both preview and upload read that
        // path; for example, three picked with one left uncompressed adds two.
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

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created on first use and then reused, so onCreate, onSaveInstanceState, onActivityResult
        // and the action sheet all reach the same instance.
        if (takePhoto == null) {
            // Wrapping in TakePhotoInvocationHandler with this activity as InvokeListener sends
            // library calls through invoke() below, which checks permissions first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void configureTakePhoto(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the library's own gallery, which allows picking several images at once.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created and given any saved state before the base class setup
        // runs.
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
        // Passed to TakePhoto first so a camera or gallery result is turned into a takeSuccess or
        // takeFail call.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant results to a permission type, then resumes or drops the stored
        // invokeParam call to match.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    private void configureCompress(TakePhoto takePhoto) {
        // Images are compressed toward 100 KB and at most 800 px, and the raw file is kept.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(true)
                .create();
        // Called before every capture or pick, so each new image gets this setting.
        takePhoto.onEnableCompress(config, false);
    }

    private PhotoAdapter.OnItemClickListener photoClickListener = new PhotoAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The path list is rebuilt on each tap so the pager always gets the current photos in
            // grid order, and the tapped position indexes the same order.
            imagePaths.clear();
            for (int i = 0; i < selectedImages.size(); i++) {
                String compressPath = selectedImages.get(i).getCompressPath();
                imagePaths.add(compressPath);
            }
            startImagePager(position, imagePaths);
        }
    };

    /**
     * A field shared with the preview listener; it is cleared and refilled before each preview.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    private PhotoAdapter.OnPhotoActionListener photoActionListener = new PhotoAdapter.OnPhotoActionListener() {

        @Override
        public void onAction(int action, int position) {
            // Action 0 opens the add-photo sheet; action 1 removes the photo at the given
            // position.
            switch (action) {
                case 0:
                    new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, AddOrderActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            TakePhoto takePhoto = getTakePhoto();
                            //拍照保存的路径
                            File file = new File(Environment.getExternalStorageDirectory(), "/photo/" + System.currentTimeMillis() + ".jpg");
                            // Creates the folder on first use so the camera has somewhere to
                            // write.
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            Uri imageUri = Uri.fromFile(file);
                            configureCompress(takePhoto);//是否启用压缩
                            configureTakePhoto(takePhoto);//是否开启自带相册
                            // The sheet's first item takes a photo and the second picks from the
                            // gallery; any other position only applies the settings above.
                            switch (position) {
                                case 0:
                                    takePhoto.onPickFromCapture(imageUri);//使用相机获取照片
                                    break;
                                case 1:
                                    // Up to the grid's 4, less those already selected.
                                    takePhoto.onPickMultiple(4 - selectedImages.size());//4：最多几张
                                    break;
                            }
                        }
                    }).show();
                    break;
                case 1:
                    // Removes from the shared list and then tells the grid which row went, so the
                    // two stay in step.
                    selectedImages.remove(position);
                    photoAdapter.notifyItemRemoved(position);
                    break;
            }
        }
    };

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Returns the permission state for the method being called; the library uses it to decide
        // whether to run the call now.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a waiting state is stored, because onRequestPermissionsResult needs this parameter
        // to finish the call later.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Set when the activity is built and used as the context for toasts, the popup and the
     * request.
     */
    private Context context = this;

    @OnClick({R.id.iv_back, R.id.bnt_yes, R.id.et_fuwufei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_yes:
                submitOrder();
                break;
            // The fee field opens a fixed choice list when tapped rather than taking typed input.
            case R.id.et_fuwufei:
                showFeePopup();

                break;
        }
    }

    private void showFeePopup() {
        if (popupWindow == null) {
            // The popup takes the field's width at its first opening and keeps a fixed height of
            // 200 pixels after that.
            int width = mEtFuwufei.getWidth();
            popupWindow = new PopupWindow(width, 200);
            ListView listView = new ListView(context);
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            listView.setBackgroundResource(R.drawable.listview_background);
            listView.setOnItemClickListener(this);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_text_adapter, feeOptions);
            listView.setAdapter(adapter);
            popupWindow.setContentView(listView);
            // Touches outside close the popup, and focus lets it take input while open.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }
        popupWindow.showAsDropDown(mEtFuwufei);
    }

    private void submitOrder() {
        String memberName = mEtMemberName.getText().toString();
        String orderName = mEtOrderName.getText().toString().trim();
        String order_price = mEtOrderPrice.getText().toString().trim();
        String order_number = mEtOrderNumber.getText().toString().trim();
        String order_total = mEtOrderTotal.getText().toString().trim();
        // The percent sign is stripped, so choosing "10%" sends "10".
        String order_fee = mEtFuwufei.getText().toString().trim().replace("%", "");

        // Sends nothing unless all six fields are filled in; photos are optional, and an empty
        // list is sent when there are none.
        if (!TextUtils.isEmpty(memberName) && !TextUtils.isEmpty(orderName) && !TextUtils.isEmpty(order_price) && !TextUtils.isEmpty(order_number) && !TextUtils.isEmpty(order_total) && !TextUtils.isEmpty(order_fee)) {
            List<String> stringList = new ArrayList<>();
            // Paths are copied in grid order from the same list the grid shows.
            for (int i = 0; i < selectedImages.size(); i++) {
                String compressPath = selectedImages.get(i).getCompressPath();
                stringList.add(compressPath);
                Log.d("haha", "submit: " + compressPath);
            }
            new AddOrderRequest(context, memberName, orderName, order_price, order_number, order_fee, stringList).execute2(new BaseRequest.ResponseCallback() {
                @Override
                public void onResponse(Object response, int id, int tag) {
                    handleResponse((MsgBean) response, id, tag);
                }

                public void handleResponse(MsgBean data, int id, int tag) {
                    String return_code = data.getReturn_code();
                    // The return code is compared as text: 200 shows the server message and closes
                    // the form; 6001, 6002 and 6003 each open the login dialog with that message;
                    // any other code only shows the message.
                    if (return_code.equals("200")) {
                        ToastUtils.showToast(context, data.getMsg());
                        finish();
                    } else if (return_code.equals("6001")) {
                        LoginDialogUtils.showLoginDialog(AddOrderActivity.this, data.getMsg());
                    } else if (return_code.equals("6002")) {
                        LoginDialogUtils.showLoginDialog(AddOrderActivity.this, data.getMsg());
                    } else if (return_code.equals("6003")) {
                        LoginDialogUtils.showLoginDialog(AddOrderActivity.this, data.getMsg());
                    } else {
                        ToastUtils.showToast(context, data.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id, int tag) {
                    // A failed request shows a busy-server toast and keeps the form open with its
                    // input.
                    ToastUtils.showToast(context, "服务器忙,请稍后再试");
                }
            }, 0);
        } else {
            ToastUtils.showToast(context, "请填写完整信息");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Writes the chosen option into the fee field and puts the cursor after it.
        mEtFuwufei.setText(feeOptions.get(position));
        mEtFuwufei.setSelection(feeOptions.get(position).length());
        popupWindow.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A total is computed only when both price and quantity are filled in.
        String priceString = mEtOrderPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(priceString)) {
            if (editable.toString().length() > 0) {
                try {
                    double price = Double.parseDouble(priceString);
                    double number = Double.parseDouble(editable.toString());
                    // Rounds to two decimals; a price of 12.5 and a quantity of 3 give 3750 after
                    // the multiply by 100, then 37.5.
                    double total = Math.round(price * number * 100) / 100d;
                    mEtOrderTotal.setText(String.valueOf(total));
                } catch (NumberFormatException e) {
                    // a partial number such as "." leaves the total as it was
                }
            }
        }

    }


}
