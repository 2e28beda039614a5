/*
 * Generic result that several requests here use as their bean class. Callers read return_code and
 * msg; data stays null when the JSON has no data object.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 只有返回码和提示的结果
 */
public class MsgBean {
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
        /** 提现后的余额 */
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
