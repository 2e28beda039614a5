/*
 * Shows the signed-in member's avatar, name, level name, recommend code and level icon, and lists
 * the returned viplist in a two-column grid. initData first shows the avatar from a fixed file on
 * external storage, asking AvatarDownloader to fetch it from the URL saved under "touxiang" when
 * that file is absent, then calls loadUserInfo. loadUserInfo sends UpVipRequest and fills the
 * views from the UserUpBean in its callback. Return codes 6001, 6002 and 6003 open the login
 * dialog with the server message, and any other code but 200 only shows that message as a toast.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.MemberUpRecycleAdapter;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.UpVipRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.UserUpBean;
import market.huashang.com.huashanghui.bean.ViplistBean;
import market.huashang.com.huashanghui.utils.AvatarDownloader;
import market.huashang.com.huashanghui.utils.BitmapUtils;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class MemBerUploadActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_icon)
    ImageView mRlIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.tv_recommend_code)
    TextView mTvRecommendCode;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Holds the activity itself, so the anonymous callbacks below can pass a Context without
     * writing MemBerUploadActivity.this.
     */
    private Context mContext=this;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_upload;
    }

    @Override
    protected void initData() {
        // The stored avatar URL is used only when the local file below is missing.
        String url = PreferenceUtils.getString2(mContext,"touxiang");
        // The path is fixed, user_icon/a.jpg under external storage, and does not depend on the
        // user.
        File file = new File(Environment.getExternalStorageDirectory(),"/user_icon/a.jpg");
        if(!file.exists()){
            //本地无头像缓存
            AvatarDownloader.downloadAvatar(mContext,url,mRlIcon);//请求下载, 下载完成后显示
        }
        // The file is decoded right after the download call returns. If it is still missing,
        // decodeFile yields null here and the download shows the avatar when it is done.
        Bitmap roundBitmap = BitmapUtils.processBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        mRlIcon.setImageBitmap(roundBitmap);

        loadUserInfo();
    }

    private void loadUserInfo() {
        //获取我的会员列表
        UpVipRequest request = new UpVipRequest(mContext);
        // The views stay as the layout left them until this callback runs; nothing below waits for
        // it.
        request.execute2(new BaseRequest.ResponseCallback<UserUpBean>() {

            @Override
            public void onResponse(UserUpBean bean, int id, int tag) {
                // Each branch compares the return code as a string, so only the exact text "200"
                // counts as success.
                if(bean.getReturn_code().equals("200")){
                    //1.获取json数据
                    UserUpBean.DataBean data = bean.getData();
                    String code = data.getCode();//推荐码
                    String currvip = data.getCurrvip();
                    String vipname = data.getVipname();
                    String uname = data.getUname();//用户名
                    List<ViplistBean> viplist = data.getViplist();

                    //2.显示数据
                    mTvUserName.setText(uname);
                    mTvVipName.setText(vipname);
                    mTvRecommendCode.setText(code);

                    // currvip picks the level icon for "0", "1" or "2"; any other value leaves
                    // iv_type as it was.
                    switch (currvip){
                        case "0":
                            mIvType.setImageResource(R.mipmap.zhucehuiyuan);
                            break;
                        case "1":
                            mIvType.setImageResource(R.mipmap.chuangyehuiyuan);
                            break;
                        case "2":
                            mIvType.setImageResource(R.mipmap.chuangxinhuiyuan);
                            break;
                    }

                    // A new adapter is built on each successful response, laid out two items per
                    // row.
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
                    MemberUpRecycleAdapter adapter = new MemberUpRecycleAdapter(mContext,viplist);
                    mRecyclerView.setAdapter(adapter);
                }else if(bean.getReturn_code().equals("6001")){
                    LoginDialogUtils.showLoginDialog(MemBerUploadActivity.this, bean.getMsg());
                }else if(bean.getReturn_code().equals("6002")){
                    LoginDialogUtils.showLoginDialog(MemBerUploadActivity.this, bean.getMsg());
                }else if(bean.getReturn_code().equals("6003")){
                    LoginDialogUtils.showLoginDialog(MemBerUploadActivity.this, bean.getMsg());
                }else{
                    ToastUtils.showToast(mContext,bean.getMsg());
                }

            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                // On failure only a fixed busy message is shown; the views keep what they showed
                // before.
                ToastUtils.showToast(mContext,"服务器忙,请稍后再试");
            }
        },0);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, so the single case closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
