/*
 * Builds one string by joining a map's values in ascending key order, with no separators and
 * without the keys themselves.
 */
package market.huashang.com.huashanghui.utils;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class ParamSigner {
    private String result = "";

    public String sign(Map<String, String> maps) {
        result = ""; // 每次签名重新拼接
        Map<String, String> treeMap = new TreeMap<String, String>(
                new Comparator<String>() {
                    @Override
                    public int compare(String obj1, String obj2) {
                        return compareKeys(obj1, obj2);
                    }

                    public int compareKeys(String key1, String key2) {
                        // Natural String order, so uppercase keys sort before lowercase ones; a
                        // null key throws here.
                        return key1.compareTo(key2);
                    }
                });
        treeMap.clear();
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            treeMap.put(entry.getKey(), entry.getValue());
        }

        // 按键的顺序拼接所有的值
        for (String key : treeMap.keySet()) {
            String s = treeMap.get(key);
            // Example: {b=2, a=1} yields "12"; an empty map yields "" because result is reset
            // first.
            result = result + s;
        }

        return result;
    }
}
