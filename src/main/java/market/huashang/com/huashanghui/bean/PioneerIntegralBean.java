/*
 * Entry type for one 创业积分 log record, nested as PioneerIntegralBean.DataBean.RedLogBean, with
 * timeline, type, num and desc as strings.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 创业积分记录
 */
public class PioneerIntegralBean {
    public static class DataBean {
        public static class RedLogBean {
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
                // num is text, so parse it (e.g. with new BigDecimal(num)) before adding or
                // comparing.
                return num;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
