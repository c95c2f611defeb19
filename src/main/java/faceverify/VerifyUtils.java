package faceverify;

import faceverify.util.SdkLog;

/**
 * 核验流程的埋点
 */
public class VerifyUtils {
    public static void track(int event, Object extra) {
        SdkLog.logDebug(new Object[]{"track-->", event, extra});
    }
}
