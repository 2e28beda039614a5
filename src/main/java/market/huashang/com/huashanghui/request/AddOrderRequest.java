/*
 * Merchant order entry: member, product, price, number and fee go as text fields, and each photo
 * path goes as a file part.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import java.io.File;
import java.util.List;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 商户录入订单(带商品照片)
 */
public class AddOrderRequest extends BaseRequest<MsgBean> {
    public AddOrderRequest(Context context, String memberName, String product, String price, String number, String fee, List<String> photoPaths) {
        super(context);
        addParam("member", memberName);
        addParam("product", product);
        addParam("price", price);
        addParam("number", number);
        addParam("fee", fee);
        // Parts are named pic0, pic1, … in list order, so three paths give pic0 to pic2. An empty
        // list adds no files, and BaseRequest then sends a plain form instead of multipart.
        for (int i = 0; i < photoPaths.size(); i++) {
            addFile("pic" + i, new File(photoPaths.get(i)));
        }
    }

    @Override
    protected String getPath() {
        return "merchant/add_order";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
