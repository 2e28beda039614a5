/*
 * Payee details read from a scanned code: data carries type, headphoto, uname, money and phone,
 * all as strings, beside the usual return_code and msg.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 扫码得到的收款人信息
 */
public class ScannerBean {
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
        private String type;
        private String headphoto;
        private String uname;
        private String money;
        private String phone;

        public String getType() {
            return type;
        }

        public String getHeadphoto() {
            return headphoto;
        }

        public String getUname() {
            return uname;
        }

        public String getMoney() {
            // money is text: parse it before use, and expect null when the response has no money
            // key.
            return money;
        }

        public String getPhone() {
            return phone;
        }
    }
}
