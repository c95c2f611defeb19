// Stand-in for the app's backend: start, login, register, passwords, phone/WeChat binding.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class Accounts {

    private static final String[] SHOWTYPE_CHANNELS = {"shangdian", "baidu", "baidu/v3", "baidu/v4", "baidu/v5", "bd", "xbzl", "xiaomi"};

    private final Store st;

    Accounts(Store store) {
        st = store;
    }

    void install(BackendServer s) {
        s.route("renwu/versionapi", this::version);
        for (String channel : SHOWTYPE_CHANNELS) s.route("renwu/" + channel + "/showtype", r -> showtype(channel));
        s.route("renwu/getVCodeapi", this::captcha);
        s.route("renwu/getsmssecretkey", r -> smsKey());
        s.route("renwu/getSmscodeapi", this::smsAfterCaptcha);
        s.route("renwu/smscodeapi", this::sms);
        s.route("renwu/userregisterapi", this::register);
        s.route("renwu/userloginapi", this::login);
        s.route("renwu/mobileloginapi", this::oneKeyLogin);
        s.route("renwu/v3/wxloginapi", this::wechatLogin);
        s.route("renwu/isCanLogin", this::canLogin);
        s.route("renwu/passwordeditapi", this::forgotPassword);
        s.route("renwu/passwordeditbyoldpwapi", this::changePassword);
        s.route("renwu/v3/userbindmobileapi", this::bindMobile);
        s.route("renwu/wxbindMobile", this::wechatBindMobile);
        s.route("renwu/v3/userbindwxapi", this::bindWechat);
        s.route("renwu/wxbindapi", this::bindWechat);
        s.route("renwu/userinfoapi", this::userInfo);
        s.route("renwu/referaddapi", this::addInviter);
        s.route("renwu/getCLToken", this::livenessToken);
        // WeChat's own OAuth host (api.weixin.qq.com), which BindWXActivity asks for the account
        s.route("sns/oauth2/access_token", this::wechatAccessToken);
        s.route("sns/userinfo", this::wechatUserInfo);
    }

    // ---- start (VersionEntity, ShowtypeEntity) ----------------------------------------------------------

    private Object version(Request r) {
        String[] latest = st.latestVersion;
        if (latest != null && compareVersions(latest[0], r.f("versionnumber")) > 0) {
            return Reply.of("100", "发现新版本").with("version", latest[0]).with("url", latest[1]).with("msg", latest[2]);
        }
        return Reply.of("101", "已是最新版本");
    }

    private Object showtype(String channel) {
        String type = st.showTypes.get(channel);
        return Reply.of("100", "").with("type", type == null ? "0" : type);
    }

    // ---- captcha and SMS --------------------------------------------------------------------------------

    /** BaseResponse&lt;String&gt;: data is a PNG data URI ("data:image/png;base64,..."), which GetCodeDialog decodes. */
    private Object captcha(Request r) throws IOException {
        String mobile = r.f("mobile");
        if (mobile.isEmpty()) return Reply.of(101, "请输入手机号");
        String code = st.digits(4);
        st.captchas.put(mobile, code);
        return Reply.of(100, "").with("data", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(code)));
    }

    /** GetKeyInfo; the app sends MD5(mobile + key) back as signstring. */
    private Object smsKey() {
        String key = st.token(8);
        st.smsKeys.add(key);
        return Reply.of("100", "").with("sms_secret_key", key);
    }

    /** getSmscodeapi (BaseResponse): mobile, vcode (the captcha), signstring. */
    private Object smsAfterCaptcha(Request r) {
        String mobile = r.f("mobile");
        if (!signed(mobile, r.f("signstring"))) return Reply.of(101, "验证失败，请重新获取验证码");
        String captcha = st.captchas.get(mobile);
        if (captcha == null || !captcha.equalsIgnoreCase(r.f("vcode").trim())) return Reply.of(101, "图形验证码错误");
        st.captchas.remove(mobile);
        sendSms(mobile);
        return Reply.of(100, "验证码发送成功");
    }

    /** smscodeapi (SmsEntity): mobile, signstring. */
    private Object sms(Request r) {
        String mobile = r.f("mobile");
        if (mobile.isEmpty() || !signed(mobile, r.f("signstring"))) return Reply.of("101", "验证失败，请重新获取验证码");
        sendSms(mobile);
        return Reply.of("100", "验证码发送成功");
    }

    private boolean signed(String mobile, String signstring) {
        for (String key : st.smsKeys) if (Store.md5(mobile + key).equalsIgnoreCase(signstring)) return true;
        return false;
    }

    private void sendSms(String mobile) {
        String code = st.digits(6);
        st.smsCodes.put(mobile, code);
        st.smsSent.put(mobile, code);
    }

    /** True (and the code spent) if code is the unused SMS code last sent to mobile. */
    private boolean useSms(String mobile, String code) {
        String sent = st.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code.trim())) return false;
        st.smsCodes.remove(mobile);
        return true;
    }

    // ---- register, login (RegistEntity, LoginUserEntity, BaseResponse<WxLoginV3>) -----------------------

    private Object register(Request r) {
        String mobile = r.f("mobile");
        String password = r.f("password");
        if (mobile.isEmpty() || password.isEmpty()) return Reply.of("101", "手机号和密码不能为空");
        if (st.byMobile(mobile) != null) return Reply.of("101", "该手机号已注册");
        Store.User inviter = null;
        if (!r.f("refercode").isEmpty()) {
            inviter = st.byRecode(r.f("refercode"));
            if (inviter == null) return Reply.of("101", "推荐码不存在");
        }
        if (!useSms(mobile, r.f("msgcode"))) return Reply.of("101", "验证码错误");
        Store.User u = st.newUser();
        u.mobile = mobile;
        u.password = password;
        u.nick = masked(mobile);
        u.devicecode = r.f("devicecode");
        u.refer = inviter == null ? 0 : inviter.u_id;
        return Reply.of("100", "注册成功");
    }

    private Object login(Request r) {
        Store.User u = st.byMobile(r.f("mobile"));
        if (u == null) return Reply.of("101", "该手机号未注册");
        if (u.password.isEmpty() || !u.password.equals(r.f("password"))) return Reply.of("101", "密码错误");
        if (!r.f("devicecode").isEmpty()) u.devicecode = r.f("devicecode");
        return loggedIn(u);
    }

    /** One-key login: the carrier token stands for a mobile; a new mobile gets an account. */
    private Object oneKeyLogin(Request r) {
        String mobile = st.oneKeyTokens.get(r.f("token"));
        if (mobile == null) return Reply.of("101", "一键登录失败，请使用其他方式登录");
        Store.User u = st.byMobile(mobile);
        if (u == null) {
            u = st.newUser();
            u.mobile = mobile;
            u.nick = masked(mobile);
            u.refer = inviterId(r.f("refercode"), u);
        }
        if (!r.f("devicecode").isEmpty()) u.devicecode = r.f("devicecode");
        return loggedIn(u);
    }

    private Reply loggedIn(Store.User u) {
        return Reply.of("100", "登录成功").with("cachekey", st.openSession(u)).with("user", u.view());
    }

    /** code: a WeChat auth code (or the openid of an account WeChat knows); a new account gets a user. */
    private Object wechatLogin(Request r) {
        String[] account = wechatAccount(r.f("code"));
        if (account == null) return Reply.of(101, "微信登录失败");
        Store.User u = st.byOpenid(account[0]);
        if (u == null) {
            u = st.newUser();
            u.openid = account[0];
            u.wxnick = account[1];
            u.nick = account[1];
            u.refer = inviterId(r.f("refercode"), u);
        }
        if (!r.f("devicecode").isEmpty()) u.devicecode = r.f("devicecode");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cachekey", st.openSession(u));
        data.put("user", u.view());
        data.put("isbind", !u.mobile.isEmpty());
        return Reply.of(100, "登录成功").with("data", data);
    }

    /** BaseResponse&lt;Boolean&gt;: false when the account last logged in from another device. */
    private Object canLogin(Request r) {
        Store.User u = st.byMobile(r.f("mobile"));
        boolean can = u == null || u.devicecode.isEmpty() || u.devicecode.equals(r.f("deviceCode"));
        return Reply.of(100, "").with("data", can);
    }

    // ---- passwords (RegistEntity) -----------------------------------------------------------------------

    private Object forgotPassword(Request r) {
        Store.User u = st.byMobile(r.f("mobile"));
        if (u == null) return Reply.of("101", "该手机号未注册");
        if (r.f("password").isEmpty()) return Reply.of("101", "请输入新密码");
        if (!useSms(u.mobile, r.f("msgcode"))) return Reply.of("101", "验证码错误");
        u.password = r.f("password");
        st.endSessions(u);
        return Reply.of("100", "密码修改成功");
    }

    private Object changePassword(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        if (!u.password.equals(r.f("oldpassword"))) return Reply.of("101", "原密码错误");
        if (r.f("password").isEmpty()) return Reply.of("101", "请输入新密码");
        if (!r.f("password").equals(r.f("password2"))) return Reply.of("101", "两次输入的密码不一致");
        u.password = r.f("password");
        st.endSessions(u);
        return Reply.of("100", "密码修改成功");
    }

    // ---- binding (BaseResponse, BaseEntity) -------------------------------------------------------------

    private Object bindMobile(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        String mobile = r.f("mobile");
        Store.User other = st.byMobile(mobile);
        if (mobile.isEmpty() || (other != null && other != u)) return Reply.of(101, "该手机号已被绑定");
        if (!useSms(mobile, r.f("msgcode"))) return Reply.of(101, "验证码错误");
        u.mobile = mobile;
        return Reply.of(100, "绑定成功");
    }

    /** A WeChat account (the session's) gets a phone and a password: mobile, code (SMS), passwd. */
    private Object wechatBindMobile(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        String mobile = r.f("mobile");
        Store.User other = st.byMobile(mobile);
        if (mobile.isEmpty() || (other != null && other != u)) return Reply.of(101, "该手机号已被绑定");
        if (!useSms(mobile, r.f("code"))) return Reply.of(101, "验证码错误");
        u.mobile = mobile;
        if (!r.f("passwd").isEmpty()) u.password = r.f("passwd");
        if (!r.f("devicecode").isEmpty()) u.devicecode = r.f("devicecode");
        return Reply.of(100, "绑定成功");
    }

    /** v3/userbindwxapi (openid, wxnick, realname, idcard) and wxbindapi (openid, wxnick). */
    private Object bindWechat(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        String openid = r.f("openid");
        Store.User other = st.byOpenid(openid);
        if (openid.isEmpty()) return Reply.of("101", "微信授权失败");
        if (other != null && other != u) return Reply.of("101", "该微信已绑定其他账号");
        u.openid = openid;
        u.wxnick = r.f("wxnick");
        if (!r.f("realname").isEmpty()) u.name = r.f("realname");
        if (!r.f("idcard").isEmpty()) u.idcard = r.f("idcard");
        return Reply.of("100", "绑定成功");
    }

    // ---- the account ------------------------------------------------------------------------------------

    /** Both forms: UserInfoEntity (u_id) and BaseUserResp&lt;UserInfo&gt; (sign); the session names the user. */
    private Object userInfo(Request r) throws Request.SessionOver {
        return Reply.of(100, "").with("user", r.user().view());
    }

    private Object addInviter(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        Store.User inviter = st.byRecode(r.f("refercode"));
        if (inviter == null) return Reply.of(101, "推荐码不存在");
        if (inviter == u) return Reply.of(101, "不能绑定自己的推荐码");
        if (u.refer != 0) return Reply.of(101, "已绑定过师傅");
        u.refer = inviter.u_id;
        return Reply.of(100, "绑定成功");
    }

    /** BaseResponse&lt;String&gt;: the token the liveness (face) SDK starts with. */
    private Object livenessToken(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        if (r.f("preToken").isEmpty()) return Reply.of(101, "preToken为空");
        u.livenessToken = st.token(16);
        return Reply.of(100, "").with("data", u.livenessToken);
    }

    // ---- WeChat OAuth (WeixinToken, WeixinInfo) ---------------------------------------------------------

    private Object wechatAccessToken(Request r) {
        String[] account = st.wechatCodes.get(r.f("code"));
        if (account == null) return wechatError(40029, "invalid code");
        String token = st.token(16);
        st.wechatTokens.put(token, account[0]);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", token);
        m.put("expires_in", 7200);
        m.put("refresh_token", st.token(16));
        m.put("openid", account[0]);
        m.put("scope", "snsapi_userinfo");
        return m;
    }

    private Object wechatUserInfo(Request r) {
        String openid = st.wechatTokens.get(r.f("access_token"));
        String[] account = openid == null ? null : wechatAccount(openid);
        if (account == null || !openid.equals(r.f("openid"))) return wechatError(40001, "invalid credential, access_token is invalid or not latest");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("openid", account[0]);
        m.put("nickname", account[1]);
        m.put("sex", 0);
        m.put("headimgurl", "");
        return m;
    }

    private static Map<String, Object> wechatError(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", code);
        m.put("errmsg", msg);
        return m;
    }

    /** {openid, nickname} of an auth code, or of an openid, that WeChat knows. */
    private String[] wechatAccount(String codeOrOpenid) {
        String[] account = st.wechatCodes.get(codeOrOpenid);
        if (account != null) return account;
        for (String[] a : st.wechatCodes.values()) if (a[0].equals(codeOrOpenid)) return a;
        return null;
    }

    // ---- helpers ----------------------------------------------------------------------------------------

    private int inviterId(String refercode, Store.User u) {
        Store.User inviter = refercode.isEmpty() ? null : st.byRecode(refercode);
        return inviter == null || inviter == u ? 0 : inviter.u_id;
    }

    private static String masked(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** Dotted versions compared part by part as numbers ("1.10" &gt; "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(number(x, i), number(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        try {
            return i < parts.length ? Long.parseLong(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A 100x40 PNG showing the code in seven-segment digits over a little noise (no fonts needed). */
    private byte[] png(String code) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        fill(img, 0, 0, 100, 40, 0xF0F0F0);
        for (int i = 0; i < 120; i++) img.setRGB(st.random.nextInt(100), st.random.nextInt(40), 0x999999);
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};  // bits a..g
        for (int d = 0; d < code.length(); d++) {
            int s = segments[code.charAt(d) - '0'];
            int x = 12 + d * 22, y = 8, w = 14, h = 24, t = 3;
            if ((s & 1) != 0) fill(img, x, y, w, t, 0x2050A0);                 // a
            if ((s & 2) != 0) fill(img, x + w - t, y, t, h / 2, 0x2050A0);     // b
            if ((s & 4) != 0) fill(img, x + w - t, y + h / 2, t, h / 2, 0x2050A0); // c
            if ((s & 8) != 0) fill(img, x, y + h - t, w, t, 0x2050A0);         // d
            if ((s & 16) != 0) fill(img, x, y + h / 2, t, h / 2, 0x2050A0);    // e
            if ((s & 32) != 0) fill(img, x, y, t, h / 2, 0x2050A0);            // f
            if ((s & 64) != 0) fill(img, x, y + h / 2 - 1, w, t, 0x2050A0);    // g
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void fill(BufferedImage img, int x, int y, int w, int h, int rgb) {
        for (int i = x; i < x + w; i++) for (int j = y; j < y + h; j++) img.setRGB(i, j, rgb);
    }
}
