package face.scan;

/**
 * 核验请求的结果：通过时以 1000 结束扫脸，失败时带上错误码与信息
 */
public final class NetVerifyCallback {
    public final FaceScanController controller;

    public NetVerifyCallback(FaceScanController controller) {
        this.controller = controller;
    }

    public final void onValidated(String response) {
        controller.sendVerifyResult("1000", null);
    }

    public final void onError(String code, String msg) {
        controller.sendVerifyResult(code, msg);
    }
}
