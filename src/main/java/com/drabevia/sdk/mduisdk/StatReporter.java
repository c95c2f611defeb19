package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.api.ApiUrls;
import com.drabevia.sdk.mduisdk.net.ConfigStore;
import com.drabevia.sdk.mduisdk.util.LogUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 统计上报（打点接口 ApiUrls.buildDdUrl），失败只记日志
 */
public class StatReporter {

    public static void report(StatEvent statEvent) {
        ConfigStore store = ConfigStore.getInstance(statEvent.context);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("event", statEvent.event);
        map.put("cid", store.get(ConfigKeys.KEY_CID));
        map.put("cuid", URLEncoder.encode(store.get(ConfigKeys.KEY_CUID)));
        map.put("time", statEvent.time);
        final String url = ApiUrls.buildDdUrl(map);
        ReportManager.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    LogUtil.d("StatReporter", url + " -> " + conn.getResponseCode());
                    conn.disconnect();
                } catch (Exception e) {
                    LogUtil.warn("StatReporter", "report failed: " + e.getMessage());
                }
            }
        });
    }
}
