/*
 * Holds only the return code and message the server sends after a profile edit.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 修改个人资料的结果
 */
public class EditUserResult {
    private String return_code;
    private String msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }
}
