package faceverify;

/**
 * 扫脸的帧间隔（毫秒）
 */
public class VerifyConfig {
    public static int interval;
}
