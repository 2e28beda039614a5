/*
 * Returns the MD5 digest of a string as 32 lowercase hex digits, or null if hashing throws.
 */
package market.huashang.com.huashanghui.utils;

import java.security.MessageDigest;

public class Md5Utils {
    public static String md5(String string) {
        byte[] hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; a null string throws here and ends in
            // the null return.
            digest.update(string.getBytes());
            hash = digest.digest();
            StringBuffer hex = new StringBuffer();
            for (byte b : hash) {
                int i = b & 0xff;
                String numberHex = Integer.toHexString(i);
                // Pads bytes below 16 to two digits: 0x0a gives "a", which becomes "0a".
                if (numberHex.length() == 1) {
                    numberHex = "0" + numberHex;
                }
                hex.append(numberHex);
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }
}
