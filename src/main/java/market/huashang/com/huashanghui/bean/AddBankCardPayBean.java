/*
 * Holds the server reply to adding a bank card and paying an order: a return code, a message, and
 * the price in data.jiage, all as strings.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 添加银行卡并支付订单
 */
public class AddBankCardPayBean {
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
        private String jiage;

        public String getJiage() {
            return jiage;
        }
    }
}
