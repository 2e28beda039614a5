/*
 * One offered upgrade level: display title, vip code and yuan price, all kept as strings.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 可以升级的一个会员等级
 */
public class ViplistBean {
    private String title;
    private String vip;
    private String yuan;

    public String getTitle() {
        return title;
    }

    public String getVip() {
        return vip;
    }

    /** 升级价格 */
    public String getYuan() {
        return yuan;
    }
}
