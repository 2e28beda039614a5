/*
 * Balances and one page of records for a score account. Data holds six balances (initial, white,
 * red, money, tcc, shopping) and score_log, the page of entries. Every amount is a string, so
 * parse it before comparing or adding.
 */
package market.huashang.com.huashanghui.bean;

import java.util.List;

/**
 * 积分(或华商宝)余额及分页的记录
 */
public class SelectScoreResult {
    private String return_code;
    private String msg;
    private Data data;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Named Data, not DataBean as in the sibling beans. Fields are matched to JSON by name, so
     * renaming the class does not affect parsing but renaming a field does.
     */
    public static class Data {
        private String initial;
        private String white;
        private String red;
        private String money;
        private String tcc;
        private String shopping;

        public String getInitial() {
            return initial;
        }

        public String getWhite() {
            return white;
        }

        public String getRed() {
            return red;
        }

        public String getMoney() {
            return money;
        }

        public String getTcc() {
            return tcc;
        }

        public String getShopping() {
            return shopping;
        }
        /**
         * Declared after the getters, but field order has no effect on parsing. The list is null
         * when the response has no score_log key.
         */
        private List<ScoreLog> score_log;

        public List<ScoreLog> getScore_log() {
            return score_log;
        }

        /**
         * Same four string fields as the log entries in PioneerIntegralBean and
         * ShoppingIntegralBean.
         */
        public static class ScoreLog {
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
                return num;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
