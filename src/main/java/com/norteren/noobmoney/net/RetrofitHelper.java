/*
 * Builds one shared Retrofit client and sends the app's server calls through it. The first
 * getInstance call runs the constructor. It builds an OkHttp client with 30-second timeouts and
 * interceptors, points Retrofit at ConstantValue.BASEURL and creates the APIService implementation
 * kept in mAPIService. Each public method forwards its arguments to an APIService method and
 * returns the Call without running it, so the caller decides whether to execute or enqueue it. A
 * few wrappers add logic of their own: fixed paging values, a choice between two edit requests, or
 * a different field name.
 */
package com.norteren.noobmoney.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.AboutUsEntity;
import com.norteren.noobmoney.entity.BaseEntity;
import com.norteren.noobmoney.entity.ImageEntity;
import com.norteren.noobmoney.entity.LoginUserEntity;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.entity.QuestionEntity;
import com.norteren.noobmoney.entity.RegistEntity;
import com.norteren.noobmoney.entity.ShouZhiEntity;
import com.norteren.noobmoney.entity.SmsEntity;
import com.norteren.noobmoney.entity.SubmitOrderDetailEntity;
import com.norteren.noobmoney.entity.TaskDetailEntity;
import com.norteren.noobmoney.entity.TaskDetailidEntity;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.entity.TuiJianEntity;
import com.norteren.noobmoney.entity.UserInfoEntity;
import com.norteren.noobmoney.entity.VersionEntity;
import com.norteren.noobmoney.util.Logger;
import com.norteren.noobmoney.util.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 处理与服务器的请求
 */
public class RetrofitHelper {
    /* 构造方法私有 */
    private RetrofitHelper() {
        // Building the client here means mAPIService is ready before getInstance hands out the
        // instance.
        initRetrofit();
    }

