package market.huashang.com.huashanghui.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.google.gson.Gson;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.State;
import market.huashang.com.huashanghui.Wait;
import market.huashang.com.huashanghui.bean.CreateOrderBean;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.bean.SelectScoreResult;
import market.huashang.com.huashanghui.ui.activity.JobBase;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

import okhttp3.Call;

public class WalletRequestTest extends JobBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private State.User payer;
    private State.User payee;

    @Before
    public void users() {
        payer = user("13800000001", "100");
        payee = user("13800000002", "0");
    }

    @Test
    public void transferRefusesUnknownPayeeWrongPasswordShortBalanceThenMovesMoney() {
        loginAs(payer);
        assertEquals("5004", msg(new EditMoneySecureRequest(context, "13900000000", "30", "123456", "0")).getReturn_code());
        assertEquals("5003", msg(new EditMoneySecureRequest(context, payee.phone, "30", "654321", "0")).getReturn_code());
        assertEquals("5002", msg(new EditMoneySecureRequest(context, payee.phone, "130", "123456", "0")).getReturn_code());
        assertBalances("100", "0");

        assertEquals("200", msg(new EditMoneySecureRequest(context, payee.phone, "30", "123456", "0")).getReturn_code());
        // the fingerprint path sends no trade password
        assertEquals("200", msg(new EditMoneyRequest(context, payee.phone, "10")).getReturn_code());
        assertBalances("60", "40");

        SelectScoreResult log = answer(new SelectScoreRequest(context, 4));
        assertEquals("60", log.getData().getMoney());
        assertEquals(2, log.getData().getScore_log().size());
        assertEquals("2", log.getData().getScore_log().get(0).getType());
        assertEquals("10", log.getData().getScore_log().get(0).getNum());
    }

    @Test
    public void payeeQrCodePaidWithBalanceMovesMoneyOnce() {
        loginAs(payee);
        String code = answer(new CreateEwCodeRequest(context, "2", "0")).getData().getCode();

        loginAs(payer);
        String phone = answer(new QrcodePayRequest(context, code.substring(3))).getData().getPhone();
        CreateOrderBean order = answer(new RechargeRequest2(context, "25", "2", phone));
        String orderNo = order.getData().getOrder_no();
        assertEquals("5003", answer(new PayByQrcodeRequest(context, orderNo, "000000", "3")).getReturn_code());
        assertBalances("100", "0");

        assertEquals("200", answer(new PayByQrcodeRequest(context, orderNo, "123456", "3")).getReturn_code());
        assertNotEquals("200", answer(new PayByQrcodeRequest(context, orderNo, "123456", "3")).getReturn_code());
        assertBalances("75", "25");
    }

    @Test
    public void cardPaymentAnswersUnpaidEvenWithTheTextedCode() {
        loginAs(payer);
        String orderNo = answer(new RechargeRequest(context, "50", "5")).getData().getOrder_no();
        assertEquals("200", answer(new AddBankCardPayRequest(context, "张三", "6222020200112233445",
                "11010519491231002X", "13800000009", orderNo)).getReturn_code());
        assertEquals("200", answer(new GetCodeRequest(context, orderNo)).getReturn_code());
        String sms = backend.smsLog.get(backend.smsLog.size() - 1);

        MsgBean result = answer(new PayResultRequest(context, sms.substring(sms.length() - 6), orderNo));
        assertEquals("5006", result.getReturn_code());
        assertBalances("100", "0");
    }

    private State.User user(String phone, String money) {
        State.User user = new State.User();
        user.id = phone;
        user.phone = phone;
        user.uname = "u" + phone;
        user.tradePassword = "123456";
        user.money = new BigDecimal(money);
        backend.state.users.add(user);
        backend.state.newToken(user);
        return user;
    }

    private void loginAs(State.User user) {
        PreferenceUtils.putString(context, "token", user.token);
    }

    private void assertBalances(String payerMoney, String payeeMoney) {
        assertEquals(payerMoney, payer.money.toPlainString());
        assertEquals(payeeMoney, payee.money.toPlainString());
    }

    private static <T> T answer(BaseRequest<T> request) {
        final Object[] answer = new Object[1];
        request.execute2(new BaseRequest.ResponseCallback<T>() {
            @Override
            public void onResponse(T response, int id, int tag) {
                answer[0] = response;
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                answer[0] = e;
            }
        }, 0);
        Wait.until(() -> answer[0] != null);
        if (answer[0] instanceof Exception) {
            throw new AssertionError((Exception) answer[0]);
        }
        @SuppressWarnings("unchecked") T bean = (T) answer[0];
        return bean;
    }

    /** Through send(), as the transfer dialogs use these requests. */
    private static MsgBean msg(BaseRequest<MsgBean> request) {
        final String[] answer = new String[1];
        request.send(new BaseRequest.ResultCallback() {
            @Override
            public void onSuccess(String response, int id) {
                answer[0] = response;
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                answer[0] = "";
            }
        });
        Wait.until(() -> answer[0] != null);
        return new Gson().fromJson(answer[0], MsgBean.class);
    }
}
