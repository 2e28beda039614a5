/*
 * Holds the home screen data in three lists: ads, news and recommend. NewsListAdapter shows the
 * news titles, and JingXuanAdapter shows the recommend items and opens each item's url when
 * tapped. Both adapters treat a null list as empty.
 */
package market.huashang.com.huashanghui.bean;

import java.util.List;

/**
 * 首页: 轮播图, 公告, 花商精选
 */
public class HomeBean {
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
        private List<AdsBean> ads;
        private List<NewsBean> news;
        private List<RecommendBean> recommend;

        public List<AdsBean> getAds() {
            return ads;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public static class AdsBean {
            /** 图片地址 */
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class NewsBean {
            private String title;
            /**
             * Kept apart from title; NewsListAdapter shows only the title.
             */
            private String source_url;

            public String getTitle() {
                return title;
            }

            public String getSource_url() {
                return source_url;
            }
        }

        public static class RecommendBean {
            private String title;
            /**
             * The image address Glide loads in JingXuanAdapter, as opposed to url, which is the
             * page opened on tap.
             */
            private String img;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            /** 详情页地址 */
            public String getUrl() {
                return url;
            }
        }
    }
}
