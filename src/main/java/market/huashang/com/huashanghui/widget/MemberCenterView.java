/*
 * Member center panel that shows the user's avatar, name, membership level, recommend code and a
 * two-column grid of membership options. The constructor inflates and binds the layout and hides
 * the back button. It then loads the avatar from a cached file and starts an upgrade-info request,
 * whose response fills the text fields and the grid. The avatar is read again whenever the view is
 * attached to a window.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.MemberUpRecycleAdapter;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.UpVipRequest;
import market.huashang.com.huashanghui.bean.UserUpBean;
import market.huashang.com.huashanghui.bean.ViplistBean;
import market.huashang.com.huashanghui.utils.AvatarDownloader;
import market.huashang.com.huashanghui.utils.BitmapUtils;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

import okhttp3.Call;

public class MemberCenterView extends RelativeLayout {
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
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_icon)
    ImageView mRlIcon;

    public MemberCenterView(Context context) {
        this(context, null);
    }

    public MemberCenterView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Binding must follow inflation, because the bound ids come from activity_member_upload.
        inflate(context, R.layout.activity_member_upload, this);
        ButterKnife.bind(this, this);
        // The layout's back button is not used in this panel.
        mIvBack.setVisibility(GONE);
        init(context);
    }

    /**
     * 初始化数据
     */
    private void init(Context context) {
        // Avatar loading does not wait for the request; it reads the cached file and may start a
        // download.
        initPhotos(context);
        UpVipRequest upVipRequest = new UpVipRequest(context);
        upVipRequest.execute2(new BaseRequest.ResponseCallback<UserUpBean>() {
            // Errors are ignored, so the fields keep whatever the layout gave them.
            @Override
            public void onError(Call call, Exception e, int id,int tag) {

            }

            @Override
            public void onResponse(UserUpBean response, int id,int tag) {
                String returnCode = response.getReturn_code();
                // Only a return code of 200 updates the views; any other code leaves them
                // unchanged.
                if (returnCode.equals("200")) {

                    UserUpBean.DataBean data = response.getData();
                    String code = data.getCode();
                    String currvip = data.getCurrvip();
                    String vipname = data.getVipname();
                    String uname = data.getUname();
                    List<ViplistBean> viplist = data.getViplist();
                    mTvUserName.setText(uname);
                    mTvVipName.setText(vipname);
                    mTvRecommendCode.setText(code);
                    // Levels 0, 1 and 2 each select their own icon; any other value keeps the
                    // current image.
                    switch (currvip) {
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

                    //Gridview
                    mRecyclerView.setHasFixedSize(true);
                    // Two columns, one cell for each ViplistBean in the returned list.
                    mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    MemberUpRecycleAdapter memberUpRecycleAdapter = new MemberUpRecycleAdapter(context, viplist);
                    mRecyclerView.setAdapter(memberUpRecycleAdapter);


                }
            }
        }, 0);

    }

    /**
     * 头像的设置
     */
    private void initPhotos(Context context) {
        // Avatar URL, read from the preference key touxiang and passed to the downloader.
        String fileUrl = PreferenceUtils.getString2(context, "touxiang");
        // The avatar is cached at user_icon/a.jpg on external storage. A download starts only when
        // that file is absent and shows it when done; the file is decoded below in either case.
        File file = new File(Environment.getExternalStorageDirectory(), "/user_icon/a.jpg");
        if (!file.exists()) {
            AvatarDownloader.downloadAvatar(context, fileUrl, mRlIcon);
        }
        //加载头像
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        Bitmap roundBitmap = BitmapUtils.processBitmap(bitmap);
        mRlIcon.setImageBitmap(roundBitmap);
    }
    /**
     * Re-reads the avatar on every attach, so a file saved by the download after construction is
     * shown once the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initPhotos(getContext());
    }
}
