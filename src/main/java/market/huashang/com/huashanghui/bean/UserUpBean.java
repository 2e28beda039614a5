/*
 * Upgrade screen data: the user's code, current level (currvip with its vipname), uname, and
 * viplist, the levels offered for upgrade, each a top-level ViplistBean.
 */
package market.huashang.com.huashanghui.bean;

import java.util.List;

/**
 * 会员升级: 当前等级和可以升级的等级
 */
public class UserUpBean {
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
        private String code;
        private String currvip;
        private String vipname;
        private String uname;
        private List<ViplistBean> viplist;

        public String getCode() {
            return code;
        }

        public String getCurrvip() {
            // A string: compare it with ViplistBean.getVip() using equals, for example to mark the
            // current level inside viplist.
            return currvip;
        }

        public String getVipname() {
            return vipname;
        }

        public String getUname() {
            return uname;
        }

        public List<ViplistBean> getViplist() {
            return viplist;
        }
    }
}
