/*
 * Flat record of the user: profile, referral data, vip level, verification and shop states, money,
 * and the same initial, white, red, shopping and tcc values that SelectScoreResult carries. Unlike
 * the response beans here it has no return_code, msg or data wrapper, and every field, counts
 * included, is a String.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 用户信息: 资料, 会员等级, 余额和各种积分
 */
public class UserBean {
    private String phone;
    private String uname;
    private String username;
    private String headphoto;
    private String code;
    private String rec;
    private String userNum;
    private String cardNum;
    private String vip;
    private String card_id_state;
    private String shop_state;
    private String money;
    private String initial;
    private String white;
    private String red;
    private String shopping;
    private String tcc;

    public String getPhone() {
        return phone;
    }

    public String getUname() {
        return uname;
    }

    /** 实名认证的真实姓名 */
    public String getUsername() {
        return username;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    /** 推荐码 */
    public String getCode() {
        return code;
    }

    /** 推荐人 */
    public String getRec() {
        return rec;
    }

    /** 推荐的会员人数 */
    public String getUserNum() {
        // A string such as "3": call Integer.parseInt before doing arithmetic, and guard against
        // null or empty text.
        return userNum;
    }

    /** 绑定的银行卡张数 */
    public String getCardNum() {
        return cardNum;
    }

    public String getVip() {
        return vip;
    }

    /**
     * A raw string code: compare it with equals, not ==, since two equal codes need not be the
     * same String object.
     */
    public String getCard_id_state() {
        return card_id_state;
    }

    public String getShop_state() {
        return shop_state;
    }

    public String getMoney() {
        return money;
    }

    public String getInitial() {
        return initial;
    }

    public String getWhite() {
        return white;
    }

    public String getRed() {
        return red;
    }

    public String getShopping() {
        return shopping;
    }

    public String getTcc() {
        return tcc;
    }
}
