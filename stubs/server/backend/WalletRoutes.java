/*
 * Part of the backend stand-in (see Backend): the wallet paths. 华商宝 balance and scores with
 * their logs, conversions, transfers and withdrawals; bank cards; receive-money QR codes and
 * payment orders (recharge, payee payment, member upgrade) paid with the balance; merchant orders
 * with their photos. Card, WeChat and Alipay payments are billing: they answer unpaid. Every
 * answer is computed from State and the orders and codes kept here.
 */
package backend;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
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

public final class WalletRoutes {
    /** Score types by their app number; 4 is the 华商宝 balance. */
    private static final String[] SCORE_NAMES = {"", "初始积分", "白积分", "创业积分", "华商宝", "TCC", "消费积分"};
    private static final BigDecimal T0_FEE = new BigDecimal("5");
    private static final String BANK_LOGO = "bank_logo.png";
    private static final Random random = new Random();

    /** One line of a score (or 华商宝, type 4) log; type "1" in, "2" out; timeline in seconds. */
    public static class Log {
        public transient int score;
        public String timeline = String.valueOf(System.currentTimeMillis() / 1000);
        public String type;
        public String num;
        public String desc;
    }

    /** An order a merchant entered; audit "0" 待审核, "1" 已通过, "2" 未通过, "3" 待处理. */
    public static class MerchantOrder {
        public String orderid;
        public String username;
        public String buyer;
        public String product;
        public String commodityprice;
        public String jiage;
        public String feilv;
        public String userwhite;
        public String audit = "0";
        public String msg = "";
        public String timeline = String.valueOf(System.currentTimeMillis() / 1000);
        /** URLs of its photos. */
        public final List<String> pics = new ArrayList<>();
    }

    /** An order to pay: recharge, payment to a payee, or member upgrade to level {@code vip}. */
    private static class PayOrder {
        String no;
        String kind;
        State.User payer;
        State.User payee;
        String vip;
        BigDecimal amount;
        boolean paid;
        /** Card payment: the quick-pay card chosen and the code texted for it. */
        PayCard card;
        String smsCode;
    }

    /** A card bound for quick payment (billing). */
    private static class PayCard {
        String bindId;
        String bank;
        String card;
        String phone;
    }

    /** A receive-money QR code: payee, type "1" merchant / "2" personal, amount ("0" open). */
    private static class QrCode {
        State.User payee;
        String type;
        String money;
    }

    private final Backend backend;
    private final State state;
    private final Map<String, PayOrder> payOrders = new HashMap<>();
    private final Map<State.User, List<PayCard>> payCards = new HashMap<>();
    private final Map<String, QrCode> qrCodes = new HashMap<>();
    private int serial;

    private WalletRoutes(Backend backend) {
        this.backend = backend;
        this.state = backend.state;
    }

    static void register(Backend b) {
        WalletRoutes r = new WalletRoutes(b);
        r.state.files.put(BANK_LOGO, png(new Color(0xd7, 0x1f, 0x26)));
        b.user("score/select", r::select);
        b.user("score/convert_remain", c -> r.convert(c, 3, 4, c.get("count")));
        b.user("score/convert_tcc", c -> r.convert(c, 3, 5, c.get("count")));
        b.user("score/convert_initial", c -> {
            int to = c.get("type").equals("0") ? 4 : c.get("type").equals("1") ? 5 : 0;
            return to == 0 ? refuse("5001", "兑换类型错误") : r.convert(c, 1, to, c.user.score(1).toPlainString());
        });
        b.user("score/draw_tcc", r::drawTcc);
        b.user("money/draw", r::draw);
        b.user("money/transfer", c -> r.transfer(c, 4, false));
        b.user("money/transfer_secure", c -> r.transfer(c, 4, true));
        b.user("shopping/transfer", c -> r.transfer(c, 6, false));
        b.user("shopping/transfer_secure", c -> r.transfer(c, 6, true));
        b.user("order/recharge", r::recharge);
        b.user("order/pay", r::payeeOrder);
        b.user("order/upgrade", r::upgradeOrder);
        b.user("pay/balance", r::payWithBalance);
        b.user("pay/qrcode", r::payWithBalance);
        b.user("pay/wx", r::wxPay);
        b.user("pay/alipay", r::alipay);
        b.user("qrcode/create", r::createQrCode);
        b.user("qrcode/info", r::qrCodeInfo);
        b.user("bank/list", r::bankList);
        b.user("bank/add", r::addBankCard);
        b.user("bank/delete", r::deleteBankCard);
        b.user("card/pay_cards", r::payCardList);
        b.user("card/pay_debit", c -> r.bindPayCard(c, "借记卡"));
        b.user("card/pay_credit", c -> r.bindPayCard(c, "信用卡"));
        b.user("card/pay_bound", r::payWithBoundCard);
        b.user("card/pay_code", r::sendPayCode);
        b.user("card/pay_confirm", r::confirmCardPay);
        b.user("merchant/orders", r::merchantOrders);
        b.user("merchant/add_order", r::addMerchantOrder);
        b.user("merchant/order_pics", r::processMerchantOrder);
    }

