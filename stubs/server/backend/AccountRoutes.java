/*
 * Part of the backend stand-in (see Backend): the paths for accounts and tokens, verify codes,
 * passwords, profile and avatar, real-name data, payee look-up, home content, the GVC and shop
 * pages, member levels, messages and recommended members. Every answer is computed from State.
 */
package backend;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.Backend.BASE;
import static backend.Backend.map;
import static backend.Backend.number;
import static backend.Backend.page;
import static backend.Backend.png;
import static backend.Backend.ok;
import static backend.Backend.refuse;

final class AccountRoutes {
    private static final Random random = new Random();

    private final Backend backend;
    private final State state;

    private AccountRoutes(Backend backend) {
        this.backend = backend;
        this.state = backend.state;
    }

    static void register(Backend b) {
        AccountRoutes r = new AccountRoutes(b);
        r.seedHome();
        b.open("app/update", c -> ok("", map("version", r.state.appVersion,
                "url", BASE + "pages/download?version=" + r.state.appVersion)));
        b.open("user/register_code", c -> r.sendCode(c.get("phone"), false));
        b.open("user/forget_code", c -> r.sendCode(c.get("phone"), true));
        b.open("user/register", r::register);
        b.open("user/login", r::login);
        b.open("user/reset_password", r::resetPassword);
        b.open("home/index", c -> r.home());
        b.user("user/logout", c -> {
            c.user.token = "";
            return ok("退出成功", null);
        });
        b.user("user/show", c -> ok("", r.loginData(c.user)));
        b.user("user/set_password", r::setPassword);
        b.user("user/set_pay_password", r::setPayPassword);
        b.user("user/profile", c -> ok("", map("uname", c.user.uname, "phone", c.user.phone,
                "addarea", c.user.province, "gender", c.user.gender)));
        b.user("user/edit", r::edit);
        b.user("user/upload_head", r::uploadHead);
        b.user("user/real_name", r::realName);
        b.user("user/query", c -> {
            State.User payee = r.state.byPhone(c.get("phone"));
            return payee == null ? refuse("4004", "该用户不存在") : ok("", map("uname", payee.uname));
        });
        b.user("gvc/login", c -> c.get("phone").equals(c.user.phone)
                ? ok("", map("url", BASE + "pages/gvc?user=" + c.user.id)) : refuse("4005", "账号信息不符"));
        b.user("shop/login", c -> ok("", map("url", BASE + "pages/shop?user=" + c.user.id)));
        b.user("gvc/add_group", c -> {
            if (!c.get("phone").equals(c.user.phone)) {
                return refuse("4005", "账号信息不符");
            }
            c.user.inGroup = true;
            return ok("已加入群组", null);
        });
        b.user("member/up_vip", r::upVip);
        b.user("user/messages", c -> {
            List<Object> list = new ArrayList<>();
            for (State.Message m : page(newestFirst(c.user.messages), c)) {
                list.add(map("title", m.title, "content", m.content, "timeline", String.valueOf(m.timeline)));
            }
            return ok("", map("list", list));
        });
        b.user("user/recommend_members", r::recommendMembers);
        b.user("user/shop_auth", r::shopAuth);
        b.user("user/feedback", c -> {
            String content = c.get("content").trim();
            if (content.isEmpty()) {
                return refuse("4003", "请输入反馈内容");
            }
            c.user.feedback.add(content);
            return ok("提交成功,感谢您的反馈", null);
        });
        b.page("pages/gvc", r::gvcPage);
        b.page("pages/shop", r::shopPage);
        b.page("pages/news", q -> r.itemPage(r.state.news, q));
        b.page("pages/goods", q -> r.itemPage(r.state.featured, q));
        b.page("pages/car_safe", q -> html("<h3>车险</h3><p>车险服务即将上线, 敬请期待。</p>"));
        b.page("pages/agreement", q -> html("<h3>平台服务和隐私条款</h3><p>使用本平台即表示您同意遵守平台规则; "
                + "您的个人信息仅用于提供服务, 未经您同意不会提供给第三方。</p>"));
        b.page("pages/download", q -> "<html><body><h3>下载新版本 " + esc(q.get("version")) + "</h3></body></html>");
    }

    // ---- accounts

