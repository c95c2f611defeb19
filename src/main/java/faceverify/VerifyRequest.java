package faceverify;

import java.util.ArrayList;

/**
 * 核验请求（以 JSON 加密后发送）
 */
public class VerifyRequest {
    public BehavCommon behavCommon;
    public ArrayList<Object> behavTask;
    public BehavToken behavToken;
    public ClientInfo clientInfo;

    public void setBehavCommon(BehavCommon behavCommon) {
        this.behavCommon = behavCommon;
    }

    public void setBehavTask(ArrayList<Object> behavTask) {
        this.behavTask = behavTask;
    }

    public void setBehavToken(BehavToken behavToken) {
        this.behavToken = behavToken;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }
}
