/*
 * Shows and edits the user's profile: avatar, name, phone, area, gender and whether merchant
 * authentication is done. The avatar is read from a fixed file on external storage at start and on
 * every onStart, while the text fields come from a GetUserRequest. Tapping the area opens a city
 * picker and sends the chosen address to the server. Tapping the avatar or the photo icon opens
 * UserIconDialog, and its results come back through onActivityResult with request codes 1, 2 and
 * 3. A cropped bitmap is saved to a file and uploaded.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.EditUserRequest;
import market.huashang.com.huashanghui.request.GetUserRequest;
import market.huashang.com.huashanghui.request.UploadHeadRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.EditUserResult;
import market.huashang.com.huashanghui.bean.MineDataBean;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.dialog.UserIconDialog;
import market.huashang.com.huashanghui.third.CityPicker;
import market.huashang.com.huashanghui.utils.AvatarDownloader;
import market.huashang.com.huashanghui.utils.BitmapFiles;
import market.huashang.com.huashanghui.utils.BitmapUtils;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.RoundedCornerTransform;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class MineDataActivity extends BaseActivity {

  private Context context = this;

  @BindView(R.id.iv_back)
  ImageView mIvBack;
  @BindView(R.id.iv_user_icon)
  ImageView mIvUserIcon;
  @BindView(R.id.tv_user_name)
  TextView mTvUserName;
  @BindView(R.id.tv_user_phone)
  TextView mTvUserPhone;
  @BindView(R.id.tv_location)
  TextView mTvLocation;
  @BindView(R.id.tv_sex)
  TextView mTvSex;
  @BindView(R.id.tv_yirenzheng)
  TextView mTvYirenzheng;


  /**
   * Target file of a camera shot, set by the dialog listener; onActivityResult crops it when
   * request code 1 returns.
   */
  private File photoFile;
  /**
   * The most recently shown dialog; onActivityResult calls cropPhoto on it, so it must have been
   * shown before results 1 or 2 arrive.
   */
  private UserIconDialog iconDialog;
  @BindView(R.id.tv_authenticate)
  TextView mTvAuthenticate;
  @BindView(R.id.iv_chose_photo)
  ImageView mIvChosePhoto;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_mine_data;
  }

  @Override
  protected void initData() {
    // 加载用户头像,名字,手机号,地区
    loadUserIcon();
    loadUserInfo();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Reloads on each onStart, so an avatar changed while the activity was hidden shows on return.
    loadUserIcon();
  }

  /**
   * Reads the avatar from user_icon/a.jpg on external storage. If that file is absent, a download
   * is started with the value stored under "touxiang", and shows the avatar when it is done.
   */
  private void loadUserIcon() {
    String url = PreferenceUtils.getString2(context, "touxiang");
    File file = new File(Environment.getExternalStorageDirectory(), "/user_icon/a.jpg");
    if (!file.exists()) {
      AvatarDownloader.downloadAvatar(context, url, mIvUserIcon);
    }
    // Decoding runs right away, without waiting for the download started above.
    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
    Bitmap roundBitmap = BitmapUtils.processBitmap(bitmap);
    mIvUserIcon.setImageBitmap(roundBitmap);
    //判断是否是商家
    String merchant_state = PreferenceUtils.getString2(context, "merchant_state");
    // Only merchant_state "1" counts as authenticated; a missing value or any other string shows
    // the authenticate link instead. The literal comes first, so a null value does not throw.
    if ("1".equals(merchant_state)) {
      mTvAuthenticate.setVisibility(View.GONE);
      mTvYirenzheng.setVisibility(View.VISIBLE);
    } else {
      mTvAuthenticate.setVisibility(View.VISIBLE);
      mTvYirenzheng.setVisibility(View.GONE);
    }
  }

  private void loadUserInfo() {
    final GetUserRequest request = new GetUserRequest(context);
    request.execute2(new BaseRequest.ResponseCallback() {
      @Override
      public void onResponse(Object response, int id, int tag) {
        MineDataBean mineDataBean = (MineDataBean) response;
        handleUserInfo(mineDataBean, id, tag);
      }

      @Override
      public void onError(Call call, Exception e, int id, int tag) {
        ToastUtils.showToast(context, "服务器忙,请稍后再试");
      }

      /**
       * 处理服务器返回的信息
       */
      public void handleUserInfo(MineDataBean mineDataBean, int id, int tag) {
        String return_code = mineDataBean.getReturn_code();
        // Codes 6001, 6002 and 6003 each open the login dialog with the server message; any other
        // non-200 code is shown as a toast.
        if (return_code.equals("200")) {
          MineDataBean.DataBean data = mineDataBean.getData();
          mTvUserName.setText(data.getUname());
          mTvUserPhone.setText(data.getPhone());
          mTvLocation.setText(data.getAddarea());
          // Gender "1" and "2" map to the two labels; any other non-null value, including empty,
          // shows the undisclosed label.
          switch (data.getGender()) {
            case "1":
              mTvSex.setText("男");
              break;
            case "2":
              mTvSex.setText("女");
              break;
           default:
              mTvSex.setText("保密");
              break;
          }
        } else if (return_code.equals("6001")) {
          LoginDialogUtils.showLoginDialog(MineDataActivity.this, mineDataBean.getMsg());
        } else if (return_code.equals("6002")) {
          LoginDialogUtils.showLoginDialog(MineDataActivity.this, mineDataBean.getMsg());
        } else if (return_code.equals("6003")) {
          LoginDialogUtils.showLoginDialog(MineDataActivity.this, mineDataBean.getMsg());
        } else {
          ToastUtils.showToast(context, mineDataBean.getMsg());
        }
      }
    }, 0);
  }

  @OnClick({R.id.iv_back, R.id.iv_user_icon, R.id.rl_location, R.id.tv_authenticate, R.id.iv_chose_photo})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        //返回
        finish();
        break;
      case R.id.iv_user_icon:
        //修改用户头像
        showUserIconDialog();
        break;
      // The photo icon and the avatar open the same dialog.
      case R.id.iv_chose_photo:
        showUserIconDialog();
        break;
      case R.id.rl_location:
        showLocationPicker();
        break;
      // This link is visible only when merchant_state is not "1", as set in loadUserIcon.
      case R.id.tv_authenticate:
        Intent intent = new Intent(context, CommerceAuthenticateActivity.class);
        startActivity(intent);
        break;
    }
  }

  private void showLocationPicker() {
    // The picker starts at the given province with empty city and district, shows seven rows, and
    // none of its wheels wrap around.
    CityPicker cityPicker = new CityPicker.Builder(context)
        .textSize(20).title("地址选择")
        .backgroundPop(0xA0000000).titleBackgroundColor("#f0f0f0")
        .titleTextColor("#333333").backgroundPop(0xA0000000)
        .confirmTextColor("#FF187CF1").cancelTextColor("#FF187CF1")
        .province("北京市").city("").district("")
        .textColor(Color.parseColor("#333333"))
        .provinceCyclic(false).cityCyclic(false).districtCyclic(false)
        .visibleItemsCount(7).itemPadding(10).onlyShowProvinceAndCity(false).build();
    cityPicker.show();
    cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
      @Override
      public void onSelected(String... citySel) {
        // citySel holds province, city, district and zip code in that order; the zip code is read
        // but not sent. Example: province A, city B and district C give the address ABC, with no
        // separator.
        String province = citySel[0];
        String city = citySel[1];
        String district = citySel[2];
        String zipcode = citySel[3];
        final String address = province+city+district;
        //修改服务器地址
        EditUserRequest request = new EditUserRequest(MineDataActivity.this, "province_name", address);
        request.execute2(new BaseRequest.ResponseCallback() {
          @Override
          public void onResponse(Object response, int id, int tag) {
            EditUserResult result = (EditUserResult) response;
            handleLocationResult(result, id, tag);
          }

          @Override
          public void onError(Call call, Exception e, int id, int tag) {
          }

          public void handleLocationResult(EditUserResult result,int id, int tag) {
            // The label changes only after the server answers 200; any other code keeps the old
            // area on screen.
            if (result.getReturn_code().equals("200")) {
              //修改成功,本地更新显示
              mTvLocation.setText(address);
            }
          }
        }, 0);
      }

      @Override
      public void onCancel() {

      }
    });
  }

  private void showUserIconDialog() {
    // Each tap builds a new dialog and replaces the field, so onActivityResult always crops with
    // the latest one.
    iconDialog = new UserIconDialog(this);
    iconDialog.show();
    iconDialog.setOnIconSelectedListener(new UserIconDialog.OnIconSelectedListener() {
      @Override
      public void onIconSelected(File file) {
        // Stored for the camera result: code 1 is handled without reading data, so the file has to
        // be kept here.
        photoFile = file;
      }
    });
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Code 1 crops the saved camera file, code 2 crops the Uri returned in data, and code 3 reads
    // the cropped bitmap.
    switch (requestCode) {
      case 1:
        // A cancelled shot leaves no photo to crop.
        if (resultCode == RESULT_OK) {
          iconDialog.cropPhoto(Uri.fromFile(photoFile));
        }
        break;
      case 2:
        // A gallery result without data, as a cancelled pick returns, is skipped.
        if (data != null) {
          Uri uri = data.getData();
          iconDialog.cropPhoto(uri);
        }
        break;
      case 3:
        if (data != null) {
          handleCropResult(data);
        }
        break;
    }
    // super runs after the switch for every request code, so results meant for other handlers
    // still reach them.
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void handleCropResult(Intent data) {
    Bundle extras = data.getExtras();
    // Without extras nothing happens, and the current avatar stays.
    if (extras != null) {
      // The crop result carries the image as a bitmap in the "data" extra rather than as a file.
      Bitmap icon = extras.getParcelable("data");
      // A missing bitmap falls back to the launcher icon with rounded corners of 50, and nothing
      // is uploaded.
      if (icon == null) {
        //获取返回的图片为空
        Glide.with(context)
            .load(R.mipmap.ic_launcher)
            .transform(new RoundedCornerTransform(context, 50))
            .into(mIvUserIcon);
      } else {
        //保存到本地,读取文件
        File iconFile = BitmapFiles.saveBitmap(context, icon);
        //发送到服务器
        uploadIcon(iconFile);
      }
    }
  }

  /**
   * The outcome is reported only by toast or by login dialog; this method does not change the
   * avatar view.
   */
  private void uploadIcon(File icon) {
    //请求头像修改的接口
    UploadHeadRequest request = new UploadHeadRequest(context, icon);
    request.execute2(new BaseRequest.ResponseCallback() {
      @Override
      public void onResponse(Object response, int id, int tag) {
        MsgBean msgBean = (MsgBean) response;
        handleUploadResult(msgBean, id, tag);
      }

      @Override
      public void onError(Call call, Exception e, int id, int tag) {
        ToastUtils.showToast(context, "服务器忙,请稍后再试");
      }

      public void handleUploadResult(MsgBean msgBean, int id, int tag) {
        String return_code = msgBean.getReturn_code();
        // On 200 the server's own message is shown, just as for unknown codes; 6001 to 6003 open
        // the login dialog.
        if (return_code.equals("200")) {
          ToastUtils.showToast(context, msgBean.getMsg());
        } else if (return_code.equals("6001")) {
          LoginDialogUtils.showLoginDialog(MineDataActivity.this, msgBean.getMsg());
        } else if (return_code.equals("6002")) {
          LoginDialogUtils.showLoginDialog(MineDataActivity.this, msgBean.getMsg());
        } else if (return_code.equals("6003")) {
          LoginDialogUtils.showLoginDialog(MineDataActivity.this, msgBean.getMsg());
        } else {
          ToastUtils.showToast(context, msgBean.getMsg());
        }
      }
    }, 0);
  }
}
