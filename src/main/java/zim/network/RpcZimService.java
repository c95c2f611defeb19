/*
 * Network service that sends the face-verification calls through the shared RpcService. Each
 * request method except zimFileUpload follows one pattern: check properties and callback, parse
 * the "data" string with JSON, then queue work on one static single-thread executor, so requests
 * from all instances run one at a time in submission order, off the caller's thread. Input errors
 * reach the callback synchronously on the caller's thread; results arrive later on the worker
 * thread. initNetwork must run first: it points RpcService at its endpoint and stores the Context
 * that the log upload needs. The log upload does its work inline: it joins the items, gzips them,
 * posts them over HTTP and reads back the response and its sizes.
 */
package zim.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.mpass.biz.model.ZimInitGwRequest;
import com.dtf.face.network.mpass.biz.model.ZimOcrMobileRequest;
import com.dtf.face.network.mpass.biz.model.ZimSMSMobileRequest;
import com.dtf.face.network.mpass.biz.model.ZimValidateJsonGwRequest;

import face.rpc.RpcService;

import faceverify.LogConfig;
import faceverify.LogUploadRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于RPC Service实现的网络访问接口
 */
public final class RpcZimService implements ZimService {
    /**
     * Static, so every RpcZimService instance shares one worker thread and one queue; a slow
     * request delays all the requests queued behind it.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null until initNetwork runs; the log-upload runnable builds LogConfig from it, so an upload
     * queued before initNetwork gets a null Context.
     */
    public Context context;

    @Override
    public void initNetwork(Context context, Map<String, Object> properties) {
        // Both setters act on the process-wide RpcService singleton, so the latest initNetwork
        // call decides the endpoint and Context for every task.
        this.context = context;
        RpcService.getRpcService().setRemoteUrl("https://mgw.mpaas.cn-hangzhou.aliyuncs.com/mgw.htm");
        RpcService.getRpcService().setContext(context);
    }

