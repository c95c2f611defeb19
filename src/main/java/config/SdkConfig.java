package config;

/**
 * 人脸识别 SDK 的日志开关（SdkLog 读取，FaceVerification 设置）
 */
public class SdkConfig {

    /** 日志打印到控制台 */
    public static boolean logEnabled;
    /** 网络信息日志（还需 logEnabled） */
    public static boolean netLogEnabled;
}
