/*
 * One page of notifications: data.list holds the title, content and timeline of each message in
 * the order the JSON lists them. The page number goes out through BaseRequest.setPage and is not
 * stored here.
 */
package market.huashang.com.huashanghui.bean;

import java.util.List;

/**
 * 消息通知, 一页
 */
public class MyMsgBean {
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
            private String title;
            private String content;
            /** 秒 */
            private String timeline;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getTimeline() {
                // A string of seconds: parse it with Long.parseLong and multiply by 1000 before
                // passing it to millisecond APIs such as Date.
                return timeline;
            }
        }
    }
}
