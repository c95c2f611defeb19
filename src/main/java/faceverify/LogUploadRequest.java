package faceverify;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

import java.util.Map;

/**
 * 一次日志上传：把压缩后的日志 POST 到上传地址
 */
public class LogUploadRequest {
    public final String url;
    public final Context context;
    public HttpUriRequest request;
    public HttpResponse response;
    public long requestLength;
    public long responseLength;
    private CloseableHttpClient client;

    public LogUploadRequest(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    public HttpResponse post(byte[] body, Map<String, String> headers) throws Exception {
        HttpPost post = new HttpPost(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            post.setHeader(header.getKey(), header.getValue());
        }
        post.setEntity(new ByteArrayEntity(body));
        request = post;
        requestLength = body.length;
        client = HttpClients.createDefault();
        response = client.execute(post);
        return response;
    }

    public void release() {
        try {
            if (client != null) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        client = null;
    }
}
