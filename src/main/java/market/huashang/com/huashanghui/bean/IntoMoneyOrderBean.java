/*
 * Holds the server reply to creating a top-up order; its only data field is the order_no string,
 * next to the return code and message.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 充值订单
 */
public class IntoMoneyOrderBean {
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
        private String order_no;

        public String getOrder_no() {
            return order_no;
        }
    }
}
