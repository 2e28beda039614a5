/*
 * Holds the server reply for a collection QR code: a return code, a message, and data.code as
 * returned.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 收款二维码
 */
public class CreateEWCodeBean {
    private String return_code;
    private String msg;
    private DataBean data;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
