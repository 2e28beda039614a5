/*
 * WeChat prepay parameters read from the response's data object. The getters flatten data so
 * callers never touch the private DataBean.
 */
package market.huashang.com.huashanghui.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信预支付参数(在返回的 data 中)
 */
public class WXPayBean {
    /**
     * Starts non-null, so the getters return null fields instead of throwing when the JSON has no
     * data key.
     */
    private DataBean data = new DataBean();

    public String getAppid() {
        return data.appid;
    }

    public String getPartnerid() {
        return data.partnerid;
    }

    public String getPrepayid() {
        return data.prepayid;
    }

    public String getNoncestr() {
        return data.noncestr;
    }

    public String getTimestamp() {
        return data.timestamp;
    }

    public String getPackageX() {
        return data.packageX;
    }

    public String getSign() {
        return data.sign;
    }

    private static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a Java keyword, so the field is named packageX and the annotation maps it to
         * the JSON name.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;
    }
}
