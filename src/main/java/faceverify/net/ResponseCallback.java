package faceverify.net;

/**
 * Outcome of a request; exactly one of the two methods is called per request that has a callback.
 */
public interface ResponseCallback {
    /**
     * 失败的回调
     */
    void onFailure(int errorNo, String errorMsg);

    /**
     * 成功的回调
     *
     * @param code      返回状态码
     * @param errorMesg 返回消息体
     */
    void onSuccess(int code, String errorMesg);

}
