/*
 * Holds the server reply listing the user's bound quick-pay cards. Each entry carries a bind_id,
 * which ChoseCardPayAdapter reports when the card is tapped, plus bank_name, logo, card_top and
 * card_last, all as strings.
 */
package market.huashang.com.huashanghui.bean;

import java.util.List;

/**
 * 已绑定的快捷支付银行卡
 */
public class AlreadyBindCardBean {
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
        private List<CardListBean> card_list;

        public List<CardListBean> getCard_list() {
            return card_list;
        }

        public static class CardListBean {
            /**
             * The only field ChoseCardPayAdapter passes on when a card is tapped.
             */
            private String bind_id;
            private String bank_name;
            private String logo;
            private String card_top;
            private String card_last;

            public String getBind_id() {
                return bind_id;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getLogo() {
                return logo;
            }

            public String getCard_top() {
                return card_top;
            }

            public String getCard_last() {
                return card_last;
            }
        }
    }
}
