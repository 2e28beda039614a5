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
    /** Verify codes texted to a phone and not yet used, by phone. */
    public final Map<String, String> verifyCodes = new HashMap<>();
    /** The app version the update check offers; a test may change it. */
    public String appVersion = "1";
    /** Member levels 0, 1, 2 by name, and the price of the upgrade to 1 and 2. */
    public final String[] vipNames = {"注册会员", "创业会员", "创新会员"};
    public final Map<String, BigDecimal> vipPrices = new HashMap<>();

    {
        vipPrices.put("1", new BigDecimal("365"));
        vipPrices.put("2", new BigDecimal("3650"));
    }

    /** Rates the login hands on: white score release per ten thousand, reward percent and times. */
    public String whiteRate = "5";
    public String rewardPercent = "10";
    public String rewardTimes = "2";
    /** Home page content: banner ads (image), news and featured goods (title and text). */
    public final List<Item> ads = new ArrayList<>();
    public final List<Item> news = new ArrayList<>();
    public final List<Item> featured = new ArrayList<>();

    public static class Item {
        public String title;
        public String text;
        /** Name of its image in files. */
        public String image;
    }

    /** A bank card bound by a user (the wallet paths keep them). */
    public static class Card {
        public String id;
        public String bank;
        public String card;
        public String bankLogo = "";
    }

    public static class Message {
        public final String title;
        public final String content;
        public final long timeline = System.currentTimeMillis() / 1000;

        public Message(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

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
        /** 0 注册会员, 1 创业会员, 2 创新会员. */
        public String vip = "0";
        public String cardIdState = "0";
        /** "0" not a merchant, "1" authenticated merchant (see shop below). */
        public String shopState = "0";
        /** Merchant authentication data: name, address, scope, phone, year, pic0.. (licence URLs). */
        public final Map<String, String> shop = new HashMap<>();
        /** Feedback the user sent, oldest first. */
        public final List<String> feedback = new ArrayList<>();
        public String province = "";
        public String city = "";
        /** "1" male, "2" female, else undisclosed. */
        public String gender = "0";
        /** Registration time in seconds. */
        public long timeline = System.currentTimeMillis() / 1000;
        /** Has joined the users' group. */
        public boolean inGroup;
        /** Notifications, newest last. */
        public final List<Message> messages = new ArrayList<>();
        public final List<Card> cards = new ArrayList<>();
        /** Score and 华商宝 logs, newest first, and merchant orders, newest first (WalletRoutes). */
        public final List<WalletRoutes.Log> logs = new ArrayList<>();
        public final List<WalletRoutes.MerchantOrder> orders = new ArrayList<>();
        /** 华商宝 balance. */
        public BigDecimal money = BigDecimal.ZERO;
        /** Score balances by type: 1 initial, 2 white, 3 pioneer, 5 TCC, 6 shopping. */
        public final Map<Integer, BigDecimal> scores = new HashMap<>();

        public BigDecimal score(int type) {
            BigDecimal value = scores.get(type);
            return value == null ? BigDecimal.ZERO : value;
        }
    }

    /** A newly registered user, with a recommend code of its own. */
    public User addUser(String phone, String uname, String password) {
        User user = new User();
        user.id = String.valueOf(10001 + users.size());
        user.code = "HS" + user.id;
        user.phone = phone;
        user.uname = uname;
        user.password = password;
        user.messages.add(new Message("注册成功", "欢迎加入, 您的推荐码是" + user.code));
        users.add(user);
        return user;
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
