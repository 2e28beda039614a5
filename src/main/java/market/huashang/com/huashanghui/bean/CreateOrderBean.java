/*
 * Holds the server reply to creating an order that pays a payee: the order_no and its total_fee,
 * both as strings, next to the return code and message.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 向收款人付款的订单
 */
public class CreateOrderBean {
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
        private String total_fee;

        public String getOrder_no() {
            return order_no;
        }

        public String getTotal_fee() {
            return total_fee;
        }
    }
}