    // ---- balances and scores

    private Backend.Answer select(Backend.Call c) {
        int type = number(c.get("type"), 0);
        if (type < 1 || type > 6) {
            return refuse("5001", "积分类型错误");
        }
        State.User u = c.user;
        List<Log> logs = new ArrayList<>();
        for (Log log : u.logs) {
            if (log.score == type) {
                logs.add(log);
            }
        }
        return ok("", map("initial", balance(u, 1).toPlainString(), "white", balance(u, 2).toPlainString(),
                "red", balance(u, 3).toPlainString(), "money", balance(u, 4).toPlainString(),
                "tcc", balance(u, 5).toPlainString(), "shopping", balance(u, 6).toPlainString(),
                "score_log", page(logs, c)));
    }

    private Backend.Answer convert(Backend.Call c, int from, int to, String count) {
        BigDecimal amount = amount(count);
        if (amount == null) {
            return refuse("5001", from == 1 ? "没有可兑换的初始积分" : "请输入正确的兑换数量");
        }
        if (balance(c.user, from).compareTo(amount) < 0) {
            return refuse("5002", SCORE_NAMES[from] + "不足");
        }
        move(c.user, from, amount.negate(), "兑换" + SCORE_NAMES[to]);
        move(c.user, to, amount, SCORE_NAMES[from] + "兑换");
        return ok("兑换成功", null);
    }

    private Backend.Answer drawTcc(Backend.Call c) {
        String address = c.get("address").trim();
        BigDecimal amount = amount(c.get("count"));
        if (address.isEmpty() || amount == null) {
            return refuse("5001", "请填写正确的钱包地址和数量");
        }
        if (balance(c.user, 5).compareTo(amount) < 0) {
            return refuse("5002", "TCC不足");
        }
        move(c.user, 5, amount.negate(), "提取到 " + address);
        return ok("提取成功", null);
    }

    /** Withdrawal to one of the user's cards; T0 ("0") costs T0_FEE more, T3 ("1") nothing. */
    private Backend.Answer draw(Backend.Call c) {
        State.Card card = bankCard(c.user, c.get("bank_id"));
        BigDecimal amount = amount(c.get("amount"));
        String feeType = c.get("fee_type");
        if (card == null) {
            return refuse("5004", "请选择提现到账银行卡");
        }
        if (amount == null || !(feeType.equals("0") || feeType.equals("1"))) {
            return refuse("5001", "请输入正确的提现金额");
        }
        BigDecimal fee = feeType.equals("0") ? T0_FEE : BigDecimal.ZERO;
        if (c.user.money.compareTo(amount.add(fee)) < 0) {
            return refuse("5002", "华商宝余额不足");
        }
        String tail = card.card.substring(Math.max(0, card.card.length() - 4));
        move(c.user, 4, amount.negate(), "提现到" + card.bank + "(尾号" + tail + ")");
        if (fee.signum() > 0) {
            move(c.user, 4, fee.negate(), "提现手续费");
        }
        return ok("提现申请已提交", map("money", c.user.money.toPlainString()));
    }

