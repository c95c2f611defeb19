// Stand-in for the face SDK's RPC error (not served): a failed gateway call with the gateway's code.
package rpc;

public class RpcException extends RuntimeException {
    private final int sourceCode;

    public RpcException(int sourceCode, String message) {
        this(sourceCode, message, null);
    }

    public RpcException(int sourceCode, String message, Throwable cause) {
        super(message, cause);
        this.sourceCode = sourceCode;
    }

    public int getSourceCode() {
        return sourceCode;
    }
}
