package faceverify;

import zim.network.RpcZimService;
import zim.network.ZimService;

/**
 * 扫脸核验使用的网络服务
 */
public class ApiClient {
    public static ZimService instance = new RpcZimService();
}
