package faceverify;

import java.util.List;

/**
 * 初始化协议的内容：采集项与意愿核验设置
 */
public class ProtocolContent {
    public List<Object> items;
    public Object wish;
}
