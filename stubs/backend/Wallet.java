// Stand-in for the app's backend: balances, money records, withdrawal and its accounts, recharge.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Two balances per user: money (recharged, rewards, spent on publishing, withdrawn) and rwmoney
 * (task rewards, withdrawn). Every change is a {@link Store.MoneyRecord}. Recharge orders stay unpaid
 * until the payment provider (a test, through {@link #markPaid}) reports them paid.
 */
final class Wallet {

    /** Smallest withdrawal, as TiXianCenterActivityUpdate states it (amount &lt; 1.00 refused). */
    static final BigDecimal MIN_WITHDRAW = new BigDecimal("1.00");
    /** Smallest recharge (chongzhilimitapi). */
    static final BigDecimal MIN_RECHARGE = new BigDecimal("1.00");

    // channels (the "type" the records screens ask for): ShouZhiActivity 1 任务, 2 好友, 3 提现;
    // TaskShouZhiActivity 1 充值, 2 发布, 3 退款, 4 提现
    static final String MONEY_WITHDRAW = "3";
    static final String MONEY_TASK = "1";
    static final String TASK_WITHDRAW = "4";
    // kinds (ShouZhiListAdapter: 5, 8, 12, 13, 14 are spending)
    static final int KIND_RECHARGE = 1;
    static final int KIND_REWARD = 2;
    static final int KIND_WITHDRAW = 5;
    static final int KIND_WITHDRAW_TASK = 8;

    private final Store st;
    private final Map<String, Order> orders = new LinkedHashMap<>();

    static final class Order {
        String id;
        int u_id;
        BigDecimal money;
        String via;          // "alipay", "wxpay"
        boolean paid;
    }

    Wallet(Store store) {
        st = store;
    }

    void install(BackendServer s) {
        s.route("renwu/usermoneyapi", r -> records(r, false));
        s.route("renwu/userrwmoneyapi", r -> records(r, true));
        s.route("renwu/tixianapi", r -> withdraw(r, false, false));
        s.route("renwu/rwtixianapi", r -> withdraw(r, true, false));
        s.route("renwu/wxtixianapi", r -> withdraw(r, false, true));
        s.route("renwu/rwwxtixianapi", r -> withdraw(r, true, true));
        s.route("renwu/v3/usertxbindalipayapi", this::bindAlipay);
        s.route("renwu/v3/usertxbindweixinapi", this::bindWechat);
        s.route("renwu/bangdingcancelapi", this::unbind);
        s.route("renwu/chongzhilimitapi", r -> Reply.of("100", "").with("money", MIN_RECHARGE).with("onetype", "0"));
        s.route("renwu/alipayappapi", this::alipayOrder);
        s.route("renwu/wxpayapi", this::wechatOrder);
    }

    // ---- money records (ShouZhiEntity); balances (moneyviewapi): another area ---------------------

    /** Newest first, the channel given by type (all when empty), page of pagesize. */
    private Object records(Request r, boolean task) throws Request.SessionOver {
        Store.User u = r.user();
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = st.moneyRecords.size() - 1; i >= 0; i--) {
            Store.MoneyRecord m = st.moneyRecords.get(i);
            if (m.u_id != u.u_id || m.task != task) continue;
            if (!r.f("type").isEmpty() && !r.f("type").equals(m.channel)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("info", m.info);
            row.put("type", m.type);
            row.put("money", m.money.toPlainString());
            row.put("createtime", m.createtime);
            all.add(row);
        }
        return Reply.of("100", "").with("usermoney", r.page(all));
    }

    // ---- withdrawal (BaseEntity) ------------------------------------------------------------------------

    private Object withdraw(Request r, boolean task, boolean wechat) throws Request.SessionOver {
        Store.User u = r.user();
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.f("money").trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            return Reply.of("101", "请输入正确的提现金额");
        }
        if (!u.realName) return Reply.of("101", "请先完成实名认证");
        if (amount.compareTo(MIN_WITHDRAW) < 0) return Reply.of("101", "提现金额不能少于1元");
        if (amount.compareTo(task ? u.rwmoney : u.money) > 0) return Reply.of("101", "可提现金额不足");
        if (wechat ? u.openid.isEmpty() : u.alipayaccount.isEmpty()) {
            return Reply.of("101", wechat ? "请前往绑定微信账号" : "请前往绑定支付宝账号");
        }
        String to = wechat ? "微信" : "支付宝 " + u.alipayaccount;
        st.record(u, task, task ? TASK_WITHDRAW : MONEY_WITHDRAW, task ? KIND_WITHDRAW_TASK : KIND_WITHDRAW,
                amount.negate(), "提现到" + to);
        return Reply.of("100", "提现申请已提交");
    }

    // ---- withdrawal accounts ----------------------------------------------------------------------------

    /** BaseResponse (numeric code): alipayaccount, realname, idcard, which must be the verified ones. */
    private Object bindAlipay(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        String account = r.f("alipayaccount");
        if (account.isEmpty()) return Reply.of(101, "请输入支付宝账号");
        if (!u.realName) return Reply.of(101, "请先完成实名认证");
        if (!u.name.equals(r.f("realname")) || !u.idcard.equalsIgnoreCase(r.f("idcard"))) {
            return Reply.of(101, "姓名或身份证号与实名信息不一致");
        }
        u.alipayaccount = account;
        return Reply.of(100, "绑定成功");
    }

    /** BaseEntity: openid, wxnick of the WeChat account money is paid to. */
    private Object bindWechat(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        String openid = r.f("openid");
        if (openid.isEmpty()) return Reply.of("101", "微信授权失败");
        Store.User other = st.byOpenid(openid);
        if (other != null && other != u) return Reply.of("101", "该微信已绑定其他账号");
        u.openid = openid;
        u.wxnick = r.f("wxnick");
        return Reply.of("100", "绑定成功");
    }

    /** BaseResponse: msgcode (SMS to the user's mobile), flag 1 = Alipay, 2 = WeChat. */
    private Object unbind(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        String sent = st.smsCodes.get(u.mobile);
        if (sent == null || !sent.equals(r.f("msgcode").trim())) return Reply.of(101, "验证码错误");
        st.smsCodes.remove(u.mobile);
        if ("1".equals(r.f("flag"))) u.alipayaccount = "";
        else if ("2".equals(r.f("flag"))) {
            u.openid = "";
            u.wxnick = "";
        } else return Reply.of(101, "参数错误");
        return Reply.of(100, "解绑成功");
    }

    // ---- recharge: orders stay unpaid until paid ---------------------------------------------------------

    private Order newOrder(Store.User u, BigDecimal money, String via) {
        Order o = new Order();
        o.id = "CZ" + st.next("rechargeorder", 100001);
        o.u_id = u.u_id;
        o.money = money;
        o.via = via;
        orders.put(o.id, o);
        return o;
    }

    private BigDecimal rechargeAmount(String money) {
        try {
            BigDecimal m = new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            return m.compareTo(MIN_RECHARGE) < 0 ? null : m;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** ZFBEntity: form is the order string handed to Alipay's PayTask. */
    private Object alipayOrder(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        BigDecimal money = rechargeAmount(r.f("money"));
        if (money == null) return Reply.of("101", "充值金额不能少于" + MIN_RECHARGE.toPlainString() + "元");
        Order o = newOrder(u, money, "alipay");
        return Reply.of("100", "").with("form", "out_trade_no=" + o.id + "&total_amount=" + money.toPlainString() + "&subject=充值");
    }

    /** WXEntity (no code): the fields of WeChat's PayReq; prepayid names the order. */
    private Object wechatOrder(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        BigDecimal money = rechargeAmount(r.f("money"));
        if (money == null) return Reply.of("101", "充值金额不能少于" + MIN_RECHARGE.toPlainString() + "元");
        Order o = newOrder(u, money, "wxpay");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", "YOUR_WX_APP_ID");
        m.put("partnerid", "0");
        m.put("prepayid", o.id);
        m.put("package", "Sign=WXPay");
        m.put("noncestr", st.token(8));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("paySign", Store.md5(o.id + m.get("noncestr")));
        return m;
    }

    /** The newest recharge order of the user, or null. */
    Order lastOrder(Store.User u) {
        Order last = null;
        for (Order o : orders.values()) if (o.u_id == u.u_id) last = o;
        return last;
    }

    /** The payment provider reports the order paid: the balance (money) is credited once and the recharge recorded. */
    boolean markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.paid) return false;
        o.paid = true;
        Store.User u = st.users.get(o.u_id);
        st.record(u, false, MONEY_TASK, KIND_RECHARGE, o.money, "wxpay".equals(o.via) ? "微信充值" : "支付宝充值");
        return true;
    }
}
