package faceverify;

/**
 * 拼接文本的起点
 */
public class TextUtil {
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
