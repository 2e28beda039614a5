/*
 * The backend stand-in's state, kept in memory (see Backend).
 */
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {
    public final List<User> users = new ArrayList<>();
    /** Tokens that a later login of the same account replaced. */
    public final Set<String> replacedTokens = new HashSet<>();
    /** Uploaded files by name, served under /files/. */
    public final Map<String, byte[]> files = new HashMap<>();

    public static class User {
        public String id;
        public String phone;
        public String password;
        public String tradePassword = "";
        public String token = "";
        public String uname = "";
        /** Real name and id card number, set by the real-name check. */
        public String username = "";
        public String idCard = "";
        public String headphoto = "";
        /** This user's recommend code, and the code of the user who recommended them. */
        public String code;
        public String recommender = "";
        public String vip = "1";
        public String cardIdState = "0";
        public String shopState = "0";
        public String province = "";
        public String city = "";
        /** 华商宝 balance. */
        public BigDecimal money = BigDecimal.ZERO;
        /** Score balances by type: 1 initial, 2 white, 3 pioneer, 5 TCC, 6 shopping. */
        public final Map<Integer, BigDecimal> scores = new HashMap<>();

        public BigDecimal score(int type) {
            BigDecimal value = scores.get(type);
            return value == null ? BigDecimal.ZERO : value;
        }
    }

    public User byPhone(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public User byToken(String token) {
        for (User user : users) {
            if (user.token.equals(token)) {
                return user;
            }
        }
        return null;
    }

    /** A new token for the user; the one it had stops working (6003). */
    public String newToken(User user) {
        if (!user.token.isEmpty()) {
            replacedTokens.add(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user.token;
    }
}
