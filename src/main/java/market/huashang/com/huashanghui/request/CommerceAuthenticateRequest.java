/*
 * Builds the merchant-certification request. Five text fields go to addParam, each photo path is
 * wrapped in a File for addFile, getPath returns user/shop_auth, and the reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import java.io.File;
import java.util.List;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 商家认证(带营业执照照片)
 */
public class CommerceAuthenticateRequest extends BaseRequest<MsgBean> {
    public CommerceAuthenticateRequest(Context context, String name, String address, String scope, String phone, String year, List<String> photoPaths) {
        super(context);
        addParam("name", name);
        addParam("address", address);
        addParam("scope", scope);
        addParam("phone", phone);
        addParam("year", year);
        // Files are keyed by their list position, so three paths give pic0, pic1 and pic2. An
        // empty list attaches no file.
        for (int i = 0; i < photoPaths.size(); i++) {
            addFile("pic" + i, new File(photoPaths.get(i)));
        }
    }

    @Override
    protected String getPath() {
        return "user/shop_auth";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
