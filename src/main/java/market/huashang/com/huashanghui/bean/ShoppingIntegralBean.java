/*
 * Entry type for one 消费积分 log record, nested as ShoppingIntegralBean.DataBean.ShoppingLogBean,
 * with the same timeline, type, num and desc strings as RedLogBean.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 消费积分记录
 */
public class ShoppingIntegralBean {
    public static class DataBean {
        public static class ShoppingLogBean {
            private String timeline;
            private String type;
            private String num;
            private String desc;

            public String getTimeline() {
                return timeline;
            }

            public String getType() {
                return type;
            }

            public String getNum() {
                // num is text, so parse it before any sum or comparison.
                return num;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
