package market.huashang.com.huashanghui.bean;

/**
 * 只有返回码和提示的结果
 */
public class MsgBean {
    private String return_code;
    private String msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }
}