    /** 华商宝 (4) or shopping score (6) to another user; the fingerprint path sends no password. */
    private Backend.Answer transfer(Backend.Call c, int type, boolean secure) {
        BigDecimal amount = amount(c.get("amount"));
        State.User payee = state.byPhone(c.get("phone").trim());
        if (amount == null) {
            return refuse("5001", "请输入正确的转账金额");
        }
        if (payee == null || payee == c.user) {
            return refuse("5004", payee == null ? "收款账户不存在" : "不能转账给自己");
        }
        Backend.Answer refused = secure ? checkTradePassword(c) : null;
        if (refused != null) {
            return refused;
        }
        if (balance(c.user, type).compareTo(amount) < 0) {
            return refuse("5002", SCORE_NAMES[type] + "不足");
        }
        move(c.user, type, amount.negate(), "转给" + payee.phone);
        move(payee, type, amount, "收到" + c.user.phone + "的转账");
        return ok("转账成功", null);
    }

    // ---- payment orders

    private Backend.Answer recharge(Backend.Call c) {
        BigDecimal amount = amount(c.get("amount"));
        if (amount == null || !c.get("channel").matches("[125]")) {
            return refuse("5001", "请输入正确的充值金额");
        }
        return ok("下单成功", map("order_no", newOrder("recharge", c.user, null, amount).no));
    }

    private Backend.Answer payeeOrder(Backend.Call c) {
        BigDecimal amount = amount(c.get("amount"));
        State.User payee = state.byPhone(c.get("phone"));
        if (amount == null) {
            return refuse("5001", "付款金额要为大于0的正数");
        }
        if (payee == null || payee == c.user) {
            return refuse("5004", payee == null ? "收款账户不存在" : "不能向自己付款");
        }
        PayOrder order = newOrder("pay", c.user, payee, amount);
        return ok("下单成功", map("order_no", order.no, "total_fee", amount.toPlainString()));
    }

    private Backend.Answer upgradeOrder(Backend.Call c) {
        String vip = c.get("type");
        BigDecimal price = state.vipPrices.get(vip);
        if (price == null) {
            return refuse("5001", "会员类型错误");
        }
        if (number(c.user.vip, 0) >= number(vip, 0)) {
            return refuse("5005", "您已是" + state.vipNames[number(c.user.vip, 0)]);
        }
        PayOrder order = newOrder("upgrade", c.user, null, price);
        order.vip = vip;
        return ok("下单成功", map("order", map("dingdanhao", order.no)));
    }

    /** Pays a payee or upgrade order with the balance; pay_type "1" (fingerprint) skips the password. */
    private Backend.Answer payWithBalance(Backend.Call c) {
        PayOrder order = openOrder(c);
        if (order == null) {
            return refuse("5004", "订单不存在或已支付");
        }
        if (order.kind.equals("recharge")) {
            return refuse("5005", "充值订单不能用华商宝支付");
        }
        Backend.Answer refused = c.get("pay_type").equals("1") ? null : checkTradePassword(c);
        if (refused != null) {
            return refused;
        }
        if (c.user.money.compareTo(order.amount) < 0) {
            return refuse("5002", "华商宝余额不足");
        }
        order.paid = true;
        if (order.kind.equals("pay")) {
            move(c.user, 4, order.amount.negate(), "向" + order.payee.phone + "付款");
            move(order.payee, 4, order.amount, "收到" + c.user.phone + "的付款");
        } else {
            move(c.user, 4, order.amount.negate(), "升级" + state.vipNames[number(order.vip, 0)]);
            c.user.vip = order.vip;
        }
        return ok("支付成功", map("money", c.user.money.toPlainString()));
    }

