/*
 * Holds one page of the merchant order list from the server. Each OrderlistBean is Serializable,
 * so WaitProcessAdapter can hand a whole order to the next screen as an Intent extra. An order's
 * audit string picks that screen: "3" goes to WaitProcessActivity. All order fields are kept as
 * strings.
 */
package market.huashang.com.huashanghui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商户订单列表(按审核状态分页)
 */
public class CommerceOrderListBean {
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
        private List<OrderlistBean> orderlist;

        public List<OrderlistBean> getOrderlist() {
            return orderlist;
        }

        /**
         * Serializable lets the object travel as an Intent extra, so any field added here must be
         * serializable as well; String already is.
         */
        public static class OrderlistBean implements Serializable {
            private String orderid;
            private String username;
            private String buyer;
            private String product;
            private String commodityprice;
            private String jiage;
            private String feilv;
            private String userwhite;
            /**
             * WaitProcessAdapter compares this with "3" to choose the processing screen over the
             * details screen; a null value counts as not "3".
             */
            private String audit;
            private String msg;
            private String timeline;

            public String getOrderid() {
                return orderid;
            }

            public String getUsername() {
                return username;
            }

            public String getBuyer() {
                return buyer;
            }

            public String getProduct() {
                return product;
            }

            public String getCommodityprice() {
                return commodityprice;
            }

            public String getJiage() {
                return jiage;
            }

            public String getFeilv() {
                return feilv;
            }

            public String getUserwhite() {
                return userwhite;
            }

            public String getAudit() {
                return audit;
            }

            public String getMsg() {
                return msg;
            }

            public String getTimeline() {
                return timeline;
            }
        }
    }
}
