/*
 * Fetches the details of a QR-code payment for a uid through a QrcodePayRequest and opens
 * EWCodePayActivity with them. On a 200 reply the money, photo, name, phone and type fields become
 * string extras. Any other code does nothing, and a failed request shows a busy toast.
 */
package market.huashang.com.huashanghui.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.QrcodePayRequest;
import market.huashang.com.huashanghui.bean.ScannerBean;
import market.huashang.com.huashanghui.ui.activity.EWCodePayActivity;

import okhttp3.Call;

public class ScannerPayHelper {
    public static void openScannerPay(final Context context, String uid) {
        QrcodePayRequest qrcodePayRequest = new QrcodePayRequest(context, uid);
        // The tag 0 is passed back unchanged to the callbacks.
        qrcodePayRequest.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                handleResponse((ScannerBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                Toast.makeText(context, "服务器忙,稍后再试", Toast.LENGTH_SHORT).show();
            }

            public void handleResponse(ScannerBean bean, int id, int tag) {
                // Only code 200 opens the payment screen; any other code is dropped without a
                // message.
                if (bean.getReturn_code().equals("200")) {
                    String money = bean.getData().getMoney();
                    String headphoto = bean.getData().getHeadphoto();
                    String uname = bean.getData().getUname();
                    String phone = bean.getData().getPhone();
                    String type = bean.getData().getType();
                    Intent intent = new Intent(context, EWCodePayActivity.class);
                    // Each value is stored under a key named after its field.
                    intent.putExtra("type", type);
                    intent.putExtra("headphoto", headphoto);
                    intent.putExtra("uname", uname);
                    intent.putExtra("money", money);
                    intent.putExtra("phone", phone);
                    context.startActivity(intent);
                }

            }
        }, 0);
    }
}