    private Backend.Answer sendCode(String phone, boolean forRegistered) {
        if (!phone.matches("1\\d{10}")) {
            return refuse("4001", "手机号格式不正确");
        }
        boolean registered = state.byPhone(phone) != null;
        if (registered != forRegistered) {
            return refuse("4002", registered ? "该手机号已注册" : "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        state.verifyCodes.put(phone, code);
        // The code is only appended to backend.smsLog, where a test can read it back; this stub
        // sends no text message to the phone, unlike the service it imitates, which delivers the
        // code by SMS.
        backend.smsLog.add(phone + ": 您的验证码是" + code);
        return ok("验证码已发送", null);
    }

    /** Checks and uses up the phone's verify code. */
    private boolean useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(state.verifyCodes.get(phone))) {
            return false;
        }
        state.verifyCodes.remove(phone);
        return true;
    }

    /** null when the new password and its repetition are acceptable. */
    private static Backend.Answer checkNewPassword(Backend.Call c) {
        String password = c.get("password");
        if (password.length() < 6 || password.length() > 20) {
            return refuse("4003", "密码长度为6-20位");
        }
        return password.equals(c.get("repassword")) ? null : refuse("4003", "两次密码不一致");
    }

    private Backend.Answer register(Backend.Call c) {
        String phone = c.get("phone");
        String recommendCode = c.get("recommend_code");
        if (state.byPhone(phone) != null) {
            return refuse("4002", "该手机号已注册");
        }
        if (c.get("uname").isEmpty()) {
            return refuse("4003", "请填写用户名");
        }
        Backend.Answer bad = checkNewPassword(c);
        if (bad != null) {
            return bad;
        }
        if (!recommendCode.isEmpty() && byCode(recommendCode) == null) {
            return refuse("4003", "推荐码不存在");
        }
        if (!useCode(phone, c.get("code"))) {
            return refuse("4003", "验证码不正确");
        }
        state.addUser(phone, c.get("uname"), c.get("password")).recommender = recommendCode;
        return ok("注册成功", null);
    }

    private Backend.Answer login(Backend.Call c) {
        State.User user = state.byPhone(c.get("phone"));
        if (user == null) {
            return refuse("4002", "该手机号未注册");
        }
        if (!user.password.equals(c.get("password"))) {
            return refuse("4003", "密码错误");
        }
        state.newToken(user);
        return ok("登录成功", loginData(user));
    }

    private Backend.Answer resetPassword(Backend.Call c) {
        State.User user = state.byPhone(c.get("phone"));
        if (user == null) {
            return refuse("4002", "该手机号未注册");
        }
        Backend.Answer bad = checkNewPassword(c);
        if (bad != null) {
            return bad;
        }
        if (!useCode(user.phone, c.get("code"))) {
            return refuse("4003", "验证码不正确");
        }
        user.password = c.get("password");
        user.messages.add(new State.Message("登录密码已重置", "您通过短信验证码重置了登录密码"));
        return ok("密码重置成功", null);
    }

    private Backend.Answer setPassword(Backend.Call c) {
        if (!c.user.password.equals(c.get("old_password"))) {
            return refuse("4003", "原密码错误");
        }
        Backend.Answer bad = checkNewPassword(c);
        if (bad != null) {
            return bad;
        }
        c.user.password = c.get("password");
        c.user.messages.add(new State.Message("登录密码已修改", "您修改了登录密码"));
        return ok("修改成功", null);
    }

    /** type "1" changes the trade password; while none is set, the login password stands for the old one. */
    private Backend.Answer setPayPassword(Backend.Call c) {
        if (!c.get("type").equals("1")) {
            return refuse("4003", "不支持的操作");
        }
        String old = c.user.tradePassword.isEmpty() ? c.user.password : c.user.tradePassword;
        if (!old.equals(c.get("old_password"))) {
            return refuse("4003", "原交易密码错误");
        }
        if (!c.get("password").matches("\\d{6}")) {
            return refuse("4003", "交易密码为6位数字");
        }
        if (!c.get("password").equals(c.get("repassword"))) {
            return refuse("4003", "两次密码不一致");
        }
        c.user.tradePassword = c.get("password");
        c.user.messages.add(new State.Message("交易密码已修改", "您修改了交易密码"));
        return ok("修改成功", null);
    }

    // ---- profile

    private Backend.Answer edit(Backend.Call c) {
        String value = c.get("value");
        switch (c.get("field")) {
            case "province_name":
                c.user.province = value;
                break;
            case "uname":
                if (value.isEmpty()) {
                    return refuse("4003", "请填写用户名");
                }
                c.user.uname = value;
                break;
            case "gender":
                c.user.gender = value;
                break;
            default:
                return refuse("4003", "不能修改该项");
        }
        return ok("修改成功", null);
    }

