/*
 * Checks that ParamSigner joins parameter values in case-sensitive key order, freshly on each
 * call, and that Md5Utils gives lower-case 32-digit hex digests.
 */
package market.huashang.com.huashanghui.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RequestSignTest {

    @Test
    public void signJoinsValuesInCaseSensitiveKeyOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("token", "t");
        params.put("Phone", "P");
        params.put("amount", "5");
        params.put("_id", "u");
        // 'P' (0x50) < '_' (0x5f) < 'a' < 't'
        ParamSigner signer = new ParamSigner();
        // Keys sort Phone, _id, amount, token, so the values P, u, 5, t are joined with no
        // separator.
        assertEquals("Pu5t", signer.sign(params));
        assertEquals("Pu5t", signer.sign(params)); // a second signing starts afresh
    }

    @Test
    public void md5IsLowerCaseHexPaddedToThirtyTwoDigits() {
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Utils.md5("a"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.md5(""));
    }
}