    /**
     * Returns true on every path. A null properties map gets an immediate onError with all-null
     * arguments; a null callback makes the call return before any work is queued.
     */
    @Override
    public boolean zimInit(Map<String, Object> properties, APICallback<Map<String, Object>> callback) {
        if (properties == null) {
            if (callback != null) {
                callback.onError(null, null, null);
            }
            return true;
        }
        if (callback == null) {
            return true;
        }

        ZimInitGwRequest request = null;
        // When "data" is missing or is not a String, request stays null and the task is still
        // queued with a null request.
        Object data = properties.get("data");
        if (data instanceof String) {
            try {
                String jsonStr = (String) data;
                request = JSON.parseObject(jsonStr, ZimInitGwRequest.class);
            } catch (Throwable t) {
                // A malformed JSON string is recorded as an error event tagged "zimInit", and the
                // callback fails at once on the caller's thread instead of being queued.
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "zimInit",
                        "status", "error", "errMsg", Log.getStackTraceString(t));
                callback.onError(null, null, null);
                return true;
            }
        }
        // execute rather than submit: an exception escaping the task's run reaches the worker
        // thread instead of being held in a discarded Future.
        executor.execute(new ZimInitTask(request, callback));
        return true;
    }

    /**
     * Same checks as zimInit; the parsed ZimValidateJsonGwRequest goes to ZimValidateTask, which
     * calls faceVerifyValidate on the worker thread.
     */
    @Override
    public boolean zimValidate(Map<String, Object> properties, APICallback<Map<String, Object>> callback) {
        if (null == properties) {
            if (null != callback) {
                callback.onError(null, null, null);
            }
            return true;
        }

        if (null == callback) {
            return true;
        }

        ZimValidateJsonGwRequest request = null;
        Object data = properties.get("data");
        if (data instanceof String) {
            try {
                request = JSON.parseObject((String) data, ZimValidateJsonGwRequest.class);
            } catch (Throwable t) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "zimValidate",
                        "status", "error", "errMsg", Log.getStackTraceString(t));
                callback.onError(null, null, null);
                return true;
            }
        }
        executor.execute(new ZimValidateTask(request, callback));
        return true;
    }

    @Override
    public boolean zimOCRIdentify(Map<String, Object> properties, APICallback<Map<String, Object>> callback) {
        if (null == properties) {
            if (null != callback) {
                callback.onError(null, null, null);
            }
            return true;
        }

        if (null == callback) {
            return true;
        }

        ZimOcrMobileRequest request = null;
        Object data = properties.get("data");
        if (data instanceof String) {
            try {
                // Parses into ZimOcrMobileRequest; a parse failure is recorded under the
                // "zimValidate" event name shown below and fails the callback at once.
                request = JSON.parseObject((String) data, ZimOcrMobileRequest.class);
            } catch (Throwable t) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "zimValidate",
                        "status", "error", "errMsg", Log.getStackTraceString(t));
                callback.onError(null, null, null);
                return true;
            }
        }
        // submit instead of execute: anything thrown out of run is captured in the returned
        // Future, which is dropped here.
        executor.submit(new OcrIdentifyTask(request, callback));
        return true;
    }

    /**
     * Returns true once the items are parsed and the upload is queued; the HTTP work and its
     * result handling all happen on the worker thread.
     */
    @Override
    public boolean zimUploadLog(Map<String, Object> properties, APICallback<Map<String, Object>> callback) {
        if (null == properties) {
            if (null != callback) {
                callback.onError(null, null, null);
            }
            return true;
        }

        if (null == callback) {
            return true;
        }

        final List<Object> items = new ArrayList<>();
        Object data = properties.get("data");
        if (data instanceof String) {
            try {
                // Expects "data" to be a JSON array; each element is taken with getString, so an
                // element such as 12 becomes the string "12". A string that is not an array lands
                // in the catch and fails the callback.
                JSONArray array = JSON.parseArray((String) data);
                for (int i = 0, len = array.size(); i < len; ++i) {
                    items.add(array.getString(i));
                }
            } catch (Throwable t) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "smsVerifyCode",
                        "status", "error", "errMsg", Log.getStackTraceString(t));
                callback.onError(null, null, null);
                return true;
            }
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Needs the Context stored by initNetwork; logHost and productVersion below come
                // from this config.
                LogConfig serviceConf = new LogConfig(context);
                StringBuilder buffer = new StringBuilder();
                String SEPARATOR = "";
                if (items != null && !items.isEmpty()) {
                    int size = items.size();
                    // Appends each non-null item in list order followed by SEPARATOR; the
                    // lastIndexOf/delete step then cuts the buffer from the last SEPARATOR to the
                    // end, dropping the trailing one.
                    for (int i = 0; i < size; ++i) {
                        Object o = items.get(i);
                        if (null != o) {
                            buffer.append(o.toString());
                            buffer.append(SEPARATOR);
                        }
                    }
                    int index = buffer.lastIndexOf(SEPARATOR);
                    if (-1 != index) {
                        buffer.delete(index, buffer.length());
                    }
                }
                String logBuffer = buffer.toString();
                String host = serviceConf.logHost();
                // Throws on the worker thread, so this upload stops before any request is made;
                // the executor replaces the dead worker thread for later tasks.
                if (TextUtils.isEmpty(host)) {
                    throw new IllegalStateException("log host is empty");
                }

                byte[] dataBytes;
                try {
                    dataBytes = logBuffer.getBytes("UTF-8");
                } catch (Throwable t) {
                    throw new IllegalStateException(t);
                }

                int sourceLen = dataBytes.length;
                byte[] zipData = null;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                GZIPOutputStream gos = null;
                try {
                    // The body is gzip-compressed to match the "Content-Encoding: gzip" header
                    // sent below.
                    gos = new GZIPOutputStream(baos);
                    gos.write(dataBytes, 0, sourceLen);
                    // finish must run before toByteArray so the deflate tail and gzip trailer are
                    // written into baos; without it the server would get a truncated stream.
                    gos.finish();
                    zipData = baos.toByteArray();
                } catch (Throwable t) {
                    throw new IllegalStateException(t);
                } finally {
                    if (null != gos) {
                        try {
                            gos.close();
                        } catch (Throwable t) {
                        }
                    }
                    try {
                        baos.close();
                    } catch (Throwable t) {
                    }
                }
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-type", "text/xml");
                headers.put("Content-Encoding", "gzip");
                headers.put("ProcessName", "main");
                headers.put("bizCode", "FintechFaceVerify");
                headers.put("userId", "");
                headers.put("productId", "APP_ID_ANDROID_product");
                headers.put("event", "default");
                headers.put("productVersion", serviceConf.productVersion());
                headers.put("utdId", "");
                // The upload endpoint is the configured host with the fixed path appended, so a
                // host ending in "/" yields a double slash.
                String logFullUrl = host + "/loggw/logUpload.do";

                LogUploadRequest req = new LogUploadRequest(logFullUrl, serviceConf.context);
                HttpResponse rsp = null;
                try {
                    // Any failure in post is ignored and leaves rsp null, which takes the
                    // release-only branch below.
                    rsp = req.post(zipData, headers);
                } catch (Throwable t) {
                }

                if (null == rsp) {
                    req.release();
                    Pair.create(0L, 0L);
                } else {
                    // The status and body are read from req.response, which the request object
                    // holds after post, not from the rsp value returned.
                    if (null != req.response) {
                        try {
                            StatusLine statusLine = req.response.getStatusLine();
                            if (null != statusLine) {
                                int statusCode = statusLine.getStatusCode();
                            }
                        } catch (Throwable t) {
                        }
                    }
                    String text = null;
                    if (null != req.response) {
                        try {
                            HttpEntity en = req.response.getEntity();
                            boolean isZipEncoding = false;
                            if (null != req.response) {
                                // Only the first Content-Encoding header is checked, as a
                                // lowercase substring match: "GZIP" or "x-gzip" both count as
                                // compressed.
                                Header[] hs = req.response.getHeaders("Content-Encoding");
                                if (null != hs && hs.length > 0) {
                                    Header h = hs[0];
                                    String v = h.getValue();
                                    if (null != v && v.toLowerCase().indexOf("gzip") > -1) {
                                        isZipEncoding = true;
                                    }
                                }
                            }

                            if (isZipEncoding) {
                                byte[] b = null;
                                // A null content stream leaves b null, so text stays null and
                                // responseLength is not updated.
                                InputStream is = req.response.getEntity().getContent();
                                if (is == null) {
                                    b = null;
                                } else {
                                    ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                                    GZIPInputStream gzis = null;
                                    try {
                                        gzis = new GZIPInputStream(is);
                                        byte[] readBuffer = new byte[256];
                                        int n = 0;
                                        // Reads in 256-byte chunks until read returns -1. A
                                        // failure part way through is swallowed, keeping whatever
                                        // was decompressed so far: a stream that breaks after 512
                                        // bytes yields those 512 bytes as the body.
                                        while ((n = gzis.read(readBuffer)) >= 0) {
                                            baos1.write(readBuffer, 0, n);
                                        }
                                    } catch (Throwable t) {
                                    } finally {
                                        try {
                                            baos1.close();
                                        } catch (Throwable t) {
                                        }
                                        if (gzis != null) {
                                            try {
                                                gzis.close();
                                            } catch (Throwable t) {
                                            }
                                        }
                                    }
                                    b = baos1.toByteArray();
                                }
                                if (b != null) {
                                    // Records the decompressed size, which takes precedence over
                                    // the entity's Content-Length when the response length is
                                    // chosen below.
                                    req.responseLength = b.length;
                                    text = new String(b, "UTF-8");
                                }
                            } else {
                                if (null != en) {
                                    // Uncompressed bodies are read whole with
                                    // EntityUtils.toString, which decodes them using the entity's
                                    // declared charset.
                                    text = EntityUtils.toString(en);
                                }
                            }
                        } catch (Throwable t) {
                        }
                    }
                    // The request size is -1 unless a source yields a value: req.requestLength
                    // wins when it is positive; otherwise the HttpPost entity's content length is
                    // used, which can itself be -1 when unknown.
                    long totalRequestLength = -1;
                    {
                        if (req.requestLength > 0) {
                            totalRequestLength = req.requestLength;
                        } else {
                            if (req.request instanceof HttpPost) {
                                try {
                                    HttpPost hp = (HttpPost) req.request;
                                    HttpEntity he = hp.getEntity();
                                    if (null != he) {
                                        totalRequestLength = he.getContentLength();
                                    }
                                } catch (Throwable t) {
                                }
                            }
                        }
                    }
                    // Same choice for the response: a positive responseLength (for example 1024
                    // decompressed bytes) wins over the entity's Content-Length; with neither
                    // available the size stays -1.
                    long totalResponseLength = -1;
                    {
                        if (req.responseLength > 0) {
                            totalResponseLength = req.responseLength;
                        } else {
                            if (null != req.response) {
                                try {
                                    HttpEntity he = req.response.getEntity();
                                    if (null != he) {
                                        totalResponseLength = he.getContentLength();
                                    }
                                } catch (Throwable t) {
                                }
                            }
                        }
                    }
                    // release runs only after every read of req.response's headers, entity and
                    // lengths above.
                    req.release();
                    try {
                        if (null != text) {
                            // A body that is not a JSON object, or one without an integer "code",
                            // throws JSONException, which is caught and ignored.
                            JSONObject msg = new JSONObject(text);
                            int code = msg.getInt("code");
                        }
                    } catch (JSONException jsonException) {
                    }
                    Pair.create(totalRequestLength, totalResponseLength);
                }
            }
        });
        return true;
    }

    /**
     * Same checks as zimInit; the parsed ZimSMSMobileRequest goes to SmsSendTask, which calls
     * sendSMSCode on the worker thread.
     */
    @Override
    public boolean requestSMSVerifyCode(Map<String, Object> properties, APICallback<Map<String, Object>> callback) {
        if (null == properties) {
            if (null != callback) {
                callback.onError(null, null, null);
            }
            return true;
        }

        if (null == callback) {
            return true;
        }

        ZimSMSMobileRequest request = null;
        Object data = properties.get("data");
        if (data instanceof String) {
            try {
                request = JSON.parseObject((String) data, ZimSMSMobileRequest.class);
            } catch (Throwable t) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "smsVerifyCode",
                        "status", "error", "errMsg", Log.getStackTraceString(t));
                callback.onError(null, null, null);
                return true;
            }
        }
        executor.execute(new SmsSendTask(request, callback));
        return true;
    }

    /**
     * Identical flow to requestSMSVerifyCode, except that the request goes to SmsCheckTask and
     * parse errors are tagged "checkSMSCode".
     */
    @Override
    public boolean checkSMSCode(Map<String, Object> properties, APICallback<Map<String, Object>> callback) {
        if (null == properties) {
            if (null != callback) {
                callback.onError(null, null, null);
            }
            return true;
        }
        if (null == callback) {
            return true;
        }
        ZimSMSMobileRequest request = null;
        Object data = properties.get("data");
        if (data instanceof String) {
            try {
                request = JSON.parseObject((String) data, ZimSMSMobileRequest.class);
            } catch (Throwable t) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "checkSMSCode",
                        "status", "error", "errMsg", Log.getStackTraceString(t));
                callback.onError(null, null, null);
                return true;
            }
        }
        executor.execute(new SmsCheckTask(request, callback));
        return true;
    }

    /**
     * Returns false and never calls the callback, so file upload gets no reply from this service.
     */
    @Override
    public boolean zimFileUpload(byte[] content, APICallback<Map<String, Object>> callback) {
        return false;
    }
}
