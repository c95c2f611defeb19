// Stand-in for the app's backend: public welfare (student aid) applications, pictures and funding records.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Welfare {

    /** The application's status names (typename): 0 under review, 1 approved, 2 refused. */
    static final String[] STATUS = {"审核中", "已通过", "未通过"};

    static final class Application {
        int id, u_id, status;
        String name, idcard, mobile, father, teacher, community, friend, description, picjson, createtime;
    }

    private final Store st;
    final List<Application> applications = new ArrayList<>();
    /** Funding records: {type (1 source, 2 destination), name, imgurl, money, createtime, application id}. */
    final List<Object[]> records = new ArrayList<>();
    /** Pictures uploaded through uploadfilegy: file path -> bytes. */
    final Map<String, byte[]> pictures = new LinkedHashMap<>();

    Welfare(Store store) {
        st = store;
    }

    void install(BackendServer s) {
        s.route("renwu/uploadfilegy", this::upload);
        s.route("renwu/v2/gongyiapplyaddapi", this::apply);
        s.route("renwu/v2/gongyiapplyapi", this::applications);
        s.route("renwu/v2/gongyirecordapi", this::records);
        s.route("renwu/v2/gongyiseeapi", this::total);
    }

    /** UploadFileEntity {recode 100, filepath}. */
    private Object upload(Request r) throws Request.SessionOver {
        r.user();
        if (r.uploads.isEmpty() || r.uploads.get(0).bytes.length == 0) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("recode", 101);
            return m;
        }
        String path = "gongyi/" + st.token(8) + ".jpg";
        pictures.put(path, r.uploads.get(0).bytes);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("recode", 100);
        m.put("filepath", path);
        return m;
    }

    /** gongyiapplyaddapi: every field is needed, the pictures must be ones uploaded; one open application per user. */
    private Object apply(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        String[] names = {"name", "idcard", "mobile", "father", "teacher", "community", "friend", "description", "picjson"};
        for (String n : names) if (r.f(n).trim().isEmpty()) return Reply.of(101, "请填写完整信息");
        if (!Member.validId(r.f("idcard").trim().toUpperCase(Locale.ROOT))) return Reply.of(101, "身份证号码不正确");
        List<String> pics = new ArrayList<>();
        try {
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.f("picjson")).getAsJsonArray()) {
                pics.add(e.getAsJsonObject().get("image").getAsString());
            }
        } catch (RuntimeException e) {
            return Reply.of(101, "图片格式不正确");
        }
        if (pics.isEmpty()) return Reply.of(101, "请先上传图片！");
        for (String p : pics) if (!pictures.containsKey(p)) return Reply.of(101, "图片不存在，请重新上传");
        for (Application a : applications) {
            if (a.u_id == u.u_id && a.status == 0) return Reply.of(101, "您已有申请正在审核中");
        }
        Application a = new Application();
        a.id = st.next("gongyiapply", 1);
        a.u_id = u.u_id;
        a.name = r.f("name").trim();
        a.idcard = r.f("idcard").trim();
        a.mobile = r.f("mobile").trim();
        a.father = r.f("father").trim();
        a.teacher = r.f("teacher").trim();
        a.community = r.f("community").trim();
        a.friend = r.f("friend").trim();
        a.description = r.f("description").trim();
        a.picjson = String.join(",", pics);
        a.createtime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
        applications.add(a);
        return Reply.of(100, "提交成功，请等待审核");
    }

    /** gongyiapplyapi (申请明示, open to all users): the applications, newest first, as ApplyDetail; type "" = all, else a status. */
    private Object applications(Request r) throws Request.SessionOver {
        r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = applications.size() - 1; i >= 0; i--) {
            Application a = applications.get(i);
            if ((!r.f("type").isEmpty() && !r.f("type").equals(String.valueOf(a.status)))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gongyiapply_id", a.id);
            m.put("createtime", a.createtime);
            m.put("typename", STATUS[a.status]);
            m.put("image", a.picjson.split(",")[0]);
            list.add(m);
        }
        return Reply.of(100, "").with("data", r.page(list));
    }

    /** gongyirecordapi: funding records of one type (1 where the money came from, 2 where it went), as FundingDetail. */
    private Object records(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Object[] rec = records.get(i);
            if (!String.valueOf(rec[0]).equals(r.f("type"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", rec[1]);
            m.put("imgurl", rec[2]);
            m.put("money", rec[3]);
            m.put("createtime", rec[4]);
            list.add(m);
        }
        return Reply.of(100, "").with("data", r.page(list));
    }

    /** gongyiseeapi: MoneyCount {moneycount (raised in all), money and gongyi_id (the latest aid and its application)}. */
    private Object total(Request r) {
        BigDecimal in = BigDecimal.ZERO;
        Object[] last = null;
        for (Object[] rec : records) {
            if ((int) rec[0] == 1) in = in.add((BigDecimal) rec[3]);
            else last = rec;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("money", last == null ? 0 : ((BigDecimal) last[3]).intValue());
        m.put("moneycount", in.intValue());
        m.put("gongyi_id", last == null ? 0 : last[5]);
        return Reply.of(100, "").with("data", m);
    }

    /** Decides an application and, when approved with an amount, records the aid paid out. */
    void decide(int applyId, boolean approved, BigDecimal aid) {
        for (Application a : applications) {
            if (a.id != applyId) continue;
            a.status = approved ? 1 : 2;
            if (approved && aid != null) {
                records.add(new Object[]{2, a.name.charAt(0) + "同学", "", aid, now(), a.id});
            }
        }
    }

    /** A donation into the fund. */
    void donate(String name, BigDecimal money) {
        records.add(new Object[]{1, name, "", money, now(), 0});
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }
}
