/*
 * Holds the login reply: the token string in data.toten, the user in data.user and the member
 * rates in data.rate, with the return code and message as strings.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 登录(和刷新用户信息)的结果: token, 用户信息, 会员费率
 */
public class LoginBean {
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
        private String toten;
        private UserBean user;
        private RateBean rate;

        public String getToten() {
            return toten;
        }

        public UserBean getUser() {
            return user;
        }

        public RateBean getRate() {
            return rate;
        }
    }

    /**
     * Nested in LoginBean itself rather than in DataBean, so code outside refers to it as
     * LoginBean.RateBean. All of its rates are kept as strings, and turning one into a number is
     * left to whoever reads it.
     */
    public static class RateBean {
        private String vip1;
        private String whiterate2;
        private String fxb1;
        private String fxn1;

        public String getVip1() {
            return vip1;
        }

        public String getWhiterate2() {
            return whiterate2;
        }

        public String getFxb1() {
            return fxb1;
        }

        public String getFxn1() {
            return fxn1;
        }
    }
}
