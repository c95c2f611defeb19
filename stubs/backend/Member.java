// Stand-in for the app's backend: real-name verification and VIP membership.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Member {

    /** The membership types: {type, name, price (yuan), original price, days}. */
    private static final Object[][] TYPES = {
            {1, "月卡会员", 30, "45", 30},
            {2, "季卡会员", 80, "135", 90},
            {3, "年卡会员", 288, "540", 365},
    };
    private static final String CARD_ID = "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$";
    private static final String NAME = "^[\\u4e00-\\u9fa5·]{2,30}$|^[a-zA-Z.·]{2,30}$";

    private final Store st;
    /** Orders paid by WeChat or Alipay that the provider has not confirmed: prepay id -> {u_id, type, money}. */
    private final Map<String, int[]> unpaid = new LinkedHashMap<>();
    /** Every membership bought: {u_id, type, payType, money, time}. */
    final List<Object[]> orders = new ArrayList<>();

    Member(Store store) {
        st = store;
    }

    void install(BackendServer s) {
        s.route("renwu/isRealName", r -> Reply.of(100, "").with("data", r.user().realName));
        s.route("renwu/v3/realnameistrueapi", r -> Reply.of("100", "").with("isreal", r.user().realName ? 1 : 0));
        s.route("renwu/isCanRealName", this::canRealName);
        s.route("renwu/updateNameAndIdCard", this::realName);
        s.route("renwu/comparison", this::realName);
        s.route("renwu/comparisonV2", this::realName);
        s.route("renwu/membertypeapi", r -> Reply.of(100, "").with("data", types(r.user())));
        s.route("renwu/membercanbuyapi", r -> Reply.of(100, "").with("data", types(r.user())));
        s.route("renwu/memberbuyapi", this::buy);
        s.route("renwu/memberalertapi", this::alert);
        // the face-verification SDK's own server (api.verify.example): a certify id for a face check
        s.route("sdk/liveSDK/init/v2", this::certifyId);
        // the face SDK's RPC gateway (mgw.mpaas.cn-hangzhou.aliyuncs.com): a verification session
        s.route("mgw.htm", this::gateway);
    }

    // ---- real name ------------------------------------------------------------------------------------

    private Store.User holder(String idcard) {
        for (Store.User u : st.users.values()) if (u.realName && u.idcard.equalsIgnoreCase(idcard)) return u;
        return null;
    }

    /** BaseResponse: 100 if the ID number is well formed and no other account is verified with it. */
    private Object canRealName(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        String id = r.f("idNumber").trim();
        if (!validId(id)) return Reply.of(101, "身份证号码格式不正确");
        Store.User other = holder(id);
        if (other != null && other != u) return Reply.of(101, "该身份证已被其他账号认证");
        return Reply.of(100, "可以认证");
    }

    /**
     * updateNameAndIdCard / comparison (JSON {name, idNumber[, imageData]}): BaseResponse whose data is
     * {code "100" + idcard + realname} on success or {code "200", rinfo} when refused.
     */
    private Object realName(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        String name = r.f("name").trim();
        String id = r.f("idNumber").trim().toUpperCase(Locale.ROOT);
        Map<String, Object> data = new LinkedHashMap<>();
        String refusal = null;
        if (!name.matches(NAME)) refusal = "姓名格式不正确";
        else if (!validId(id)) refusal = "身份证号码不正确";
        else if (holder(id) != null && holder(id) != u) refusal = "该身份证已被其他账号认证";
        if (refusal != null) {
            data.put("code", "200");
            data.put("rinfo", refusal);
            return Reply.of(100, "").with("data", data);
        }
        u.name = name;
        u.idcard = id;
        u.realName = true;
        data.put("code", "100");
        data.put("idcard", id.substring(0, 4) + "**********" + id.substring(14));
        data.put("realname", name.substring(0, 1) + new String(new char[name.length() - 1]).replace('\0', '*'));
        return Reply.of(100, "实名认证成功").with("data", data);
    }

    /** 18 digits (the last may be X), a real date and the GB 11643 check digit. */
    static boolean validId(String id) {
        if (!id.matches(CARD_ID)) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        char check = "10X98765432".charAt(sum % 11);
        if (Character.toUpperCase(id.charAt(17)) != check) return false;
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        f.setLenient(false);
        try {
            return !f.parse(id.substring(6, 14)).after(new Date());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The face SDK's init (form fields sent Base64-encoded): a certify id for the app id and action model,
     * in {data: {certifyId}} without a code; a missing app id or model gets code "1001".
     */
    private Object certifyId(Request r) {
        String appId = decoded(r.f("appId"));
        String model = decoded(r.f("model"));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (appId.isEmpty() || model.isEmpty()) {
            answer.put("code", "1001");
            answer.put("msg", "appId或model为空");
            return answer;
        }
        answer.put("data", java.util.Collections.singletonMap("certifyId", "cf" + st.token(16)));
        return answer;
    }

    /** The RPC gateway: zoloz.zim.init opens a verification session (retCode OK and its zimId). */
    private Object gateway(Request r) {
        String operation = r.header("Operation-Type");
        if (!"zoloz.zim.init".equals(operation)) throw new IllegalArgumentException("unknown operation " + operation);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("retCode", "OK");
        answer.put("zimId", "zim" + st.token(16));
        return answer;
    }

    private static String decoded(String base64) {
        return new String(java.util.Base64.getDecoder().decode(base64), java.nio.charset.StandardCharsets.UTF_8);
    }

    // ---- membership ----------------------------------------------------------------------------------

    /** The user's membership type, 0 once it has run out. */
    private int current(Store.User u) {
        if (u.m_id != 0 && !u.stoptime.isEmpty() && u.stoptime.compareTo(day(0)) < 0) {
            u.m_id = 0;
            u.memberName = "";
            u.stoptime = "";
        }
        return u.m_id;
    }

    private static Object[] type(int t) {
        for (Object[] row : TYPES) if ((int) row[0] == t) return row;
        return null;
    }

    /** The types as Vip entities: a member renews the own type or upgrades to a dearer one (paying the difference). */
    private List<Map<String, Object>> types(Store.User u) {
        int mine = current(u);
        Object[] own = type(mine);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] row : TYPES) {
            int t = (int) row[0];
            int price = (int) row[2];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", t);
            m.put("name", row[1]);
            m.put("price", price);
            m.put("makeprice", row[3]);
            m.put("isCanBuy", mine == 0 || mine == t);
            m.put("isCanUpgrea", own != null && price > (int) own[2]);
            m.put("upgreaPrice", own != null && price > (int) own[2] ? price - (int) own[2] : price);
            m.put("vipScope", "<p>" + row[1] + "：发布任务免审核，有效期" + row[4] + "天</p>");
            list.add(m);
        }
        return list;
    }

    /** memberbuyapi: memberType, payType (1 task balance, 2 balance, 3 WeChat, 4 Alipay), money. */
    private Object buy(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        int mine = current(u);
        Object[] row = type(parseInt(r.f("memberType")));
        int payType = parseInt(r.f("payType"));
        if (row == null) return Reply.of(101, "会员类型不存在");
        int t = (int) row[0];
        int price;
        if (mine == 0 || mine == t) price = (int) row[2];
        else if ((int) row[2] > (int) type(mine)[2]) price = (int) row[2] - (int) type(mine)[2];
        else return Reply.of(101, "不能购买低于当前等级的会员");
        if (parseInt(r.f("money")) != price) return Reply.of(101, "金额不正确");
        BigDecimal cost = new BigDecimal(price).setScale(2);
        if (payType == 1 || payType == 2) {
            BigDecimal have = payType == 1 ? u.rwmoney : u.money;
            if (have.compareTo(cost) < 0) return Reply.of(101, "余额不足");
            if (payType == 1) u.rwmoney = u.rwmoney.subtract(cost);
            else u.money = u.money.subtract(cost);
            grant(u, t, mine, payType, price);
            return Reply.of(100, "购买成功").with("data", u.stoptime);
        }
        if (payType == 3 || payType == 4) {
            String prepay = "vip" + st.token(8);
            unpaid.put(prepay, new int[]{u.u_id, t, price});
            if (payType == 4) return Reply.of(100, "").with("data", "out_trade_no=" + prepay + "&total_amount=" + price + "&subject=" + row[1]);
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", "wx_app");
            wx.put("noncestr", st.token(8));
            wx.put("package", "Sign=WXPay");
            wx.put("partnerid", "partner");
            wx.put("paySign", st.token(16));
            wx.put("prepayid", prepay);
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return Reply.of(100, "").with("data", wx);
        }
        return Reply.of(101, "支付方式不正确");
    }

    private void grant(Store.User u, int t, int mine, int payType, int price) {
        Object[] row = type(t);
        String from = mine == t && !u.stoptime.isEmpty() ? u.stoptime : day(0);
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            long start = f.parse(from).getTime();
            u.stoptime = f.format(new Date(start + (int) row[4] * 86400000L));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        u.m_id = t;
        u.memberName = (String) row[1];
        orders.add(new Object[]{u.u_id, t, payType, price, System.currentTimeMillis()});
    }

    /** memberalertapi: remind a member whose membership ends within 7 days. */
    private Object alert(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("alert", current(u) != 0 && u.stoptime.compareTo(day(7)) <= 0);
        return Reply.of(100, "").with("data", data);
    }

    private static String day(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    private static int parseInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