    private Backend.Answer uploadHead(Backend.Call c) {
        if (c.files.isEmpty() || c.files.values().iterator().next().bytes.length == 0) {
            return refuse("4003", "请选择图片");
        }
        String name = "head_" + c.user.id + "_" + (state.files.size() + 1) + ".jpg";
        state.files.put(name, c.files.values().iterator().next().bytes);
        c.user.headphoto = BASE + "files/" + name;
        return ok("头像上传成功", map("headphoto", c.user.headphoto));
    }

    private Backend.Answer realName(Backend.Call c) {
        String name = c.get("name").trim();
        String idCard = c.get("id_card").trim().toUpperCase();
        if (c.user.cardIdState.equals("1")) {
            return refuse("4003", "您已完成实名认证");
        }
        if (name.isEmpty()) {
            return refuse("4003", "请填写真实姓名");
        }
        if (!idCardValid(idCard)) {
            return refuse("4003", "身份证号码不正确");
        }
        for (State.User other : state.users) {
            if (other.idCard.equals(idCard)) {
                return refuse("4003", "该身份证已被认证");
            }
        }
        c.user.username = name;
        c.user.idCard = idCard;
        c.user.cardIdState = "1";
        c.user.messages.add(new State.Message("实名认证成功", "您已通过实名认证"));
        return ok("认证成功", null);
    }

    /** Merchant authentication: the form and at least one licence photo; it is approved at once (shop_state "1"). */
    private Backend.Answer shopAuth(Backend.Call c) {
        if (c.user.shopState.equals("1")) {
            return refuse("4003", "您已完成商家认证");
        }
        for (String key : new String[]{"name", "address", "scope", "phone", "year"}) {
            if (c.get(key).trim().isEmpty()) {
                return refuse("4003", "请填写完整信息");
            }
        }
        if (!c.get("phone").trim().matches("[\\d-]{7,20}") || !c.get("year").trim().matches("\\d{1,3}")) {
            return refuse("4003", "请填写正确的联系电话和经营年限");
        }
        if (c.files.isEmpty()) {
            return refuse("4003", "请上传营业执照");
        }
        c.user.shop.clear();
        for (String key : new String[]{"name", "address", "scope", "phone", "year"}) {
            c.user.shop.put(key, c.get(key).trim());
        }
        int i = 0;
        for (Backend.Upload upload : c.files.values()) {
            String name = "licence_" + c.user.id + "_" + i + ".jpg";
            state.files.put(name, upload.bytes);
            c.user.shop.put("pic" + i++, BASE + "files/" + name);
        }
        c.user.shopState = "1";
        c.user.messages.add(new State.Message("商家认证成功", "您的商家认证已通过"));
        return ok("认证成功", null);
    }

    /** 18 characters, the last a check digit (ISO 7064 mod 11-2). */
    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** The data of a login: token, user, rates. */
    private Map<String, Object> loginData(State.User u) {
        State.User recommender = byCode(u.recommender);
        Map<String, Object> user = map("phone", u.phone, "uname", u.uname, "username", u.username,
                "headphoto", u.headphoto, "code", u.code, "rec", recommender == null ? "" : recommender.uname,
                "userNum", String.valueOf(recommendedBy(u).size()), "cardNum", String.valueOf(u.cards.size()),
                "vip", u.vip, "card_id_state", u.cardIdState, "shop_state", u.shopState,
                "money", u.money.toPlainString(), "initial", u.score(1).toPlainString(),
                "white", u.score(2).toPlainString(), "red", u.score(3).toPlainString(),
                "tcc", u.score(5).toPlainString(), "shopping", u.score(6).toPlainString());
        Map<String, Object> rate = map("vip1", state.vipPrices.get("1").toPlainString(),
                "whiterate2", state.whiteRate, "fxb1", state.rewardPercent, "fxn1", state.rewardTimes);
        return map("toten", u.token, "user", user, "rate", rate);
    }

    // ---- members

    private Backend.Answer upVip(Backend.Call c) {
        int current = Integer.parseInt(c.user.vip);
        List<Object> levels = new ArrayList<>();
        for (int vip = current + 1; vip < state.vipNames.length; vip++) {
            BigDecimal price = state.vipPrices.get(String.valueOf(vip));
            levels.add(map("title", state.vipNames[vip], "vip", String.valueOf(vip), "yuan", price.toPlainString()));
        }
        return ok("", map("code", c.user.code, "currvip", c.user.vip, "vipname", state.vipNames[current],
                "uname", c.user.uname, "viplist", levels));
    }

    private Backend.Answer recommendMembers(Backend.Call c) {
        List<Object> list = new ArrayList<>();
        for (State.User m : page(newestFirst(recommendedBy(c.user)), c)) {
            list.add(map("headphoto", m.headphoto, "uname", m.uname, "vip", m.vip,
                    "viplabel", state.vipNames[Integer.parseInt(m.vip)], "timeline", String.valueOf(m.timeline)));
        }
        return ok("", map("list", list));
    }

