package faceverify;

/**
 * 核验请求体：a 行为令牌，b 核验内容，c 内容签名，d 加密后的请求，e 加密后的会话密钥
 */
public class VerifyBody {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
}
