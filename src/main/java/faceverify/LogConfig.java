package faceverify;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 日志上传的配置：上传网关与产品版本
 */
public class LogConfig {
    public final Context context;

    public LogConfig(Context context) {
        this.context = context;
    }

    /** 与 RPC 网关同一主机 */
    public String logHost() {
        return "https://mgw.mpaas.cn-hangzhou.aliyuncs.com";
    }

    public String productVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
