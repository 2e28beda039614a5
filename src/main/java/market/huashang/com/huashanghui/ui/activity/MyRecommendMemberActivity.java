/*
 * initData first fills the header from stored preferences: vip_type picks the rank icon and label,
 * user_name and recommend_code are shown as text, and the avatar is decoded from a JPEG on
 * external storage after asking AvatarDownloader for it when the file is absent. It then sets up
 * the SpringView and the list and sends the first request. Responses go through onResponse to
 * handleResult, which keeps page as the next page to load, as in the message list. vipType is kept
 * in a field because the upgrade click later parses it into an int.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.io.File;
import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.MyRecommendMemberAdapter;
import market.huashang.com.huashanghui.request.MyRecommendMemberRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MyRecommendMemberBean;
import market.huashang.com.huashanghui.dialog.UserUpgradeDialog;
import market.huashang.com.huashanghui.utils.AvatarDownloader;
import market.huashang.com.huashanghui.utils.BitmapUtils;
import market.huashang.com.huashanghui.utils.DividerItemDecoration;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

/**
 * Shows the user's level, name, recommend code and avatar from stored preferences, plus a paged
 * list of recommended members. The tag works as in the other lists: 0 first load, 1 refresh, 2
 * load more.
 */
public class MyRecommendMemberActivity extends BaseActivity implements SpringView.OnFreshListener, BaseRequest.ResponseCallback {


