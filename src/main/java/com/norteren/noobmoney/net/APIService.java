package com.norteren.noobmoney.net;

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

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 接口定义
 */
public interface APIService {


    /**
     * 发送验证码
     *
     * @param mobile
     * @param signstring
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/smscodeapi")
    Call<SmsEntity> getCode(@Field("mobile") String mobile, @Field("signstring") String signstring);

    /**
     * 注册
     *
     * @param mobile
     * @param password
     * @param msgcode
     * @param refercode
     * @param devicecode
     * @param openId
     * @param ipaddress
     * @param appId
     * @param channelId
     * @param moguId
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/userregisterapi")
    Call<RegistEntity> regist(@Field("mobile") String mobile, @Field("password") String password, @Field("msgcode") String msgcode, @Field("refercode") String refercode, @Field("devicecode") String devicecode, @Field("openId") String openId, @Field("ipaddress") String ipaddress, @Field("appId") String appId, @Field("channelId") String channelId, @Field("moguId") String moguId);
    /**
     *
     * @param mobile
     * @param password
     * @param devicecode
     * @param refercode
     * @param qudao
     * @param openId
     * @param appId
     * @param channelId
     * @param moguId
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/userloginapi")
    Call<LoginUserEntity> login(@Field("mobile") String mobile, @Field("password") String password, @Field("devicecode") String devicecode,
                                @Field("refercode") String refercode, @Field("qudao") String qudao,
                                @Field("openId") String openId, @Field("appId") String appId, @Field("channelId") String channelId,
                                @Field("moguId") String moguId);
    /**
     *
     * @param token
     * @param devicecode
     * @param refercode
     * @param qudao
     * @param openId
     * @param ipaddress
     * @param appId
     * @param channelId
     * @param moguId
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/mobileloginapi")
    Call<LoginUserEntity> mobileloginapi(@Field("token") String token, @Field("devicecode") String devicecode,
                                @Field("refercode") String refercode, @Field("qudao") String qudao,
                                @Field("openId") String openId, @Field("ipaddress") String ipaddress,
                                @Field("appId") String appId, @Field("channelId") String channelId, @Field("moguId") String moguId);


    /**
     * 我的任务收支
     *
     * @param u_id
     * @param type
     * @param page
     * @param pagesize //每页多少条数据
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/userrwmoneyapi")
    Call<ShouZhiEntity> TaskMoneyList(@Field("u_id") String u_id, @Field("type") String type, @Field("page") String page, @Field("pagesize") String pagesize);



    /**
     * 提交邀请码
     *
     * @param u_id
     * @param codestr
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/exchangeapi")
    Call<BaseEntity> push(@Field("u_id") String u_id, @Field("codestr") String codestr);

    /**
     * 修改密码
     *
     * @param mobile
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/passwordeditapi")
    Call<RegistEntity> forgotpassword(@Field("mobile") String mobile, @Field("password") String password, @Field("msgcode") String sms);

    /**
     * 修改密码
     *
     * @param u_id
     * @param oldpassword
     * @param password
     * @param confirmPassword
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/passwordeditbyoldpwapi")
    Call<RegistEntity> updatepassword(@Field("u_id") String u_id, @Field("oldpassword") String oldpassword,
                                      @Field("password") String password, @Field("password2") String confirmPassword);

    /**
     * 查询个人详情
     *
     * @param u_id
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/userinfoapi")
    Call<UserInfoEntity> getUserInfo(@Field("u_id") String u_id);

    /**
     * 获取任务列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/tasklistapi")
    Call<TaskListEntity> getTaskList(@Field("c_id") String c_id, @Field("page") String page, @Field("pagesize") String pagesize);
    /**
     * 首页每日推荐
     *
     * @return
     */
    @POST("renwu/v2/taskrecommendapi")
    Call<TaskDetailidEntity> taskrecommendapi();
    /**
     * 首页每日筛选
     *
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/v2/taskfilterapi")
    Call<TaskDetailidEntity> taskfilterapi(@Field("t_id") String t_id,@Field("taskname") String taskname,@Field("flag") String flag);

    /**
     * 获取任务详情
     *
     * @param u_id
     * @param t_id
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/taskinfoapi")
    Call<TaskDetailEntity> getTaskDetail(@Field("u_id") String u_id, @Field("t_id") String t_id);

    /**
     * 获取版本号
     */
    @FormUrlEncoded
    @POST("renwu/versionapi")
    Call<VersionEntity> getVersionDetail(@Field("versionnumber") String versionnumber);