    /* 获取RetrofitHelper单例 */
    public static RetrofitHelper getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two racing threads from each building a client.
        if (mInstance == null) {
            synchronized (RetrofitHelper.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitHelper();
                    // gson is assigned only on this first creation, with dates read and written in
                    // the pattern year-month-day hour:minute:second.
                    gson = new GsonBuilder()
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .create();
                }
            }
        }
        return mInstance;
    }

    private void initRetrofit() {
        // The relative paths in APIService, such as "renwu/smscodeapi", resolve against this base
        // URL. The custom converter factory decides how every response body is parsed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConstantValue.BASEURL)
                .addConverterFactory(MyGsonConverterFactory.create())
                .client(getBuilder().build())
                .build();
        // Every wrapper below goes through this one generated implementation, so all calls share
        // the same client and interceptors.
        mAPIService = retrofit.create(APIService.class);
    }

    /**
     * Timeout length in seconds, used for the read, write and connect timeouts alike.
     */
    private static final long DEFAULT_TIMEOUT = 30;

    private static Gson gson;
    private APIService mAPIService;

    /**
     * Application interceptors run in the order added: first the header interceptor, then the
     * logging one. The body-reading interceptor is a network interceptor, so it runs for each
     * actual network attempt, including retries.
     */
    private OkHttpClient.Builder getBuilder() {
        // 读取一遍请求体后继续请求
        Interceptor loggingInterceptor = chain -> {
            // The body is copied into an in-memory buffer and read back as UTF-8 text, which is
            // then discarded. The original request proceeds unchanged.
            Request request = chain.request();
            RequestBody requestBody = request.body();
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            buffer.readUtf8();
            return chain.proceed(request);
        };

        // The logger callback does nothing with a message, so the lines produced at BODY level are
        // formatted and then dropped.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
        });
        // BODY level covers request and response lines, headers and bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // retryOnConnectionFailure(true) lets OkHttp retry a request silently after a connection
        // failure.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor((chain) -> {
                    Request oldRequest = chain.request();
                    HttpUrl httpUrl = oldRequest.url();
                    // encodedPath is the full path with a leading slash, so the check below
                    // matches only when the whole path equals "/renwu/userloginapi". For example,
                    // "/renwu/mobileloginapi" does not match and still gets both headers.
                    String urlStr = httpUrl.encodedPath();

                    Request.Builder builder = oldRequest.newBuilder();
                    // 非登录接口增加time和cachekey请求头
                    if (!urlStr.equals("/renwu/userloginapi")) {
                        // header() replaces any existing value of the same name. time is the send
                        // moment in epoch milliseconds. cachekey is read from SPUtils on every
                        // request, so a newly stored key takes effect on the next call without
                        // rebuilding the client.
                        builder.header("time", String.valueOf(System.currentTimeMillis()))
                                .header("cachekey", SPUtils.getInstance().getString("cachekey"));
                    }
                    Request newRequest = builder.build();
                    // proceed passes the rewritten request on to the logging interceptor and then
                    // the network.
                    Response response = chain.proceed(newRequest);
                    // The URL is logged only after a response comes back, so a call that throws
                    // from proceed is not logged here.
                    Log.e("URL",newRequest.url().toString());
                    return response;
                }).addInterceptor(logging)
                .retryOnConnectionFailure(true);
        // The builder is returned unbuilt; initRetrofit calls build() on it.
        return httpClientBuilder;
    }


    /**
     * 发送验证码
     *
     * @param mobile
     * @param signstring
     * @return
     */
    public Call<SmsEntity> getCode(String mobile, String signstring) {
        return mAPIService.getCode(mobile, signstring);
    }

    /**
     * 注册
     *
     * @param phone
     * @param password
     * @param etCodeStr
     * @param refercode
     * @param devicecode
     * @param openId
     * @param ipaddress
     * @param appId
     * @param channelId
     * @param moguId
     * @return
     */
    public Call<RegistEntity> regist(String phone, String password, String etCodeStr, String refercode, String devicecode, String openId, String ipaddress, String appId, String channelId, String moguId) {
        // etCodeStr is sent as the form field "msgcode", and phone as "mobile".
        return mAPIService.regist(phone, password, etCodeStr, refercode, devicecode, openId, ipaddress, appId, channelId, moguId);
    }


    /**
     * 登录
     *
     * @param phone
     * @param password
     * @param devicecode
     * @param refercode
     * @param qudao
     * @param openid
     * @param appId
     * @param channelId
     * @param moguId
     * @return
     */
    public Call<LoginUserEntity> login(String phone, String password, String devicecode, String refercode, String qudao, String openid, String appId, String channelId, String moguId) {
        // The arguments keep the interface order, with devicecode before refercode and qudao. Only
        // the login path skips the time and cachekey headers.
        return mAPIService.login(phone, password, devicecode, refercode, qudao, openid, appId, channelId, moguId);
    }
    /**
     * 手机登录
     *
     * @param token
     * @param devicecode
     * @param refercode
     * @param qudao
     * @param openid
     * @param ipaddress
     * @param appId
     * @param channelId
     * @param moguId
     * @return
     */
    public Call<LoginUserEntity> mobileloginapi(String token, String devicecode, String refercode, String qudao, String openid, String ipaddress, String appId, String channelId, String moguId) {
        return mAPIService.mobileloginapi(token, devicecode, refercode, qudao, openid, ipaddress, appId, channelId, moguId);
    }

    /**
     * 提交邀请码
     *
     * @param u_id
     * @param code
     * @return
     */
    public Call<BaseEntity> push(String u_id, String code) {
        return mAPIService.push(u_id, code);
    }

    /**
     * 忘记密码
     *
     * @param phone
     * @param password
     * @return
     */
    public Call<RegistEntity> forgotpassword(String phone, String password, String sms) {
        // sms is sent as the form field "msgcode", next to the new password.
        return mAPIService.forgotpassword(phone, password, sms);
    }

    /**
     * 修改密码
     *
     * @param u_id
     * @param oldpassword
     * @param password
     * @param confirmPassword
     * @return
     */
    public Call<RegistEntity> updatepassword(String u_id, String oldpassword,
                                             String password, String confirmPassword) {
        // confirmPassword goes out as the field "password2", so the server receives both entries
        // of the new password.
        return mAPIService.updatepassword(u_id, oldpassword, password, confirmPassword);
    }

    /**
     * 查询个人详情
     *
     * @param u_id
     * @return
     */
    public Call<UserInfoEntity> getUserInfo(String u_id) {
        return mAPIService.getUserInfo(u_id);
    }

    /**
     * 获取任务列表
     *
     * @return
     */
    public Call<TaskListEntity> getTaskList() {
        // Always sends c_id "0", page "1" and pagesize "10", so callers get no choice of category
        // or page.
        return mAPIService.getTaskList("0", "1", "10");
    }

    /**
     * 获取任务详情
     *
     * @param u_id
     * @param t_id
     * @return
     */
    public Call<TaskDetailEntity> getTaskDetail(String u_id, String t_id) {
        return mAPIService.getTaskDetail(u_id, t_id);
    }
    /**
     * 获取首页每日推荐
     *
     * @return
     */
    public Call<TaskDetailidEntity> taskrecommendapi() {
        // A POST with no form fields; the interface method has no @FormUrlEncoded or parameters.
        return mAPIService.taskrecommendapi();
    }
    /**
     * 获取首页每日筛选
     *
     * @return
     */
    public Call<TaskDetailidEntity> taskfilterapi(String t_id,String taskname,String flag) {
        // All three values are sent as they are, as the fields t_id, taskname and flag.
        return mAPIService.taskfilterapi(t_id,taskname,flag);
    }

    /**
     * 获取版本详情
     *
     * @param version
     * @return
     */
    public Call<VersionEntity> getVersionDetail(String version) {
        return mAPIService.getVersionDetail(version);
    }

    /**
     * 任务开始
     *
     * @param u_id
     * @param t_id
     * @return
     */
    public Call<BaseEntity> getTaskOrder(String u_id, String t_id) {
        return mAPIService.getTaskOrder(u_id, t_id);
    }

    /**
     * 提交推广码
     *
     * @param u_id
     * @param codestr
     * @return
     */
    public Call<BaseEntity> pushCode(String u_id, String codestr) {
        // Posts the same u_id and codestr fields to the same renwu/exchangeapi path as push.
        return mAPIService.pushCode(u_id, codestr);
    }

    /**
     * 关于我们
     *
     * @return
     */
    public Call<AboutUsEntity> getAboutUs() {
        return mAPIService.getAboutUs();
    }

    /**
     * 常见问题
     *
     * @return
     */
    public Call<QuestionEntity> getQuestion() {
        return mAPIService.getQuestion();
    }

    /**
     * 提现
     *
     * @param u_id
     * @param account
     * @param name
     * @param money
     * @return
     */
    public Call<BaseEntity> getTiXian(String u_id, String account, String name, String money) {
        return mAPIService.getTiXian(u_id, account, name, money);
    }

    /**
     * 获取收支
     *
     * @param userid
     * @param type
     * @return
     */
    public Call<ShouZhiEntity> getShouZhi(String userid, String type, String page, String pagesize) {
        // Posts to renwu/usermoneyapi. getTaskShouZhi below sends the same four fields to
        // renwu/userrwmoneyapi instead.
        return mAPIService.getShouZhi(userid, type, page, pagesize);
    }

    /**
     *  获取任务收支
     * @param userid
     * @param type
     * @param page
     * @param pagesize
     * @return
     */
    public Call<ShouZhiEntity> getTaskShouZhi(String userid, String type, String page, String pagesize) {
        // page and pagesize are passed through as strings, with no defaults here.
        return mAPIService.TaskMoneyList(userid, type, page, pagesize);
    }

    /**
     * 编辑用户信息
     *
     * @param u_id
     * @param avatar
     * @param nick
     * @param gender
     * @param birthday
     * @return
     */
    public Call<BaseEntity> editUserInfo(String u_id, String avatar, String nick, String gender, String birthday) {
        // TextUtils.isEmpty is true for null or "", so in that case the request leaves out the
        // avatar field entirely instead of sending it empty.
        if (TextUtils.isEmpty(avatar)) {
            Logger.e("zhangsan", "avatar=" + avatar);
            // Both branches log the avatar value before choosing the request.
            return mAPIService.editUserInfo1(u_id, nick, gender, birthday);
        } else {
            Logger.e("zhangsan", "avatar=" + avatar);
            // A non-empty avatar string is sent as the form field "avatar", along with the same
            // nick, gender and birthday fields.
            return mAPIService.editUserInfo2(u_id, avatar, nick, gender, birthday);
        }
    }

    /**
     * 提交任务
     *
     * @param u_id
     * @param o_id
     * @param info
     * @param picstr
     * @param sign
     * @return
     */
    public Call<BaseEntity> submitOrder(String u_id, String o_id, String info, String picstr, String sign) {
        // info, picstr and sign go out under those field names, even though the interface names
        // its parameters keycode, text and path.
        return mAPIService.submitOrder(u_id, o_id, info, picstr, sign);
    }

    /**
     * 提交任务
     *
     * @param u_id
     * @param o_id
     * @param info
     * @param picstr
     * @return
     */
    public Call<BaseEntity> submitOrderNew(String u_id, String o_id, String info, String picstr) {
        // Posts to renwu/submitorder2 with the same fields as submitOrder, minus "sign".
        return mAPIService.submitOrderNew(u_id, o_id, info, picstr);
    }

    /**
     * 放弃任务
     *
     * @param u_id
     * @param o_id
     * @return
     */
    public Call<BaseEntity> cancleOrder(String u_id, String o_id) {
        // Forwards to APIService.cancelOrder, which posts u_id and o_id to renwu/cancelorderapi.
        return mAPIService.cancelOrder(u_id, o_id);
    }

    /**
     * 获取单个任务详情
     *
     * @param o_id
     * @return
     */
    public Call<SubmitOrderDetailEntity> submitOrderDetail(String o_id) {
        // Needs only the order id; no user id is sent.
        return mAPIService.submitOrderDetail(o_id);
    }

    /**
     * 提交申诉
     *
     * @param u_id
     * @param o_id
     * @param text
     * @return
     */
    public Call<BaseEntity> setAppeal(String u_id, String o_id, String text) {
        // text is posted as the appeal body under the field "text".
        return mAPIService.setAppeal(u_id, o_id, text);
    }

    /**
     * 获取用户金额
     *
     * @param u_id
     * @return
     */
    public Call<MoneyEntity> moneyView(String u_id) {
        // Only u_id is sent; the balance comes back as a MoneyEntity.
        return mAPIService.moneyView(u_id);
    }

    /**
     * 获取推荐收益
     *
     * @param u_id
     */
    public Call<TuiJianEntity> getincome(String u_id) {
        // Only u_id is sent; the result is parsed as a TuiJianEntity.
        return mAPIService.getincome(u_id);
    }

    /**
     * 获取二维码
     *
     * @param u_id
     * @return
     */
    public Call<ImageEntity> getQrCode(String u_id) {
        // The result is parsed as an ImageEntity; this wrapper does no processing of its own.
        return mAPIService.getQrCode(u_id);
    }

    /**
     * 单例
     */
    private static RetrofitHelper mInstance;

}