    /** WeChat prepay parameters for the order; the payment itself happens (unpaid) in WeChat. */
    private Backend.Answer wxPay(Backend.Call c) {
        PayOrder order = openOrder(c);
        if (order == null) {
            return refuse("5004", "订单不存在或已支付");
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("appid", "WX_APP_ID_PLACEHOLDER");
        data.put("partnerid", "stand-in");
        // The prepayid here is built from the order number. In WeChat Pay, the prepay id is issued
        // by WeChat's unified order API, and the app hands it back to WeChat to pay. An id made
        // this way is not one WeChat issued.
        data.put("prepayid", "wx" + order.no);
        data.put("noncestr", Integer.toHexString(random.nextInt()));
        data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("package", "Sign=WXPay");
        data.put("sign", Backend.signOf(data).toUpperCase());
        return ok("", data);
    }

    /** The Alipay order string for the order; the payment itself happens (unpaid) in Alipay. */
    private Backend.Answer alipay(Backend.Call c) {
        PayOrder order = openOrder(c);
        if (order == null) {
            return refuse("5004", "订单不存在或已支付");
        }
        String info = "out_trade_no=" + order.no + "&total_amount=" + order.amount.toPlainString() + "&subject=" + order.kind;
        return ok("", info + "&sign=" + Backend.signOf(Collections.singletonMap("info", info)));
    }

    // ---- receive-money QR codes

    private Backend.Answer createQrCode(Backend.Call c) {
        String type = c.get("type");
        String money = c.get("money").trim();
        if (!(type.equals("1") || type.equals("2")) || !(money.equals("0") || amount(money) != null)) {
            return refuse("5001", "请输入正确的收款金额");
        }
        if (type.equals("1") && c.user.shopState.equals("0")) {
            return refuse("5005", "您还未商家认证,请先认证");
        }
        QrCode code = new QrCode();
        code.payee = c.user;
        code.type = type;
        code.money = money;
        String id = nextNo();
        qrCodes.put(id, code);
        return ok("", map("code", "pay" + id));
    }

    private Backend.Answer qrCodeInfo(Backend.Call c) {
        QrCode code = qrCodes.get(c.get("code"));
        if (code == null) {
            return refuse("5004", "无效的收款二维码");
        }
        return ok("", map("type", code.type, "headphoto", code.payee.headphoto, "uname", code.payee.uname,
                "money", code.money, "phone", code.payee.phone));
    }

    // ---- bank cards for withdrawal

    private Backend.Answer bankList(Backend.Call c) {
        List<Object> list = new ArrayList<>();
        for (State.Card card : c.user.cards) {
            list.add(map("id", card.id, "bank", card.bank, "bank_logo", card.bankLogo, "card", card.card));
        }
        return ok("", map("list", list));
    }

    /** Binds a withdrawal card: name (the user's real name), card, phone, bank, branch. */
    private Backend.Answer addBankCard(Backend.Call c) {
        String number = c.get("card").replace(" ", "");
        if (!number.matches("\\d{12,19}") || c.get("bank").trim().isEmpty() || !c.get("phone").matches("1\\d{10}")) {
            return refuse("5001", "请填写正确的银行卡信息");
        }
        if (c.user.username.isEmpty() || !c.get("name").trim().equals(c.user.username)) {
            return refuse("5005", c.user.username.isEmpty() ? "请先实名认证" : "持卡人须与实名认证的姓名一致");
        }
        for (State.Card card : c.user.cards) {
            if (card.card.equals(number)) {
                return refuse("5005", "该银行卡已绑定");
            }
        }
        State.Card card = new State.Card();
        card.id = nextNo();
        card.bank = c.get("bank").trim();
        card.card = number;
        card.bankLogo = BASE + "files/" + BANK_LOGO;
        c.user.cards.add(card);
        return ok("添加成功", null);
    }

    private Backend.Answer deleteBankCard(Backend.Call c) {
        State.Card card = bankCard(c.user, c.get("id"));
        if (card == null) {
            return refuse("5004", "银行卡不存在");
        }
        c.user.cards.remove(card);
        return ok("解绑成功", null);
    }

    // ---- card payment (billing: it answers unpaid)

    private Backend.Answer payCardList(Backend.Call c) {
        List<Object> list = new ArrayList<>();
        for (PayCard card : payCards(c.user)) {
            list.add(map("bind_id", card.bindId, "bank_name", card.bank, "logo", BASE + "files/" + BANK_LOGO,
                    "card_top", card.card.substring(0, 4), "card_last", card.card.substring(card.card.length() - 4)));
        }
        return ok("", map("card_list", list));
    }

    /** Binds a debit or credit card for quick payment and chooses it for the order. */
    private Backend.Answer bindPayCard(Backend.Call c, String bank) {
        PayOrder order = openOrder(c);
        String number = c.get("card");
        if (order == null) {
            return refuse("5004", "订单不存在或已支付");
        }
        if (!number.matches("\\d{12,19}") || c.get("name").trim().isEmpty() || !AccountRoutes.idCardValid(c.get("id_card").toUpperCase())
                || !c.get("phone").matches("1\\d{10}") || (bank.equals("信用卡") && !c.get("cvv2").matches("\\d{3}"))) {
            return refuse("5001", "请填写正确的银行卡信息");
        }
        PayCard card = null;
        for (PayCard bound : payCards(c.user)) {
            card = bound.card.equals(number) ? bound : card;
        }
        if (card == null) {
            card = new PayCard();
            card.bindId = nextNo();
            card.bank = bank;
            card.card = number;
            payCards(c.user).add(card);
        }
        card.phone = c.get("phone");
        order.card = card;
        return ok("", map("jiage", order.amount.toPlainString()));
    }

    private Backend.Answer payWithBoundCard(Backend.Call c) {
        PayOrder order = openOrder(c);
        if (order == null) {
            return refuse("5004", "订单不存在或已支付");
        }
        for (PayCard card : payCards(c.user)) {
            if (card.bindId.equals(c.get("bind_id"))) {
                order.card = card;
                return ok("", map("bind_id", card.bindId, "jiage", order.amount.toPlainString(), "orderid", order.no));
            }
        }
        return refuse("5004", "银行卡不存在");
    }

    private Backend.Answer sendPayCode(Backend.Call c) {
        PayOrder order = openOrder(c);
        if (order == null || order.card == null) {
            return refuse("5004", order == null ? "订单不存在或已支付" : "请先选择银行卡");
        }
        order.smsCode = String.format("%06d", random.nextInt(1000000));
        backend.smsLog.add(order.card.phone + ": 您的支付验证码是" + order.smsCode);
        return ok("验证码已发送", null);
    }

    private Backend.Answer confirmCardPay(Backend.Call c) {
        PayOrder order = openOrder(c);
        if (order == null || order.smsCode == null) {
            return refuse("5004", order == null ? "订单不存在或已支付" : "请先获取验证码");
        }
        if (!order.smsCode.equals(c.get("code"))) {
            return refuse("5003", "验证码不正确");
        }
        return refuse("5006", "银行卡支付未完成,订单未支付");
    }

    // ---- merchant orders

    private Backend.Answer merchantOrders(Backend.Call c) {
        String audit = c.get("audit");
        if (!audit.matches("[0-3]")) {
            return refuse("5001", "订单状态错误");
        }
        List<MerchantOrder> orders = new ArrayList<>();
        for (MerchantOrder order : c.user.orders) {
            if (order.audit.equals(audit)) {
                orders.add(order);
            }
        }
        return ok("", map("orderlist", page(orders, c)));
    }

    private Backend.Answer addMerchantOrder(Backend.Call c) {
        if (c.user.shopState.equals("0")) {
            return refuse("5005", "您还未商家认证,请先认证");
        }
        BigDecimal price = amount(c.get("price"));
        int number = number(c.get("number"), 0);
        int fee = number(c.get("fee"), -1);
        if (c.get("member").trim().isEmpty() || c.get("product").trim().isEmpty() || price == null
                || number < 1 || fee < 0 || fee > 100) {
            return refuse("5001", "请填写正确的订单信息");
        }
        MerchantOrder order = new MerchantOrder();
        order.orderid = nextNo();
        order.username = c.get("member").trim();
        order.buyer = order.username;
        order.product = c.get("product").trim();
        BigDecimal total = price.multiply(BigDecimal.valueOf(number));
        order.commodityprice = total.toPlainString();
        order.jiage = order.commodityprice;
        order.feilv = String.valueOf(fee);
        order.userwhite = total.multiply(BigDecimal.valueOf(fee)).movePointLeft(2).stripTrailingZeros().toPlainString();
        storePhotos(order, c);
        c.user.orders.add(0, order);
        return ok("订单已提交,等待审核", null);
    }

    /** An order waiting for the merchant (audit "3") gets its product name and photos and goes back to audit. */
    private Backend.Answer processMerchantOrder(Backend.Call c) {
        for (MerchantOrder order : c.user.orders) {
            if (order.orderid.equals(c.get("order_id"))) {
                if (!order.audit.equals("3")) {
                    return refuse("5005", "该订单不是待处理订单");
                }
                if (c.get("product").trim().isEmpty()) {
                    return refuse("5001", "修改内容不能为空");
                }
                order.product = c.get("product").trim();
                storePhotos(order, c);
                order.audit = "0";
                order.msg = "";
                return ok("提交成功,等待审核", null);
            }
        }
        return refuse("5004", "订单不存在");
    }

    private void storePhotos(MerchantOrder order, Backend.Call c) {
        for (Map.Entry<String, Backend.Upload> photo : c.files.entrySet()) {
            String name = "order_" + order.orderid + "_" + order.pics.size() + ".jpg";
            state.files.put(name, photo.getValue().bytes);
            order.pics.add(BASE + "files/" + name);
        }
    }

    // ---- helpers

    private static BigDecimal balance(State.User u, int type) {
        return type == 4 ? u.money : u.score(type);
    }

    /** Adds delta to the balance of the type and logs it. */
    private static void move(State.User u, int type, BigDecimal delta, String desc) {
        if (type == 4) {
            u.money = u.money.add(delta);
        } else {
            u.scores.put(type, u.score(type).add(delta));
        }
        Log log = new Log();
        log.score = type;
        log.type = delta.signum() < 0 ? "2" : "1";
        log.num = delta.abs().toPlainString();
        log.desc = desc;
        u.logs.add(0, log);
    }

    private static Backend.Answer checkTradePassword(Backend.Call c) {
        if (c.user.tradePassword.isEmpty()) {
            return refuse("5003", "请先设置交易密码");
        }
        return c.user.tradePassword.equals(c.get("pay_password")) ? null : refuse("5003", "交易密码错误");
    }

    private static State.Card bankCard(State.User u, String id) {
        for (State.Card card : u.cards) {
            if (card.id.equals(id)) {
                return card;
            }
        }
        return null;
    }

    private List<PayCard> payCards(State.User u) {
        return payCards.computeIfAbsent(u, k -> new ArrayList<>());
    }

    private PayOrder newOrder(String kind, State.User payer, State.User payee, BigDecimal amount) {
        PayOrder order = new PayOrder();
        order.no = nextNo();
        order.kind = kind;
        order.payer = payer;
        order.payee = payee;
        order.amount = amount;
        payOrders.put(order.no, order);
        return order;
    }

    /** The call's order ("order_no") if it is the user's and unpaid. */
    private PayOrder openOrder(Backend.Call c) {
        PayOrder order = payOrders.get(c.get("order_no"));
        return order == null || order.payer != c.user || order.paid ? null : order;
    }

    private String nextNo() {
        return System.currentTimeMillis() / 1000 + String.format("%04d", ++serial);
    }

    /** A positive amount with at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            return value.signum() > 0 && value.stripTrailingZeros().scale() <= 2 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