    @BindView(R.id.rc_my_recommend_member)
    RecyclerView mRcMyRecommendMember;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_into)
    RelativeLayout mRlInto;
    @BindView(R.id.rl_icon)
    ImageView mRlIcon;
    @BindView(R.id.iv_rank)
    ImageView mIvRank;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_member_rank)
    TextView mTvMemberRank;
    @BindView(R.id.tv_recommend_code)
    TextView mTvRecommendCode;
    @BindView(R.id.springView)
    SpringView mSpringView;
    private MyRecommendMemberRequest api;
    private Context context = this;
    private MyRecommendMemberAdapter adapter;
    private int page = 1;
    /**
     * Read once in initData. onViewClicked parses it with Integer.parseInt, which throws
     * NumberFormatException for any non-numeric value.
     */
    private String vipType;

    @Override
    public void onResponse(Object response, int id, int tag) {
        handleResult ((MyRecommendMemberBean) response, id, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_recommend_member;
    }

    @Override
    protected void initData() {
        //设置用户等级
        vipType = PreferenceUtils.getString2 (context, "vip_type");

        String recommendCode = PreferenceUtils.getString2 (context, "recommend_code");
        String userName = PreferenceUtils.getString2(context, "user_name");
        // Values other than "0", "1" and "2" match no case and leave the rank icon and label as
        // the layout defines them. A null value would throw NullPointerException in this string
        // switch.
        switch (vipType) {
            case "0":
                mIvRank.setImageResource(R.mipmap.zhucehuiyuan);
                mTvMemberRank.setText("\u6ce8\u518c\u4f1a\u5458");
                break;
            case "1":
                mIvRank.setImageResource(R.mipmap.chuangyehuiyuan);
                mTvMemberRank.setText("\u521b\u4e1a\u4f1a\u5458");
                break;
            case "2":
                mIvRank.setImageResource(R.mipmap.chuangxinhuiyuan);
                mTvMemberRank.setText("\u521b\u65b0\u4f1a\u5458");
                break;
        }
        mTvUserName.setText(userName);
        mTvRecommendCode.setText(recommendCode);
        //设置头像
        String avatarUrl = PreferenceUtils.getString2(context, "touxiang");
        // File(parent, child) joins the child to the external storage directory, so the leading
        // slash still yields a path under that directory.
        File file = new File(Environment.getExternalStorageDirectory(), "/user_icon/a.jpg");
        if (!file.exists()) { //如果不存在则下载
           AvatarDownloader.downloadAvatar (context, avatarUrl, mRlIcon);
        }
        // Decoding runs right after the download call. If the file is still missing, decodeFile
        // returns null here and the download shows the avatar when it is done.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // The decoded bitmap, which is null when the file is missing, goes through
        // BitmapUtils.processBitmap before it is set on the avatar view.
        bitmap = BitmapUtils.processBitmap(bitmap);
        mRlIcon.setImageBitmap(bitmap);


        mSpringView.setHeader(new DefaultHeader(context));
        mSpringView.setFooter(new DefaultFooter(context));
        mSpringView.setType(SpringView.Type.OVERLAP);
        // The later setType call stays in effect, so the header and footer use FOLLOW.
        mSpringView.setType(SpringView.Type.FOLLOW);

        loadFirstPage();

        mRcMyRecommendMember.setHasFixedSize(true);
        mRcMyRecommendMember.setLayoutManager(new LinearLayoutManager (context));
        // Draws a divider between the vertically stacked member rows.
        mRcMyRecommendMember.addItemDecoration (new DividerItemDecoration (context, LinearLayoutManager.VERTICAL));
        adapter = new MyRecommendMemberAdapter (context);
        mRcMyRecommendMember.setAdapter(adapter);

        // Registered last, after api exists, so refresh and load-more gestures always find a
        // request object to reuse.
        mSpringView.setListener(this);
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onLoadmore() {
        loadMoreList();
    }

    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        api = new MyRecommendMemberRequest(context);
        // This does not reset page. It relies on the field still holding its initial value 1.
        api.setPage(page);
        api.execute2(this, 0);
    }

    /**
     * 刷新数据
     */
    private void refreshList() {
        // page goes back to 1 only when the refresh's members arrive
        api.setPage(1);
        api.execute2(this, 1);
    }

    /**
     * 加载更多数据
     */
    private void loadMoreList() {
        // Example: after a non-empty first load page is 2, so this asks for page 2; members in the
        // reply make page 3.
        api.setPage(page);
        api.execute2(this, 2);
    }


    @Override
    public void onError(Call call, Exception e, int id, int tag) {
        // Every error first ends both animations. Tags 0, 1 and 2 each show their own fixed toast,
        // and any other tag shows nothing.
        mSpringView.onFinishFreshAndLoad();
        switch (tag) {
            case 0:
                ToastUtils.showToast(context, "\u521d\u59cb\u5316\u5217\u8868\u5931\u8d25");
                break;
            case 1:
                ToastUtils.showToast(context, "\u5237\u65b0\u5217\u8868\u5931\u8d25");
                break;
            case 2:
                ToastUtils.showToast(context, "\u52a0\u8f7d\u66f4\u591a\u6570\u636e\u5931\u8d25");
                break;
        }
    }

    public void handleResult(MyRecommendMemberBean bean, int id, int tag) {
        // Here the code is an int compared with ==, unlike the string codes in the other lists.
        int return_code = bean.getReturn_code();
        mSpringView.onFinishFreshAndLoad();
        if(return_code == 200) {
            List<MyRecommendMemberBean.DataBean.ListBean> list = bean.getData().getList();
            // An empty or null list changes nothing, even on refresh: the old members stay and
            // page keeps its value.
            if(list != null && list.size() > 0) {
                if (tag == 2) {
                    adapter.addMembers(list);
                } else if (tag == 1 || tag == 0) {
                    adapter.setMembers(list);
                    // page is reset here so the page++ below leaves it at 2 after a non-empty
                    // first load or refresh.
                    page = 1;
                }
                page++;
            }
        } else if (return_code == 6001) {
            // Codes 6001, 6002 and 6003 all open the login dialog with the server's message.
            LoginDialogUtils.showLoginDialog (MyRecommendMemberActivity.this, bean.getMsg());
        } else if (return_code == 6002) {
            LoginDialogUtils.showLoginDialog (MyRecommendMemberActivity.this, bean.getMsg());
        } else if (return_code == 6003) {
            LoginDialogUtils.showLoginDialog (MyRecommendMemberActivity.this, bean.getMsg());
        } else {
            ToastUtils.showToast(context, bean.getMsg());
        }
    }



    @OnClick({R.id.iv_back, R.id.rl_into})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_into:
                // The dialog gets the numeric level parsed from vipType. The string is parsed on
                // every click, not once in initData.
                new UserUpgradeDialog(context, Integer.parseInt (vipType)).show();
                break;
        }
    }

}
