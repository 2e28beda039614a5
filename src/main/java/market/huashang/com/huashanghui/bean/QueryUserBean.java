/*
 * Payee lookup by phone number: on success data.uname is the name to show. data is null if the
 * response has no data object.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 按手机号查询收款人
 */
public class QueryUserBean {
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
        private String uname;

        public String getUname() {
            return uname;
        }
    }
}
