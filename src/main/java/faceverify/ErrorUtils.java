package faceverify;

import java.net.SocketTimeoutException;

/**
 * 网络错误的分类
 */
public class ErrorUtils {
    /** 异常或其原因中有超时 */
    public static boolean isTimeout(Throwable t) {
        for (Throwable cause = t; cause != null; cause = cause.getCause()) {
            if (cause instanceof SocketTimeoutException) {
                return true;
            }
        }
        return false;
    }
}
