package faceverify;

import java.util.List;

/**
 * 初始化协议的内容：采集项与意愿核验设置
 */
public class ProtocolContent {
    public List<Object> items;
    public Object wish;
    /** 行为令牌、采样模式与类型（核验请求的 BehavToken 与 VerifyBody 使用） */
    public String e;
    public String d;
    public String f;
}
