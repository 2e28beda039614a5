/*
 * Read-only response for a membership upgrade order, with return_code and msg at the top and the
 * order's dingdanhao two levels down in data.order.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 会员升级订单
 */
public class MemBerUpBean {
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
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private String dingdanhao;

            /**
             * Read as getData().getOrder().getDingdanhao(); data or order is null when the JSON
             * lacks that object.
             */
            public String getDingdanhao() {
                return dingdanhao;
            }
        }
    }
}
