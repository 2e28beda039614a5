/*
 * Result of asking for a verification code. Besides return_code and msg, data.code holds the
 * returned code, or data is null when the JSON has no data object.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 获取验证码的结果
 */
public class VerifyCodeBean {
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
