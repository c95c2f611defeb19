package faceverify;

import zim.network.RpcZimService;
import zim.network.ZimService;

/**
 * 证件 OCR 使用的网络服务
 */
public class OcrService {
    public static ZimService client = new RpcZimService();
}