    private List<State.User> recommendedBy(State.User user) {
        List<State.User> members = new ArrayList<>();
        for (State.User other : state.users) {
            if (!user.code.isEmpty() && user.code.equals(other.recommender)) {
                members.add(other);
            }
        }
        return members;
    }

    private State.User byCode(String code) {
        for (State.User user : state.users) {
            if (user.code.equals(code)) {
                return user;
            }
        }
        return null;
    }

    // ---- home and pages

    /** The stand-in's starting home content; a test may change it in State. */
    private void seedHome() {
        Color[] colors = {new Color(0x167bf1), new Color(0xff6701), new Color(0x4f99fa)};
        String[] ads = {"新会员专享", "华商宝上线", "邀请好友得奖励"};
        String[][] news = {{"平台公告", "系统将于周日凌晨维护两小时。"}, {"新功能", "个人收款码已支持设置金额。"}};
        String[][] goods = {{"精选茶叶", "高山绿茶, 500克装。"}, {"手工香皂", "天然植物配方。"}, {"竹制餐具", "一套六件。"}};
        for (int i = 0; i < ads.length; i++) {
            state.ads.add(item(ads[i], "", "ad" + i + ".png", colors[i % colors.length]));
        }
        for (String[] n : news) {
            state.news.add(item(n[0], n[1], null, null));
        }
        for (int i = 0; i < goods.length; i++) {
            state.featured.add(item(goods[i][0], goods[i][1], "goods" + i + ".png", colors[(i + 1) % colors.length]));
        }
    }

    private State.Item item(String title, String text, String image, Color color) {
        State.Item item = new State.Item();
        item.title = title;
        item.text = text;
        item.image = image;
        if (image != null) {
            state.files.put(image, png(color));
        }
        return item;
    }

    private Backend.Answer home() {
        List<Object> ads = new ArrayList<>();
        List<Object> news = new ArrayList<>();
        List<Object> recommend = new ArrayList<>();
        for (State.Item ad : state.ads) {
            ads.add(map("url", BASE + "files/" + ad.image, "title", ad.title));
        }
        for (int i = 0; i < state.news.size(); i++) {
            news.add(map("title", state.news.get(i).title, "source_url", BASE + "pages/news?id=" + i));
        }
        for (int i = 0; i < state.featured.size(); i++) {
            State.Item goods = state.featured.get(i);
            recommend.add(map("title", goods.title, "img", BASE + "files/" + goods.image, "url", BASE + "pages/goods?id=" + i));
        }
        return ok("", map("ads", ads, "news", news, "recommend", recommend));
    }

    private String itemPage(List<State.Item> items, Map<String, String> query) {
        int id = number(query.get("id"), -1);
        if (id < 0 || id >= items.size()) {
            return html("没有找到该页面");
        }
        State.Item item = items.get(id);
        return html("<h3>" + esc(item.title) + "</h3>"
                + (item.image == null ? "" : "<img src=\"" + BASE + "files/" + item.image + "\" width=\"100%\">")
                + "<p>" + esc(item.text) + "</p>");
    }

    private String gvcPage(Map<String, String> query) {
        State.User user = byId(query.get("user"));
        if (user == null) {
            return html("请先登录");
        }
        if (!user.cardIdState.equals("1")) {
            return html("<p>使用GVC电子钱包前请先完成实名认证</p>"
                    + "<button onclick=\"android.shiming()\">去实名认证</button>");
        }
        return html("<h3>GVC电子钱包</h3><p>" + esc(user.username) + " " + esc(user.phone) + "</p>"
                + "<p>华商宝余额: " + user.money.toPlainString() + "</p>");
    }

    private String shopPage(Map<String, String> query) {
        State.User user = byId(query.get("user"));
        if (user == null) {
            return html("请先登录");
        }
        StringBuilder list = new StringBuilder("<h3>华商城</h3><p>" + esc(user.uname) + ", 欢迎光临</p><ul>");
        for (int i = 0; i < state.featured.size(); i++) {
            list.append("<li><a href=\"").append(BASE).append("pages/goods?id=").append(i).append("\">")
                    .append(esc(state.featured.get(i).title)).append("</a></li>");
        }
        return html(list.append("</ul>").toString());
    }

    private State.User byId(String id) {
        for (State.User user : state.users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    // ---- helpers

    private static String html(String body) {
        return "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static <T> List<T> newestFirst(List<T> items) {
        List<T> copy = new ArrayList<>(items);
        Collections.reverse(copy);
        return copy;
    }
}
