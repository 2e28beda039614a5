/*
 * Holds the server reply to paying an order with an already bound card. Its data carries a
 * bind_id, a jiage price and an orderid, all as strings, next to the return code and message.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 用已绑定的银行卡支付订单
 */
public class BindCardPayBean {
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
        private String bind_id;
        private String jiage;
        private String orderid;

        public String getBind_id() {
            return bind_id;
        }

        public String getJiage() {
            return jiage;
        }

        public String getOrderid() {
            return orderid;
        }
    }
}
