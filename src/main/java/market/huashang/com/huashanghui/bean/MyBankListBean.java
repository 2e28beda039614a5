/*
 * Withdrawal card list: data.list has one entry per card, with its id, bank, bank_logo and card as
 * strings. The list is null, not empty, when the JSON has no list key, so check it before
 * iterating.
 */
package market.huashang.com.huashanghui.bean;

import java.util.List;

/**
 * 提现银行卡列表
 */
public class MyBankListBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String bank;
            private String bank_logo;
            private String card;

            public String getId() {
                return id;
            }

            public String getBank() {
                return bank;
            }

            public String getBank_logo() {
                return bank_logo;
            }

            /**
             * card is kept exactly as the server sends it; no masking or formatting happens here.
             */
            public String getCard() {
                return card;
            }
        }
    }
}
