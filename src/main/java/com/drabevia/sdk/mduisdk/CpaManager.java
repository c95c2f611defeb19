package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.api.ApiUrls;
import com.drabevia.sdk.mduisdk.net.ConfigStore;
import com.drabevia.sdk.mduisdk.net.SignUtils;
import com.drabevia.sdk.mduisdk.net.ToastUtil2;
import com.drabevia.sdk.mduisdk.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 截图（CPA）任务：用户体验归来后向服务器查询任务完成情况
 */
public class CpaManager {

    private final Activity activity;
    private final String cid;
    private final String cuid;
    private final CommonCallBack callBack;

    /** cid / cuid 为 null 时用初始化时保存的值 */
    public CpaManager(Activity activity, String cid, String cuid, CommonCallBack callBack) {
        this.activity = activity;
        this.cid = cid;
        this.cuid = cuid;
        this.callBack = callBack;
    }

    public void checkTask(String packageName, String taskId) {
        ConfigStore store = ConfigStore.getInstance(activity);
        String c = TextUtils.isEmpty(cid) ? store.get(ConfigKeys.KEY_CID) : cid;
        String u = TextUtils.isEmpty(cuid) ? store.get(ConfigKeys.KEY_CUID) : cuid;
        String params = ApiUrls.getCommonParams(activity, c, u) + "&package=" + packageName + "&taskid=" + taskId
                + "&token=" + store.get("token");
        HttpUtils.post(ApiUrls.getCpaMonitorUrl(), SignUtils.signedBody(params), new CommonCallBack() {
            @Override
            public void onSuccess(String response) {
                String msg = "";
                try {
                    msg = new JSONObject(response).optString("msg");
                } catch (JSONException ignore) {
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil2.show(activity, msg);
                }
                if (callBack != null) callBack.onSuccess(response);
            }

            @Override
            public void onFailure(String reason) {
                if (callBack != null) callBack.onFailure(reason);
            }
        });
    }
}