    /**
     * 获取任务
     *
     * @param u_id
     * @param t_id
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/addorderapi")
    Call<BaseEntity> getTaskOrder(@Field("u_id") String u_id, @Field("t_id") String t_id);

    /**
     * 提交推广码
     *
     * @param u_id
     * @param codestr
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/exchangeapi")
    Call<BaseEntity> pushCode(@Field("u_id") String u_id, @Field("codestr") String codestr);

    /**
     * 关于我们
     *
     * @return
     */
    @POST("renwu/about")
    Call<AboutUsEntity> getAboutUs();

    /**
     * 常见问题
     *
     * @return
     */
    @POST("renwu/questionapi")
    Call<QuestionEntity> getQuestion();

    /**
     * 提现
     *
     * @param u_id
     * @param account
     * @param name
     * @param money
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/tixian")
    Call<BaseEntity> getTiXian(@Field("u_id") String u_id, @Field("account") String account, @Field("name") String name, @Field("money") String money);

    /**
     * 获取推荐收益
     *
     * @param u_id
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/inviteincomeapi")
    Call<TuiJianEntity> getincome(@Field("u_id") String u_id);


    /**
     * 获取二维码
     *
     * @param u_id
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/createxbqrcodeapi")
    Call<ImageEntity> getQrCode(@Field("u_id") String u_id);

    /**
     * 获取分类
     *
     * @return
     */
    @POST("renwu/catelist")
    Call<RegistEntity> getCateList();

    /**
     * 获取收支
     *
     * @param userid
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/usermoneyapi")
    Call<ShouZhiEntity> getShouZhi(@Field("u_id") String userid, @Field("type") String type, @Field("page") String page, @Field("pagesize") String pagesize);

    /**
     * 编辑个人信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/useredit")
    Call<BaseEntity> editUserInfo1(@Field("u_id") String u_id, @Field("nick") String nick, @Field("gender") String gender, @Field("birthday") String birthday);

    /**
     * Both edit methods post to the same renwu/useredit path. This one also sends an "avatar"
     * field, and RetrofitHelper.editUserInfo calls it only when the avatar string is non-empty.
     * The avatar goes as a URL-encoded form string, not a multipart file upload, so whatever the
     * parameter named file holds is sent as text. If a field name changes here, change it in
     * editUserInfo1 as well, or the two forms of the same request will disagree.
     */
    @FormUrlEncoded
    @POST("renwu/useredit")
    Call<BaseEntity> editUserInfo2(@Field("u_id") String u_id, @Field("avatar") String file, @Field("nick") String nick, @Field("gender") String gender, @Field("birthday") String birthday);


    /**
     * 提交任务
     *
     * @param u_id
     * @param o_id
     * @param keycode
     * @param text
     * @param path
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/submitorderapi")
    Call<BaseEntity> submitOrder(@Field("u_id") String u_id, @Field("o_id") String o_id, @Field("info") String keycode, @Field("picstr") String text, @Field("sign") String path);

    /**
     * 提交任务
     *
     * @param u_id
     * @param o_id
     * @param keycode
     * @param text
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/submitorder2")
    Call<BaseEntity> submitOrderNew(@Field("u_id") String u_id, @Field("o_id") String o_id, @Field("info") String keycode, @Field("picstr") String text);

    /**
     * 放弃任务
     *
     * @param u_id
     * @param o_id
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/cancelorderapi")
    Call<BaseEntity> cancelOrder(@Field("u_id") String u_id, @Field("o_id") String o_id);

    /**
     * 获取单个任务详情
     *
     * @param o_id
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/orderinfoapi")
    Call<SubmitOrderDetailEntity> submitOrderDetail(@Field("o_id") String o_id);

    /**
     * 任务申诉
     *
     * @param u_id
     * @param o_id
     * @param text
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/appealaddapi")
    Call<BaseEntity> setAppeal(@Field("u_id") String u_id, @Field("o_id") String o_id, @Field("text") String text);

    /**
     * 获取余额
     *
     * @param u_id
     * @return
     */
    @FormUrlEncoded
    @POST("renwu/moneyview")
    Call<MoneyEntity> moneyView(@Field("u_id") String u_id);

}
