/**
 * Stand-in for the app's backend (the real server cannot be had): what the server knows, kept in
 * memory. The catalogue (VIP plans, pay channels, merchant ids, VR places) comes from the data file
 * read at start; users, tokens, SMS codes, orders and terminal reports are made by the requests.
 * Each endpoint method answers the JSON object of its result or throws {@link Failure}.
 */
package streetserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class StreetData {

    /** A business failure: answered as HTTP 200 with {"status":400,"message":...}. */
    static final class Failure extends Exception {
        private static final long serialVersionUID = 1L;

        Failure(String message) {
            super(message);
        }
    }

    public static final class User {
        private final long id;
        private final String idcode;
        private String openid = "";
        private String unionid = "";
        private String head = "";
        private String nickname = "";
        private String mobile = "";

        User(long id) {
            this.id = id;
            this.idcode = Long.toString(id * 7 + 100000, 36).toUpperCase(Locale.ROOT);
        }

        public long getId() {
            return id;
        }

        public String getIdcode() {
            return idcode;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }
    }

    public static final class Order {
        private final String tid;
        private final String pid;
        private final String channel;
        private final String amount;
        private final Long userId;
        // Payment is billing: its stand-in never pays, so nothing sets this flag.
        private boolean paid;

        Order(String tid, String pid, String channel, String amount, Long userId) {
            this.tid = tid;
            this.pid = pid;
            this.channel = channel;
            this.amount = amount;
            this.userId = userId;
        }

        public String getTid() {
            return tid;
        }

        public String getPid() {
            return pid;
        }

        public String getChannel() {
            return channel;
        }

        public String getAmount() {
            return amount;
        }

        /** The user of the token that made the order, or null when it came without one. */
        public Long getUserId() {
            return userId;
        }

        public boolean isPaid() {
            return paid;
        }
    }

    public static final class TerminalReport {
        private final boolean anonymous;
        private final Long userId;
        private final Map<String, String> fields;

        TerminalReport(boolean anonymous, Long userId, Map<String, String> fields) {
            this.anonymous = anonymous;
            this.userId = userId;
            this.fields = Collections.unmodifiableMap(fields);
        }

        /** True for na/saveTerminalInfo, false for api/saveTerminalInfo. */
        public boolean isAnonymous() {
            return anonymous;
        }

        /** The user of the token (api/ only), or null. */
        public Long getUserId() {
            return userId;
        }

        public Map<String, String> getFields() {
            return fields;
        }
    }

    private final String key;
    private final JsonObject vipProducts;
    private final JsonObject payChannels;
    private final JsonObject merchant;
    private final JsonObject vrPlaces;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> loginCodes = new HashMap<>();
    private final Map<String, String> bindingCodes = new HashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<TerminalReport> reports = new ArrayList<>();
    private long nextUserId = 10001;
    private int orderSeq;

    StreetData(JsonObject file, String key) {
        this.key = key;
        this.vipProducts = file.getAsJsonObject("vipProducts");
        this.payChannels = file.getAsJsonObject("payChannels");
        this.merchant = file.getAsJsonObject("merchant");
        this.vrPlaces = file.getAsJsonObject("vrPlaces");
    }

    // ---- endpoints ----

    synchronized JsonObject sendMobileCode(JsonObject body) throws Failure {
        String mobile = mobile(body);
        String code = newCode();
        loginCodes.put(mobile, code);
        System.out.println("[sms] login code for " + mobile + ": " + code);
        return new JsonObject();
    }

    synchronized JsonObject sendMobileBindingCode(JsonObject body) throws Failure {
        String mobile = mobile(body);
        String code = newCode();
        bindingCodes.put(mobile, code);
        System.out.println("[sms] binding code for " + mobile + ": " + code);
        return new JsonObject();
    }

    synchronized JsonObject mobileLogin(JsonObject body) throws Failure {
        String mobile = mobile(body);
        checkCode(loginCodes, mobile, str(body, "smsCode"));
        User user = userByMobile(mobile);
        if (user == null) {
            user = newUser();
            user.mobile = mobile;
            user.nickname = "用户" + mobile.substring(7);
        }
        return userBean(user, issueToken(user));
    }

    synchronized JsonObject wechatLogin(JsonObject body) throws Failure {
        JsonObject info;
        try {
            info = JsonParser.parseString(str(body, "wxInfo")).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new Failure("微信授权信息无效");
        }
        String openid = str(info, "openid");
        if (openid.isEmpty()) {
            throw new Failure("微信授权信息无效");
        }
        User user = null;
        for (User u : users.values()) {
            if (u.openid.equals(openid)) {
                user = u;
            }
        }
        if (user == null) {
            user = newUser();
            user.openid = openid;
        }
        user.unionid = str(info, "unionid");
        user.nickname = str(info, "nickname");
        user.head = str(info, "headimgurl");
        return userBean(user, issueToken(user));
    }

    synchronized JsonObject baseMsg(String token) throws Failure {
        return userBean(loggedIn(token), token);
    }

    synchronized JsonObject bindingMobile(JsonObject body, String token) throws Failure {
        User user = loggedIn(token);
        String mobile = mobile(body);
        checkCode(bindingCodes, mobile, str(body, "smsCode"));
        User owner = userByMobile(mobile);
        if (owner != null && owner != user) {
            throw new Failure("该手机号已绑定其他账号");
        }
        user.mobile = mobile;
        return userBean(user, token);
    }

    synchronized JsonObject vipProductsByType(JsonObject body) throws Failure {
        JsonElement plans = vipProducts.get(str(body, "type"));
        if (plans == null) {
            throw new Failure("套餐类型不存在");
        }
        JsonObject result = new JsonObject();
        result.add("list", plans.deepCopy());
        return result;
    }

    synchronized JsonObject payChannels(JsonObject body) throws Failure {
        JsonElement channels = payChannels.get(str(body, "os"));
        if (channels == null) {
            throw new Failure("不支持的系统");
        }
        JsonObject result = new JsonObject();
        result.add("list", channels.deepCopy());
        return result;
    }

    synchronized JsonObject vipPayParams(JsonObject body, String token) throws Failure {
        String channel = str(body, "payChannel");
        if (!channel.equals("WEIXIN") && !channel.equals("ALIPAY")) {
            throw new Failure("不支持的支付方式");
        }
        JsonObject plan = plan(str(body, "pid"));
        if (plan == null) {
            throw new Failure("套餐不存在");
        }
        String merchantId = str(merchant, channel.equals("WEIXIN") ? "wxPartnerId" : "alipayAppId");
        if (merchantId.isEmpty()) {
            // No merchant account for the channel in the data file: under maintenance, no params.
            return new JsonObject();
        }
        Long userId = tokens.get(token);
        String tid = "VIP" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format(Locale.ROOT, "%04d", ++orderSeq);
        String amount = String.format(Locale.ROOT, "%.2f", plan.get("price").getAsDouble());
        Order order = new Order(tid, str(plan, "pid"), channel, amount, userId);
        orders.put(tid, order);

        JsonObject params = new JsonObject();
        if (channel.equals("WEIXIN")) {
            String partnerid = str(merchant, "wxPartnerId");
            String prepayid = "wx" + Crypto.md5(tid + ":" + partnerid).substring(0, 30);
            String noncestr = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String signed = "noncestr=" + noncestr + "&package=Sign=WXPay&partnerid=" + partnerid
                    + "&prepayid=" + prepayid + "&timestamp=" + timestamp;
            params.addProperty("prepayid", prepayid);
            params.addProperty("noncestr", noncestr);
            params.addProperty("package", "Sign=WXPay");
            params.addProperty("partnerid", partnerid);
            params.addProperty("sign", Crypto.md5(signed + "&key=" + key).toUpperCase(Locale.ROOT));
            params.addProperty("timestamp", timestamp);
        } else {
            String unsigned = "app_id=" + str(merchant, "alipayAppId") + "&out_trade_no=" + tid
                    + "&total_amount=" + amount
                    + "&subject=" + URLEncoder.encode(str(plan, "title"), StandardCharsets.UTF_8);
            params.addProperty("params", unsigned + "&sign=" + Crypto.md5(unsigned + "&key=" + key));
        }
        JsonObject result = new JsonObject();
        result.addProperty("tid", tid);
        result.add("params", params);
        return result;
    }

    synchronized JsonObject queryVipOrder(JsonObject body) throws Failure {
        Order order = orders.get(str(body, "tid"));
        if (order == null) {
            throw new Failure("订单不存在");
        }
        if (!order.paid) {
            throw new Failure("订单未支付");
        }
        JsonObject result = new JsonObject();
        result.addProperty("tid", order.tid);
        result.addProperty("paid", true);
        return result;
    }

    synchronized JsonObject saveTerminalInfo(JsonObject body, String token, boolean anonymous) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            fields.put(e.getKey(), str(body, e.getKey()));
        }
        reports.add(new TerminalReport(anonymous, anonymous ? null : tokens.get(token), fields));
        return new JsonObject();
    }

    synchronized JsonObject vrPlaces() {
        return vrPlaces.deepCopy();
    }

    // ---- read-only views for tests ----

    public synchronized List<TerminalReport> getTerminalReports() {
        return new ArrayList<>(reports);
    }

    public synchronized String getLoginCode(String mobile) {
        return loginCodes.get(mobile);
    }

    public synchronized String getBindingCode(String mobile) {
        return bindingCodes.get(mobile);
    }

    public synchronized Order getOrder(String tid) {
        return orders.get(tid);
    }

    public synchronized Map<String, Order> getOrders() {
        return new LinkedHashMap<>(orders);
    }

    public synchronized List<User> getUsers() {
        return new ArrayList<>(users.values());
    }

    public synchronized User getUserByToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    // ---- helpers ----

    /** A field as a string: "" when missing or null, the text of a primitive, else its JSON. */
    static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString().trim() : value.toString();
    }

    private static String mobile(JsonObject body) throws Failure {
        String mobile = str(body, "mobile");
        if (!mobile.matches("\\d{11}")) {
            throw new Failure("手机号不正确");
        }
        return mobile;
    }

    private static void checkCode(Map<String, String> codes, String mobile, String code) throws Failure {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) {
            throw new Failure("验证码错误");
        }
    }

    private String newCode() {
        return String.format(Locale.ROOT, "%04d", random.nextInt(10000));
    }

    private User newUser() {
        User user = new User(nextUserId++);
        users.put(user.id, user);
        return user;
    }

    private User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private User loggedIn(String token) throws Failure {
        Long id = token.isEmpty() ? null : tokens.get(token);
        if (id == null) {
            throw new Failure("请先登录");
        }
        return users.get(id);
    }

    private String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    private JsonObject plan(String pid) {
        for (Map.Entry<String, JsonElement> type : vipProducts.entrySet()) {
            for (JsonElement plan : type.getValue().getAsJsonArray()) {
                if (str(plan.getAsJsonObject(), "pid").equals(pid)) {
                    return plan.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject userBean(User user, String token) {
        JsonObject consumer = new JsonObject();
        consumer.addProperty("openid", user.openid);
        consumer.addProperty("pk_id", user.id);
        consumer.addProperty("head", user.head);
        consumer.addProperty("nickname", user.nickname);
        consumer.addProperty("mobile", user.mobile);
        consumer.addProperty("idcode", user.idcode);
        // No order is ever paid, so no user has VIP time.
        consumer.addProperty("expireTime", 0L);
        consumer.addProperty("isForever", false);
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.add("consumer", consumer);
        return bean;
    }
}
