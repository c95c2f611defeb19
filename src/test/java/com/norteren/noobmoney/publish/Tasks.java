package com.norteren.noobmoney.publish;

import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.util.SPUtils;

import org.json.JSONObject;

/** Setup shared by the publishing tests: users with balance, tasks and submitted orders on the stand-in. */
public final class Tasks {
    private Tasks() {
    }

    /** Logs mobile in and, as outside parties would, pays in money and passes the identity check. */
    public static String publisher(String mobile, String money, boolean realName) throws Exception {
        TestApp.loginUser(mobile, "pw123456");
        String uid = SPUtils.getInstance().getString("userid");
        TestApp.post("test/publishing/credit", "u_id=" + uid + "&money=" + money + (realName ? "&realname=1" : ""));
        return uid;
    }

    static JSONObject account(String uid) throws Exception {
        return new JSONObject(TestApp.post("test/publishing/credit", "u_id=" + uid));
    }

    /** Publishes a task (price x count, one step with a picture) as the logged-in user; the platform passes it. */
    public static int publishOnline(String uid, String price, int count) throws Exception {
        int tId = publish(uid, price, count);
        TestApp.post("test/publishing/review", "t_id=" + tId + "&pass=1");
        return tId;
    }

    /** Publishes a task as the logged-in user; it waits for the platform's review. */
    static int publish(String uid, String price, int count) throws Exception {
        return publish(uid, price, count, "2", "http://a");
    }

    /** The same with the task's open type and address (opentype 1: openurl is a QR image). */
    public static int publish(String uid, String price, int count, String opentype, String openurl) throws Exception {
        String step = "[{\"step_text\":\"打开并注册\",\"step_pic\":\"http://p/1.jpg\",\"flag\":\"1\"}]";
        TestApp.post("renwu/taskaddapi", "u_id=" + uid + "&c_id=1&taskname=App&title=注册得奖励&money=" + price
                + "&number=" + count + "&text=&top=0&opentype=" + opentype + "&openurl=" + openurl + "&step=" + java.net.URLEncoder.encode(step, "UTF-8")
                + "&isinfo=0&isrepeat=0&limittime_id1=f1&limittime_id2=d1&limittime_id3=a1&topnumber=0&infoMsg=&isTk=0");
        return account(uid).getInt("newest_task");
    }

    /** A worker (mobile) takes the task and submits proof through the hall's endpoints: the order id. */
    public static int submitted(int tId, String workerMobile, String text) throws Exception {
        String session = SPUtils.getInstance().getString("cachekey"), uid = SPUtils.getInstance().getString("userid");
        TestApp.loginUser(workerMobile, "pw123456");
        String oId = new JSONObject(TestApp.post("renwu/addorderapi", "t_id=" + tId)).getString("order_id");
        TestApp.post("renwu/submitorderapi", "o_id=" + oId + "&info=" + text + "&picstr=http://p/proof.jpg");
        SPUtils.getInstance().put("cachekey", session);
        SPUtils.getInstance().put("userid", uid);
        return Integer.parseInt(oId);
    }

    static String userId(String mobile) {
        TestApp.loginUser(mobile, "pw123456");
        return SPUtils.getInstance().getString("userid");
    }
}
