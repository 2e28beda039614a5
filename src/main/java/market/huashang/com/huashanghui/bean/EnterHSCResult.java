/*
 * Holds the server reply giving a web page address in data.url, with the return code and message,
 * all as strings.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 进入网页(GVC钱包, 商城)的结果: 页面地址
 */
public class EnterHSCResult {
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
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
