/*
 * Read-only profile response whose data holds uname, phone, addarea and gender, all as strings.
 * There are no setters, so the values come only from JSON keys of the same names.
 */
package market.huashang.com.huashanghui.bean;

/**
 * 个人资料
 */
public class MineDataBean {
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
        private String phone;
        private String addarea;
        private String gender;

        public String getUname() {
            return uname;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddarea() {
            return addarea;
        }

        /** "1" 男, "2" 女, 其他 保密 */
        public String getGender() {
            // Compare with the string on the left, e.g. "1".equals(getGender()), which also copes
            // with a null gender.
            return gender;
        }
    }
}
