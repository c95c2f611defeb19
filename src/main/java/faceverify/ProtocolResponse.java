package faceverify;

/**
 * 初始化返回的协议：版本与内容；check 之后 isValid 说明能否使用
 */
public class ProtocolResponse {
    public String version;
    public ProtocolContent content;
    private boolean valid;

    /** 有版本号且带内容的协议才可用 */
    public void check(String version) {
        valid = version != null && version.length() > 0 && content != null;
    }

    public boolean isValid() {
        return valid;
    }
}
