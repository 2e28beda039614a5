/*
 * Immutable event carrying one string, set in the constructor; the string may be null.
 */
package market.huashang.com.huashanghui.model;

/**
 * EventBus事件: 一个字符串值
 */
public class ValueHolder {
    private String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
