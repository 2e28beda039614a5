/*
 * Holds the server's version-check reply: a return code and a message, and in data the latest
 * version string and its download url, both as strings.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 版本更新: 服务器上的最新版本号和下载地址
 */
public class AppUpDateBean {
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
        private String version;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }
    }
}
