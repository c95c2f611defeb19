// Stand-in for the app's backend: the user's profile, help and about content, changing the phone, cancelling the account.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Profile {

    private final Store st;
    private final Map<String, String> about = new LinkedHashMap<>();
    private final Map<String, String> questions = new LinkedHashMap<>();   // question -> answer
    private final List<String[]> feedback = new ArrayList<>();             // {u_id, text}

    Profile(Store store) {
        st = store;
        about.put("mobile", "400-000-0000");
        about.put("mail", "contact@mail.example");
        questions.put("如何领取任务？", "在任务大厅选择任务，点击报名后按步骤完成并提交截图。");
        questions.put("多久到账？", "任务审核通过后赏金即时进入余额。");
    }

    void install(BackendServer s) {
        s.route("renwu/usereditapi", this::edit);
        s.route("renwu/usertxeditapi", this::editAvatar);
        s.route("renwu/singleuploadfile", this::upload);
        s.route("renwu/feedbackaddapi", this::feedback);
        s.route("renwu/about", r -> Reply.of("100", "").with("about", about));
        s.route("renwu/questionapi", r -> questions());
        s.route("renwu/userblacklistapi", this::violations);
        s.route("renwu/accountlogoffapi", this::logOff);
        s.route("renwu/v3/mobileeditapi", this::changeMobile);
    }

    /** BaseEntity: the fields sent are changed; a new mobile needs the SMS code sent to it. */
    private Object edit(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        String mobile = r.f("mobile");
        if (!mobile.isEmpty() && !mobile.equals(u.mobile)) {
            Store.User other = st.byMobile(mobile);
            if (other != null) return Reply.of("101", "该手机号已被绑定");
            if (!useSms(mobile, r.f("msgcode"))) return Reply.of("101", "验证码错误");
            u.mobile = mobile;
        }
        if (!r.f("nick").trim().isEmpty()) u.nick = r.f("nick").trim();
        if (!r.f("name").isEmpty()) u.name = r.f("name");
        if (!r.f("idcard").isEmpty()) u.idcard = r.f("idcard");
        if (!r.f("alipayaccount").isEmpty()) u.alipayaccount = r.f("alipayaccount");
        return Reply.of("100", "修改成功");
    }

    private Object editAvatar(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        if (r.f("avatar").isEmpty()) return Reply.of("101", "请选择头像");
        u.avatar = r.f("avatar");
        return Reply.of("100", "修改成功");
    }

    /** UploadFileEntity: the picture (an avatar) is kept with the other uploads; filepath names it. */
    private Object upload(Request r) {
        if (r.uploads.isEmpty()) return Reply.of("101", "没有文件").with("recode", 101);
        String path = "upload/" + st.next("upload", 1) + ".jpg";
        st.tasks.files.put(path, r.uploads.get(0).bytes);
        return Reply.of("100", "").with("filepath", path).with("recode", 100);
    }

    private Object feedback(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        if (r.f("text").trim().isEmpty()) return Reply.of("101", "请输入反馈内容");
        feedback.add(new String[]{String.valueOf(u.u_id), r.f("text")});
        return Reply.of("100", "提交成功");
    }

    private Object questions() {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : questions.entrySet()) {
            Map<String, String> q = new LinkedHashMap<>();
            q.put("question", e.getKey());
            q.put("answer", e.getValue());
            list.add(q);
        }
        return Reply.of("100", "").with("question", list);
    }

    /** ViolationListEntity (违规公示): the takers whose orders a publisher complained about, with the reason, newest first. */
    private Object violations(Request r) {
        List<Map<String, String>> list = new ArrayList<>();
        for (TaskStore.Order o : st.tasks.orders.values()) {
            if (o.status != TaskStore.ORDER_APPEALED) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("user_id", String.valueOf(o.user));
            m.put("text", o.atext);
            m.put("createtime", String.valueOf(o.submittime));
            list.add(0, m);
        }
        return Reply.of("100", "").with("data", r.page(list));
    }

    /** CancellationEntity: the SMS code sent to the account's mobile removes the account and its sessions. */
    private Object logOff(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        if (!useSms(u.mobile, r.f("msgcode"))) return Reply.of("101", "验证码错误");
        st.endSessions(u);
        st.users.remove(u.u_id);
        return Reply.of("100", "账号注销成功");
    }

    /** BaseResponse: oldmobile (the account's) and mobile (not bound to another account), each with the SMS code sent to it. */
    private Object changeMobile(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        String mobile = r.f("mobile").trim();
        if (!u.mobile.equals(r.f("oldmobile").trim())) return Reply.of(101, "原手机号不正确");
        if (mobile.length() != 11) return Reply.of(101, "请输入正确的手机号码");
        if (st.byMobile(mobile) != null) return Reply.of(101, "该手机号已被绑定");
        String sentOld = st.smsCodes.get(u.mobile), sentNew = st.smsCodes.get(mobile);
        if (sentOld == null || !sentOld.equals(r.f("oldmsgcode").trim()) || sentNew == null || !sentNew.equals(r.f("msgcode").trim())) {
            return Reply.of(101, "验证码错误");
        }
        st.smsCodes.remove(u.mobile);
        st.smsCodes.remove(mobile);
        u.mobile = mobile;
        return Reply.of(100, "修改成功");
    }

    private boolean useSms(String mobile, String code) {
        String sent = st.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code.trim())) return false;
        st.smsCodes.remove(mobile);
        return true;
    }
}
