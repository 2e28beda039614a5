/*
 * Completes a pending order by sending its order_id, the product name and photos to
 * merchant/order_pics.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import java.io.File;
import java.util.List;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 处理待处理的订单: 商品名称和商品照片
 */
public class AddProductPicRequest extends BaseRequest<MsgBean> {
    public AddProductPicRequest(Context context, String product, List<String> photoPaths, String orderId) {
        super(context);
        addParam("product", product);
        addParam("order_id", orderId);
        // Uses the same pic0, pic1, … naming as AddOrderRequest; each file is sent as image/jpeg
        // whatever its real format.
        for (int i = 0; i < photoPaths.size(); i++) {
            addFile("pic" + i, new File(photoPaths.get(i)));
        }
    }

    @Override
    protected String getPath() {
        return "merchant/order_pics";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
