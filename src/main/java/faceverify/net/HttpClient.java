/*
 * Sends a body made by Base64Encoder.encode from the params to one fixed URL over
 * HttpURLConnection, and reports the outcome to a ResponseCallback instead of returning it.
 * sendWithMethod rejects an empty URL and then calls doRequest. doRequest picks an HTTPS or plain
 * connection from the URL prefix, applies the headers and the NetConfig timeouts, writes the body
 * and hands the connection to readResponse. readResponse treats a 2xx status as success and passes
 * on the UTF-8 body; any other status passes on the reason phrase, and exceptions become
 * RESPONSE_ERROR or NETWORK_ERROR failures. executeAsync runs the same path as a POST on the
 * instance's thread pool.
 */
package faceverify.net;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import faceverify.util.SdkLog;
import common.Base64Encoder;
import common.StringUtils2;

public class HttpClient {
    /**
     * Pool used by executeAsync; each HttpClient, including each PostSender, builds its own in the
     * constructor.
     */
    public ThreadPoolExecutor executor;
    public final String url;
    /**
     * Available processors minus one, clamped to between 2 and 4: 8 cores give min(7, 4) = 4, and
     * 2 cores give max(2, min(1, 4)) = 2.
     */
    public static final int corePoolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));

    public HttpClient(String url) {
        this.url = url;
        // executor is an instance field, so it is still null during construction and a new pool is
        // created for every instance.
        if (executor == null || executor.isShutdown()) {
            // With an unbounded LinkedBlockingDeque the pool never starts more than corePoolSize
            // threads and extra tasks wait in the queue, so the Integer.MAX_VALUE maximum and the
            // 120 s keep-alive for non-core threads have no effect.
            executor = new ThreadPoolExecutor(
                    corePoolSize,
                    Integer.MAX_VALUE,
                    120L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingDeque<Runnable>());
        }
    }

    /**
     * Returns at once. The request always runs as a POST on a pool thread, so the callback is
     * invoked on that thread and not on the caller's.
     */
    public final void executeAsync(final Map params,
                                   final Map headers,
                                   final NetConfig config,
                                   final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Goes through dispatch to sendWithMethod, so the empty-URL check and the
                // NETWORK_ERROR catch also apply to async requests.
                dispatch("POST", params, headers, config, callback);
            }
        });
    }

    private void dispatch(String method, Map params, Map headers, NetConfig netConfig, ResponseCallback callback) {
        sendWithMethod(method, params, headers, netConfig, callback);
    }

    /**
     * Synchronous. Every exception raised inside the try, such as a malformed URL, a connect or
     * read timeout or an I/O error, is turned into onFailure(RESPONSE_ERROR, e.toString()).
     */
    public final void doRequest(String method,
                                Map<String, Object> params,
                                Map<String, Object> headers,
                                NetConfig netConfig,
                                ResponseCallback callback) {

        HttpURLConnection httpConnection = null;
        HttpsURLConnection httpsConnection = null;
        OutputStream outputStream = null;
        try {
            // netConfig is first dereferenced here, so a null config ends up as a RESPONSE_ERROR
            // failure through the catch below.
            SdkLog.logVerbose("connection-->", url, params, netConfig.toString());
            URL url = new URL(this.url);
            // The prefix test is case-sensitive. A URL starting with "HTTPS" takes the plain
            // branch, which still works because HttpsURLConnection is a subclass of
            // HttpURLConnection.
            if (this.url.startsWith("https")) {
                httpsConnection = (HttpsURLConnection) url.openConnection();
                httpsConnection.setRequestMethod(method);
                if (headers != null) {
                    applyHeaders(httpsConnection, headers);
                }
                httpsConnection.setConnectTimeout(netConfig.connectTimeout);
                httpsConnection.setReadTimeout(netConfig.readTimeout);
                // setDoOutput must precede getOutputStream. Headers and timeouts are set first
                // because request properties can no longer be changed once getOutputStream has
                // connected.
                httpsConnection.setDoOutput(true);

                byte[] encodeBytes = Base64Encoder.encode(params);
                outputStream = httpsConnection.getOutputStream();
                outputStream.write(encodeBytes);
                readResponse(httpsConnection, callback);
            } else {
                httpConnection = (HttpURLConnection) url.openConnection();
                httpConnection.setRequestMethod(method);
                if (headers != null) {
                    applyHeaders(httpConnection, headers);
                }
                httpConnection.setConnectTimeout(netConfig.connectTimeout);
                httpConnection.setReadTimeout(netConfig.readTimeout);
                httpConnection.setDoOutput(true);

                byte[] encodeBytes = Base64Encoder.encode(params);
                outputStream = httpConnection.getOutputStream();
                outputStream.write(encodeBytes);
                readResponse(httpConnection, callback);
            }
        } catch (Exception e) {
            String errMsg = e.toString();
            if (null != callback) {
                callback.onFailure(RESPONSE_ERROR, errMsg);
            }
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (httpsConnection != null) {
                httpsConnection.disconnect();
            }
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * NETWORK_ERROR is used only by sendWithMethod, for exceptions that escape doRequest's own
     * catch. RESPONSE_ERROR covers the empty URL, request errors and read errors.
     */
    private static final int NETWORK_ERROR = 1014;
    private static final int RESPONSE_ERROR = 1023;

    /**
     * Runs on the caller's thread and is what PostSender uses when NetConfig.async is false.
     */
    public final void sendWithMethod(String method,
                                     Map<String, Object> params,
                                     Map<String, Object> headers,
                                     NetConfig netConfig,
                                     ResponseCallback callback) {

        try {
            // Fails fast, without opening a connection, when the fixed url is empty.
            if (StringUtils2.isEmpty(url)) {
                if (callback != null) {
                    callback.onFailure(RESPONSE_ERROR, "request url is empty");
                }
                return;
            }
            doRequest(method, params, headers, netConfig, callback);
        } catch (Exception e) {
            String errMsg = e.toString();
            if (null != callback) {
                callback.onFailure(NETWORK_ERROR, errMsg);
            }
        }
    }

    /**
     * Chosen by overload resolution for the HTTPS branch of doRequest. Its body matches the
     * HttpURLConnection overload below.
     */
    public final void readResponse(HttpsURLConnection connection, ResponseCallback callback) {
        BufferedInputStream bis = null;
        try {
            int statusCode = connection.getResponseCode();
            // Any 2xx counts as success: 204 gives onSuccess with an empty string, while 301 or
            // 404 gives onFailure with the reason phrase, which may be null.
            if (200 <= statusCode && statusCode < 300) {
                bis = new BufferedInputStream(connection.getInputStream());
                byte[] bytes = readStream(bis);
                // The body is always decoded as UTF-8, whatever charset the response declares.
                String response = new String(bytes, "UTF-8");
                if (null != callback) {
                    callback.onSuccess(statusCode, response);
                }
            } else {
                String mesg = connection.getResponseMessage();
                if (null != callback) {
                    callback.onFailure(statusCode, mesg);
                }
            }
        } catch (Exception e) {
            // An exception thrown by callback.onSuccess also lands here, so the same callback then
            // receives onFailure(RESPONSE_ERROR, ...) as well.
            String errMsg = e.toString();
            if (null != callback) {
                callback.onFailure(RESPONSE_ERROR, errMsg);
            }
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Used for the plain branch. Status handling, UTF-8 decoding and error codes are the same as
     * in the HTTPS overload.
     */
    public final void readResponse(HttpURLConnection connection, ResponseCallback callback) {
        BufferedInputStream bis = null;
        try {
            int statusCode = connection.getResponseCode();
            if (200 <= statusCode && statusCode < 300) {
                bis = new BufferedInputStream(connection.getInputStream());
                byte[] bytes = readStream(bis);
                String response = new String(bytes, "UTF-8");
                if (null != callback) {
                    callback.onSuccess(statusCode, response);
                }
            } else {
                String mesg = connection.getResponseMessage();
                if (null != callback) {
                    callback.onFailure(statusCode, mesg);
                }
            }
        } catch (Exception e) {
            String errMsg = e.toString();
            if (null != callback) {
                callback.onFailure(RESPONSE_ERROR, errMsg);
            }
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads until end of stream in 2048-byte chunks. A read error is rethrown unchecked, so a
     * cut-off body is reported through onFailure rather than onSuccess.
     */
    public final byte[] readStream(InputStream inStream) {
        ByteArrayOutputStream outStream = null;
        try {
            outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int len = 0;
            while ((len = inStream.read(buffer, 0, buffer.length)) != -1) {
                outStream.write(buffer, 0, len);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (outStream != null) {
                try {
                    outStream.flush();
                    outStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // outStream is null only if its constructor failed. Closing a ByteArrayOutputStream has no
        // effect, so toByteArray still returns all bytes read, e.g. 5000 bytes read as 2048 + 2048
        // + 904.
        return outStream == null ? new byte[0] : outStream.toByteArray();
    }

    /**
     * Values are converted with String.valueOf, so a null value is sent as "null". A repeated key
     * replaces the earlier value, and the method must run before the connection is opened.
     */
    public final void applyHeaders(URLConnection connection, Map<String, Object> headers) {
        for (Map.Entry<String, Object> entry : headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }
}
