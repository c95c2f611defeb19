package faceverify;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 已发出的核验请求的摘要
 */
public class VerifyCache {
    public static final List<String> hashes = new CopyOnWriteArrayList<>();
}
