/*
 * Sends the scanned code string unchanged to qrcode/info. The reply is read into a ScannerBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.ScannerBean;

/**
 * 查询收款二维码的收款人
 */
public class QrcodePayRequest extends BaseRequest<ScannerBean> {
    public QrcodePayRequest(Context context, String code) {
        super(context);
        addParam("code", code);
    }

    @Override
    protected String getPath() {
        return "qrcode/info";
    }

    @Override
    protected Class<ScannerBean> getBeanClass() {
        return ScannerBean.class;
    }
}
