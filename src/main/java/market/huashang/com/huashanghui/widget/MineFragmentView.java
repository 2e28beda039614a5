/*
 * Builds the personal tab from a head view, a foot view and a pull-to-refresh container, and keeps
 * them filled with the current user. Construction binds the layout, subscribes to EventBus, and
 * sends the user request. A successful reply feeds the same UserBean to both head and foot, while
 * codes 6002 and 6003 open a dialog that leads to login. Listed ValueHolder events repeat the
 * whole load.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import market.huashang.com.huashanghui.request.ShowUserRequest;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.bean.LoginBean;
import market.huashang.com.huashanghui.bean.UserBean;
import market.huashang.com.huashanghui.dialog.OtherLocalDialog;
import market.huashang.com.huashanghui.ui.activity.LoginActivity;
import market.huashang.com.huashanghui.utils.ToastUtils;
import market.huashang.com.huashanghui.model.ValueHolder;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragmentView extends RelativeLayout {

    @BindView(R.id.mv_head)
    MineHeadView mMvHead;
    @BindView(R.id.mv_foot)
    MineFootView mMvFoot;
    @BindView(R.id.refresh)
    SpringView mRefresh;

    public MineFragmentView(Context context) {
        this(context, null);
    }

    public MineFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.view_mine_fragment, this);
        ButterKnife.bind(this, view);
        // Registration happens here, so a constructed view receives ValueHolder events until it
        // leaves the window.
        EventBus.getDefault().register(this);
        // Loading starts here, so every new instance makes a request before it is even attached.
        startLoadData();
    }

    // A view taken off the window (the tab left) stops taking events, and takes them again if put back.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void startLoadData() {
        // Every call installs a fresh header and footer before requesting, so each event-driven
        // reload replaces them too.
        mRefresh.setHeader(new DefaultHeader(getContext()));
        mRefresh.setFooter(new DefaultFooter(getContext()));
        mRefresh.setType(SpringView.Type.FOLLOW);
        // The request answers asynchronously; until onResponse runs, head and foot keep whatever
        // they showed before.
        new ShowUserRequest(getContext()).execute2(new BaseRequest.ResponseCallback<LoginBean>() {
            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(getContext(), "服务器忙,请稍后再试" + call.toString());
            }
            @Override
            public void onResponse(LoginBean response, int id, int tag) {
                Log.i("appdev", "重新获取个人中心数据==" + response.toString());
                String code = response.getReturn_code();
                // Only "200" updates the views, head first and then foot with the same bean. 6002
                // and 6003 both take the login-dialog path with the server's message, and any
                // other code only shows that message.
                if (code.equals("200")){
                    UserBean data = response.getData().getUser();
                    mMvHead.setData(data);
                    mMvFoot.setData(data);
                }else if(code.equals("6002")){
                    otherLocalLanding(response.getMsg());
                }else  if(code.equals("6003")){
                    otherLocalLanding(response.getMsg());
                }else {
                    ToastUtils.showToast(getContext(), response.getMsg());
                }
            }
        }, 0);
    }

    private void otherLocalLanding(String msg) {
        final OtherLocalDialog dialog = new OtherLocalDialog(getContext(), msg);
        // Touching outside does not close the dialog; its yes button opens the login screen and
        // then dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setYesOnclickListener(new OtherLocalDialog.YesClickListener() {
            @Override
            public void onYesClick() {
                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //更新各项数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(ValueHolder holder) {
        // Six values trigger a full reload, and "duihuan" also writes a log line; any other value
        // is ignored.
        switch (holder.getValue()) {
            case "duihuan":
                Log.i("appdev", "收到兑换广播");
                startLoadData();
                break;
            case "send_huashangbao":
                startLoadData();
                break;
            case "send_shopping":
                startLoadData();
                break;
            case "chage":
                startLoadData();
                break;
            case "addCard":
                startLoadData();
                break;
            case "deleteCard":
                startLoadData();
                break;
        }
    }

}
