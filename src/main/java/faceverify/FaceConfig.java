package faceverify;

/**
 * 初始化协议给出的扫脸设置：采集设置中 g 为超时秒数，a 为最多重试次数
 */
public class FaceConfig {
    public static class Coll {
        public int g = 20;
        public int a = 4;
    }

    public Coll coll;

    public Coll getColl() {
        return coll;
    }
}
