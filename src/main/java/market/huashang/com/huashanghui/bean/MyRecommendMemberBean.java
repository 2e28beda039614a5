/*
 * One page of the members this user recommended, each with headphoto, uname, vip, viplabel and
 * timeline as strings.
 */
package market.huashang.com.huashanghui.bean;

import java.util.List;

/**
 * 我推荐的会员, 一页 (返回码是int)
 */
public class MyRecommendMemberBean {
    private int return_code;
    private String msg;
    private DataBean data;

    /**
     * Compare it as a number, not with a string such as the "200" that AlipayRequest checks; a
     * missing key leaves the int at 0.
     */
    public int getReturn_code() {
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
            private String headphoto;
            private String uname;
            private String vip;
            private String viplabel;
            /** 注册时间, 秒 */
            private String timeline;

            public String getHeadphoto() {
                return headphoto;
            }

            public String getUname() {
                return uname;
            }

            public String getVip() {
                return vip;
            }

            public String getViplabel() {
                return viplabel;
            }

            public String getTimeline() {
                // Same seconds-as-text format as the other timelines here; multiply by 1000 for
                // millisecond APIs.
                return timeline;
            }
        }
    }
}
