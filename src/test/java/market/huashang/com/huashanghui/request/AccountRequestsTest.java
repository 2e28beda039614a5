package market.huashang.com.huashanghui.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.State;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.bean.LoginBean;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.bean.MyRecommendMemberBean;
import market.huashang.com.huashanghui.bean.VerifyCodeBean;
import market.huashang.com.huashanghui.ui.activity.JobBase;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import okhttp3.Call;

/** Requests against the backend stand-in: signed params, stored token, tag handed back, errors. */
public class AccountRequestsTest extends JobBase {
    private final Context context = RuntimeEnvironment.getApplication();

    /** What a callback received: the answer or the error, and the tag. */
    private static class Reply<T> implements BaseRequest.ResponseCallback<T> {
        T answer;
        Exception error;
        Integer tag;

        @Override
        public void onResponse(T response, int id, int tag) {
            this.answer = response;
            this.tag = tag;
        }

        @Override
        public void onError(Call call, Exception e, int id, int tag) {
            this.error = e;
            this.tag = tag;
        }
    }

    private static <T> Reply<T> send(BaseRequest<T> request, int tag) {
        Reply<T> reply = new Reply<>();
        request.execute2(reply, tag);
        Wait.until(() -> reply.tag != null);
        return reply;
    }

    private static <T> T answer(BaseRequest<T> request, int tag) {
        Reply<T> reply = send(request, tag);
        assertEquals(null, reply.error);
        assertEquals(tag, (int) reply.tag);
        return reply.answer;
    }

    private State.User addUser(String phone, String recommender) {
        State.User user = new State.User();
        user.id = phone;
        user.phone = phone;
        user.password = "secret1";
        user.uname = "u" + phone;
        user.code = "C" + phone;
        user.recommender = recommender;
        backend.state.users.add(user);
        return user;
    }

    @Test
    public void registerLoginUploadAndPageThroughSignedRequests() throws Exception {
        String phone = "13800001111";
        VerifyCodeBean code = answer(new VerifyCodeRequest(context, phone), 3);
        assertEquals("200", code.getReturn_code());
        String texted = backend.smsLog.get(backend.smsLog.size() - 1);
        assertTrue(texted, texted.startsWith(phone) && texted.endsWith(code.getData().getCode()));
        // A Chinese name must be signed the way the stand-in checks it.
        MsgBean registered = answer(new RegisterRequest(context, "小明", phone, code.getData().getCode(), "secret1", "secret1", ""), 4);
        assertEquals(registered.getMsg(), "200", registered.getReturn_code());

        LoginBean login = answer(new LoginRequest(context, phone, "secret1"), 0);
        assertEquals("200", login.getReturn_code());
        PreferenceUtils.putString(context, "token", login.getData().getToten());
        assertEquals("小明", login.getData().getUser().getUname());

        // Multipart upload; the uploaded avatar is then served at the user's headphoto.
        File icon = File.createTempFile("icon", ".jpg");
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 0, 13, 10, 45, 45};
        Files.write(icon.toPath(), bytes);
        assertEquals("200", answer(new UploadHeadRequest(context, icon), 1).getReturn_code());
        String headphoto = answer(new ShowUserRequest(context), 9).getData().getUser().getHeadphoto();
        try (InputStream in = new URL(headphoto).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }

        String myCode = login.getData().getUser().getCode();
        for (int i = 0; i < 12; i++) {
            addUser("1390000" + (1000 + i), myCode);
        }
        addUser("13911112222", "");
        MyRecommendMemberRequest members = new MyRecommendMemberRequest(context);
        List<String> names = new ArrayList<>();
        for (int page = 1; page <= 3; page++) {
            members.setPage(page);
            MyRecommendMemberBean bean = answer(members, 2);
            assertEquals(200, bean.getReturn_code());
            for (MyRecommendMemberBean.DataBean.ListBean member : bean.getData().getList()) {
                names.add(member.getUname());
            }
            assertEquals(page == 1 ? 10 : page == 2 ? 2 : 0, bean.getData().getList().size());
        }
        assertEquals(12, new java.util.HashSet<>(names).size());
    }

    @Test
    public void tokenIsSentAndItsAbsenceExpiryAndReplacementAreRefused() {
        addUser("13800002222", "");
        PreferenceUtils.putString(context, "token", "");
        assertEquals("6001", answer(new ShowUserRequest(context), 0).getReturn_code());

        String first = answer(new LoginRequest(context, "13800002222", "secret1"), 0).getData().getToten();
        String second = answer(new LoginRequest(context, "13800002222", "secret1"), 0).getData().getToten();
        PreferenceUtils.putString(context, "token", first);
        assertEquals("6003", answer(new ShowUserRequest(context), 0).getReturn_code());
        PreferenceUtils.putString(context, "token", second);
        assertEquals("13800002222", answer(new ShowUserRequest(context), 0).getData().getUser().getPhone());
        assertEquals("200", answer(new LogoutRequest(context), 0).getReturn_code());
        assertEquals("6002", answer(new ShowUserRequest(context), 0).getReturn_code());
    }

    @Test
    public void unreachableServerGoesToOnErrorWithTheTag() {
        backend.stop();
        Reply<?> reply = send(new HomeRequest(context), 5);
        assertNotNull(reply.error);
        assertEquals(5, (int) reply.tag);
    }
}
