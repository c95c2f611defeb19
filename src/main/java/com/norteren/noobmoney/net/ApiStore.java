/*
 * Declares every HTTP endpoint the app calls, so that one Retrofit instance can build a proxy
 * whose methods each send a single request and return the parsed reply. Most methods POST
 * form-encoded fields under the relative "renwu/" prefix and return an RxJava 1 Observable, which
 * does nothing until it is subscribed. A few methods upload multipart parts or a raw RequestBody,
 * and one returns a plain Call. The interface holds no state and its methods do not call each
 * other, so callers decide the order of requests. Reply bodies are decoded into the entity classes
 * by whatever converter is registered on the Retrofit builder.
 */
package com.norteren.noobmoney.net;

import com.norteren.noobmoney.entity.BannerEntity;
import com.norteren.noobmoney.entity.BaseEntity;
import com.norteren.noobmoney.entity.BaseStringResponse;
import com.norteren.noobmoney.entity.CancellationEntity;
import com.norteren.noobmoney.entity.CateListEntity;
import com.norteren.noobmoney.entity.CheckNumEntity;
import com.norteren.noobmoney.entity.CheckinEntity;
import com.norteren.noobmoney.entity.DownloadUrlEntity;
import com.norteren.noobmoney.entity.FollowBillEntity;
import com.norteren.noobmoney.entity.FollowMakeEntity;
import com.norteren.noobmoney.entity.FollowUserInfoEntity;
import com.norteren.noobmoney.entity.FollowUserListEntity;
import com.norteren.noobmoney.entity.GoldPromotionEntity;
import com.norteren.noobmoney.entity.IdCardEntity;
import com.norteren.noobmoney.entity.InviteListEntity;
import com.norteren.noobmoney.entity.JxwEntity;
import com.norteren.noobmoney.entity.LimiteEntity;
import com.norteren.noobmoney.entity.MessageEntity;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.entity.MyPushDetailEntity;
import com.norteren.noobmoney.entity.MyPushEntity;
import com.norteren.noobmoney.entity.MyTaskEntity;
import com.norteren.noobmoney.entity.NewEntity;
import com.norteren.noobmoney.entity.NewTaskListEntity;
import com.norteren.noobmoney.entity.NumEntity;
import com.norteren.noobmoney.entity.OrderMoneyEntity;
import com.norteren.noobmoney.entity.ProByCateEntity;
import com.norteren.noobmoney.entity.QQGroupEntity;
import com.norteren.noobmoney.entity.RankFDEntity;
import com.norteren.noobmoney.entity.RealNameEntity;
import com.norteren.noobmoney.entity.ReceiveHBEntity;
import com.norteren.noobmoney.entity.RecommendFollowListEntity;
import com.norteren.noobmoney.entity.RedBagDetailEntity;
import com.norteren.noobmoney.entity.RedrotEntity;
import com.norteren.noobmoney.entity.ShenHeDetailEntity;
import com.norteren.noobmoney.entity.ShenHeEntity;
import com.norteren.noobmoney.entity.ShowtypeEntity;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.entity.TaskMoneyEntity;
import com.norteren.noobmoney.entity.TuiGuangListEntity;
import com.norteren.noobmoney.entity.TuiGuangListNewEntity;
import com.norteren.noobmoney.entity.TuosuInfo;
import com.norteren.noobmoney.entity.UploadFileEntity;
import com.norteren.noobmoney.entity.UploadFilesEntity;
import com.norteren.noobmoney.entity.ViolationListEntity;
import com.norteren.noobmoney.entity.WXEntity;
import com.norteren.noobmoney.entity.ZFBEntity;
import com.norteren.noobmoney.entity.v2.ApplyDetail;
import com.norteren.noobmoney.entity.v2.BaseRankResp;
import com.norteren.noobmoney.entity.v2.BaseResponse;
import com.norteren.noobmoney.entity.v2.BaseUserResp;
import com.norteren.noobmoney.entity.v2.Chat;
import com.norteren.noobmoney.entity.v2.ChatItem;
import com.norteren.noobmoney.entity.v2.CommissionMonthRank;
import com.norteren.noobmoney.entity.v2.DailyCheck;
import com.norteren.noobmoney.entity.v2.DayRank;
import com.norteren.noobmoney.entity.v2.EarlyUpSign;
import com.norteren.noobmoney.entity.v2.FundingDetail;
import com.norteren.noobmoney.entity.v2.GameCenter;
import com.norteren.noobmoney.entity.v2.InviteMonthRank;
import com.norteren.noobmoney.entity.v2.MemberTop;
import com.norteren.noobmoney.entity.v2.MoneyCount;
import com.norteren.noobmoney.entity.v2.MyChallenge;
import com.norteren.noobmoney.entity.v2.MyIncomeRecord;
import com.norteren.noobmoney.entity.v2.NewUserTask;
import com.norteren.noobmoney.entity.v2.NowActivity;
import com.norteren.noobmoney.entity.v2.Numerology;
import com.norteren.noobmoney.entity.v2.RankSelf;
import com.norteren.noobmoney.entity.v2.RecentChallenge;
import com.norteren.noobmoney.entity.v2.RecommendTask;
import com.norteren.noobmoney.entity.v2.RefreshDetail;
import com.norteren.noobmoney.entity.v2.RefreshPacket;
import com.norteren.noobmoney.entity.v2.ReportType;
import com.norteren.noobmoney.entity.v2.Shop;
import com.norteren.noobmoney.entity.v2.ShopFollower;
import com.norteren.noobmoney.entity.v2.TaskData;
import com.norteren.noobmoney.entity.v2.TaskRefreshDetail;
import com.norteren.noobmoney.entity.v2.TopTask;
import com.norteren.noobmoney.entity.v2.UserInfo;
import com.norteren.noobmoney.entity.v2.Vip;
import com.norteren.noobmoney.entity.v2.VipAlert;
import com.norteren.noobmoney.entity.v2.VipType;
import com.norteren.noobmoney.entity.v2.WechatEntity;
import com.norteren.noobmoney.entity.v2.WxLoginV3;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Every method except getJxw returns rx.Observable, so the Retrofit instance that creates this
 * interface must have an RxJava 1 call adapter registered. Without one, invoking those methods
 * fails when Retrofit resolves their return type.
 */
public interface ApiStore {
    /**
     * The path starts with a slash, so it resolves against the host root of the base URL and drops
     * any path the base URL carries. With encoded = true, map keys and values go into the query as
     * given, so callers must percent-encode them first, and a null key or value makes Retrofit
     * throw. The Call runs only on execute() or enqueue(), and each Call instance can run once.
     */
    @GET("/")
    Call<JxwEntity> getJxw(@QueryMap(encoded = true) Map<String, String> options);

    /**
     * Sends only the sign field and decodes the reply payload as a String.
     */
    @POST("renwu/customerapi")
    @FormUrlEncoded
    Observable<BaseResponse<String>> customerapi(@Field("sign") String sign);//客服接口

    @POST("renwu/catelistapi")
    Observable<CateListEntity> catelist();

    @POST("renwu/homelistapi")
    Observable<BannerEntity> getBanner();

    @FormUrlEncoded
    @POST("renwu/tasklistapi")
    Observable<TaskListEntity> getTaskList(@Field("u_id") String uId, @Field("c_id") String cId, @Field("page") String page, @Field("pagesize") String
            pageSize, @Field("sortclasses") String sortclasses, @Field("sorttype") String sorttype);

    @FormUrlEncoded
    @POST("renwu/messageseeapi")
    Observable<BaseEntity> setReaded(@Field("u_id") String uId, @Field("msg_id") String msg_id);

    @FormUrlEncoded
    @POST("renwu/tasknumberaddapi")
    Observable<BaseEntity> jiapiao(@Field("t_id") String t_id, @Field("number") String number);

    @POST("renwu/uploadfile")
    @Multipart
    Observable<UploadFileEntity> upload(@Part List<MultipartBody.Part> parts);

    /**
     * singleuploadfile and upload2 further down post to the same path with the same parameter and
     * reply type, so they send identical requests.
     */
    @POST("renwu/singleuploadfile")
    @Multipart
    Observable<UploadFileEntity> singleuploadfile(@Part List<MultipartBody.Part> parts);

    @POST("renwu/submituploadfileoss")
    @Multipart
    Observable<UploadFileEntity> submituploadfile(@Part List<MultipartBody.Part> parts);

    /**
     * The RequestBody becomes the whole POST body unchanged, with whatever content type the caller
     * gave it. No form or multipart encoding is applied.
     */
    @POST("renwu/uploadfile_base64")
    Observable<BaseResponse<Object>> uploadfilebase64(@Body RequestBody body);

    @POST("renwu/singleuploadfile")
    @Multipart
    Observable<UploadFileEntity> upload2(@Part List<MultipartBody.Part> parts);

    /**
     * getTiXian, getrwTiXian, getrwWXTiXian and getWXTiXian send the same two fields to four
     * paths. getrwWXTiXian posts to wxtixianapi and getWXTiXian posts to rwwxtixianapi, so the rw
     * in a method name does not tell you its path.
     */
    @FormUrlEncoded
    @POST("renwu/tixianapi")
    Observable<BaseEntity> getTiXian(@Field("u_id") String uId, @Field("money") String money);

    @FormUrlEncoded
    @POST("renwu/rwtixianapi")
    Observable<BaseEntity> getrwTiXian(@Field("u_id") String uId, @Field("money") String money);

    @FormUrlEncoded
    @POST("renwu/wxtixianapi")
    Observable<BaseEntity> getrwWXTiXian(@Field("u_id") String uId, @Field("money") String money);

    @FormUrlEncoded
    @POST("renwu/rwwxtixianapi")
    Observable<BaseEntity> getWXTiXian(@Field("u_id") String uId, @Field("money") String money);

    /**
     * moneyView and updateVideo post the same u_id field to the same moneyviewapi path and decode
     * the same MoneyEntity, so they send identical requests.
     */
    @FormUrlEncoded
    @POST("renwu/moneyviewapi")
    Observable<MoneyEntity> moneyView(@Field("u_id") String uId);

    @FormUrlEncoded
    @POST("renwu/moneyviewapi")
    Observable<MoneyEntity> updateVideo(@Field("u_id") String uId);

    @FormUrlEncoded
    @POST("renwu/messagelistapi")
    Observable<MessageEntity> getMessage(@Field("u_id") String uId);

    /**
     * Pages without any user id, and sends page and pagesize as Strings.
     */
    @FormUrlEncoded
    @POST("renwu/newslistapi")
    Observable<NewEntity> getNewList(@Field("page") String page, @Field("pagesize") String pageSize);

    @FormUrlEncoded
    @POST("renwu/messagenumberapi")
    Observable<RedrotEntity> getRedrot(@Field("u_id") String uId);

    /**
     * createordersubmitfileapi returns a raw BaseResponse with no type argument, so callers get no
     * compile-time payload type. downloadordersubmitfileapi, just below, takes the same t_id and
     * decodes a String payload.
     */
    @FormUrlEncoded
    @POST("renwu/createordersubmitfileapi")
    Observable<BaseResponse> createordersubmitfileapi(@Field("t_id") String t_id);

    @FormUrlEncoded
    @POST("renwu/downloadordersubmitfileapi")
    Observable<BaseResponse<String>> downloadordersubmitfileapi(@Field("t_id") String t_id);

    @POST("renwu/uploadfile3")
    @Multipart
    Observable<UploadFileEntity> upload3(@Part List<MultipartBody.Part> parts);

    /**
     * The declared reply is a List<UploadFilesEntity>, not a single wrapper object, so the
     * converter must turn the body into a list. uploadFiles2 below differs only in its path.
     */
    @POST("renwu/uploadImage")
    @Multipart
    Observable<List<UploadFilesEntity>> uploadFiles(@Part List<MultipartBody
            .Part> parts);

    @POST("renwu/uploadImage2")
    @Multipart
    Observable<List<UploadFilesEntity>> uploadFiles2(@Part List<MultipartBody
            .Part> parts);

    /**
     * Sends the mobile number and vcode together with two signature fields, sign and signstring.
     * getVCodeapi below takes only mobile and sign.
     */
    @FormUrlEncoded
    @POST("renwu/getSmscodeapi")
    Observable<BaseResponse> getSmscodeapi(@Field("mobile") String mobile, @Field
            ("vcode") String vcode, @Field("sign") String sign, @Field("signstring") String signstring);

    @FormUrlEncoded
    @POST("renwu/getVCodeapi")
    Observable<BaseResponse<String>> getVCodeapi(@Field("mobile") String mobile, @Field("sign") String sign);

    /**
     * Like getVCodeapi, this pairs one value with sign and decodes a String payload. Here the
     * value is sent under the key preToken.
     */
    @FormUrlEncoded
    @POST("renwu/getCLToken")
    Observable<BaseResponse<String>> getCLToken(@Field("preToken") String preToken, @Field("sign") String sign);

    /**
     * The first argument goes out under the form key user_id, while most other endpoints use u_id.
     * The wire key always comes from the annotation, not from the parameter name.
     */
    @FormUrlEncoded
    @POST("renwu/ylh_video_reception")
    Observable<NewEntity> getVideoReception(@Field("user_id") String u_id, @Field
            ("deviceno") String deviceno, @Field("time") String time, @Field("sign") String
                                                    sign);

    /**
     * status, page and pagesize are Strings here, whereas getMyTask below sends page and pagesize
     * as ints. Retrofit writes an int as its decimal text, so page 2 becomes "2" either way.
     */
    @FormUrlEncoded
    @POST("renwu/usertasklistapi")
    Observable<MyPushEntity> getMyPush(@Field("u_id") String u_id, @Field("status")
            String status, @Field("page") String page, @Field("pagesize") String pagesize);

    @FormUrlEncoded
    @POST("renwu/usertaskinfoapi")
    Observable<MyPushDetailEntity> getMyPushDetail(@Field("t_id") String t_id);

    @FormUrlEncoded
    @POST("renwu/orderlistapi")
    Observable<MyTaskEntity> getMyTask(@Field("u_id") String u_id, @Field("status")
            String status, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * The argument named u_id is sent under the form key t_id, so callers must pass the value the
     * endpoint expects for t_id.
     */
    @FormUrlEncoded
    @POST("renwu/userorderlistapi")
    Observable<ShenHeEntity> getShenHeList(@Field("t_id") String u_id, @Field("status")
            String status, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * The argument named u_id is sent under the key o_id.
     */
    @FormUrlEncoded
    @POST("renwu/userorderinfoapi")
    Observable<ShenHeDetailEntity> getShenHeDetail(@Field("o_id") String
                                                           u_id);

    @FormUrlEncoded
    @POST("renwu/tasktoplistapi")
    Observable<TaskListEntity> getJinRiList(@Field("u_id") String u_id,
                                            @Field("c_id") String
                                                    c_id,
                                            @Field("page") String page,
                                            @Field("pagesize") String pagesize);

    /**
     * getTuiJianList and getGuanfangList send the same u_id, page and pagesize fields as
     * getJinRiList, without c_id, each to its own path.
     */
    @FormUrlEncoded
    @POST("renwu/taskrmlistapi")
    Observable<TaskListEntity> getTuiJianList(@Field("u_id") String u_id, @Field
            ("page")
            String page,
                                              @Field("pagesize") String
                                                      pagesize);

    @FormUrlEncoded
    @POST("renwu/tasktjlistapi")
    Observable<TaskListEntity> getGuanfangList(@Field("u_id") String u_id,
                                               @Field("page")
                                                       String page,
                                               @Field("pagesize") String
                                                       pagesize);

    /**
     * shenHeYes posts a single id field to adminorderdshtrueajax. shenHeYesNew, near the end,
     * instead posts o_id, u_id and sign to ordertrueapi.
     */
    @FormUrlEncoded
    @POST("renwu/adminorderdshtrueajax")
    Observable<BaseEntity> shenHeYes(@Field("id") String id);

    /**
     * newusertaskimage and newusertasksuccess both send u_id and a String flag; the first also
     * sends image.
     */
    @FormUrlEncoded
    @POST("renwu/newusertaskimage")
    Observable<BaseEntity> newusertaskimage(@Field("u_id") String u_id, @Field
            ("flag") String flag, @Field("image") String image);

    @FormUrlEncoded
    @POST("renwu/newusertasksuccess")
    Observable<BaseEntity> newusertasksuccess(@Field("u_id") String u_id, @Field
            ("flag") String flag);

    @FormUrlEncoded
    @POST("renwu/orderfalseapi")
    Observable<BaseEntity> shenHeNo(@Field("o_id") String o_id, @Field
            ("falsetext") String falsetext, @Field("falsepic") String falsepic);

    /**
     * up and down send the same t_id field to usertaskopenapi and usertaskcloseapi respectively.
     */
    @FormUrlEncoded
    @POST("renwu/usertaskopenapi")
    Observable<BaseEntity> up(@Field("t_id") String t_id);

    @FormUrlEncoded
    @POST("renwu/usertaskcloseapi")
    Observable<BaseEntity> down(@Field("t_id") String t_id);

    /**
     * getNum pairs with taskusertaskreceive further down. This one lists from dailydarelistapi and
     * the other posts u_id and flag to dailydarereceiveapi.
     */
    @FormUrlEncoded
    @POST("renwu/dailydarelistapi")
    Observable<NumEntity> getNum(@Field("u_id") String u_id);

    /**
     * Retrofit encodes the form fields in parameter declaration order, so the keys go out in the
     * order listed. c_id is the only int and is written as its decimal string. This edit variant
     * has no money, number or top fields.
     */
    @FormUrlEncoded
    @POST("renwu/taskonlineeditapi")
    Observable<BaseEntity> taskonlineeditapi(@Field("t_id") String t_id, @Field
            ("u_id") String u_id, @Field("c_id") int c_id, @Field("taskname") String
                                                     taskname, @Field("title") String title, @Field("text") String
                                                     text, @Field("opentype") String opentype, @Field("openurl") String
                                                     openurl, @Field("step") String step, @Field("isinfo") String
                                                     isinfo, @Field("isrepeat") String isrepeat, @Field("limittime_id1")
                                                     String limitTime1, @Field("limittime_id2") String limitTime2, @Field
                                                     ("limittime_id3") String limitTime3, @Field("infoMsg") String
                                                     infoMsg, @Field("sign")
                                                     String sign);

    @FormUrlEncoded
    @POST("renwu/tasktopapi")
    Observable<BaseEntity> top(@Field("t_id") String t_id, @Field
            ("hournumber") String hournumber);

    /**
     * money is a double, so Retrofit's default string conversion sends 10 as "10.0" and 0.5 as
     * "0.5". number is an int and goes out as plain digits. topnumber, limittime_id1 to
     * limittime_id3 and isTk are Strings, and any of them passed as null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("renwu/taskaddapi")
    Observable<BaseEntity> pushTaskLast(@Field("u_id") String u_id, @Field("c_id") int
            c_id, @Field("taskname") String
            taskname, @Field("title") String title, @Field("money") double money,
                                        @Field("number") int number, @Field("text") String
                                                text, @Field("top") String top, @Field("opentype") String
                                                opentype, @Field("openurl") String openurl,
                                        @Field("step") String step, @Field("isinfo") String isinfo, @Field("isrepeat") String
                                                isrepeat, @Field("limittime_id1") String limitTime1, @Field("limittime_id2") String limitTime2,
                                        @Field("limittime_id3") String limitTime3, @Field("topnumber") String topnumber, @Field("infoMsg")
                                                String infoMsg, @Field("isTk") String isTk,
                                        @Field("sign") String sign);

    /**
     * pushTask sends an image field, while pushTask2 and pushTask3 below replace it with opentype,
     * openurl and step.
     */
    @FormUrlEncoded
    @POST("renwu/taskadd")
    Observable<BaseEntity> pushTask(@Field("u_id") String
                                            u_id, @Field("c_id") int c_id, @Field("taskname") String
                                            taskname, @Field("money") double money, @Field("number") int
                                            number, @Field("top") String top, @Field("text") String text,
                                    @Field("image") String image);

    @FormUrlEncoded
    @POST("renwu/taskadd2")
    Observable<BaseEntity> pushTask2(@Field("u_id") String u_id, @Field
            ("c_id") int c_id, @Field("taskname") String taskname, @Field
            ("money") double money, @Field("number") int number, @Field
            ("top") String top, @Field("text") String text,
                                     @Field("opentype") String opentype, @Field("openurl") String openurl, @Field
                                             ("step") String step);

    /**
     * pushTask3 posts to the same taskadd2 path as pushTask2 and differs only by the extra leading
     * t_id field.
     */
    @FormUrlEncoded
    @POST("renwu/taskadd2")
    Observable<BaseEntity> pushTask3(@Field("t_id") String t_id, @Field
            ("u_id") String u_id, @Field("c_id") int c_id, @Field("taskname") String
                                             taskname, @Field("money") double money, @Field("number") int
                                             number, @Field("top") String top, @Field("text") String text,
                                     @Field("opentype") String opentype, @Field("openurl") String openurl, @Field
                                             ("step") String step);

    @POST("renwu/taskmoneylist")
    Observable<TaskMoneyEntity> getPushList();

    @FormUrlEncoded
    @POST
    Observable<TaskMoneyEntity> getPushListNew(@Url String url, @Field("type") String type);

    @POST("renwu/goldpromotion")
    Observable<GoldPromotionEntity> getInviteList();

    /**
     * Uses the same dynamic-URL pattern as getPushListNew and decodes GoldPromotionEntity, like
     * getInviteList.
     */
    @FormUrlEncoded
    @POST
    Observable<GoldPromotionEntity> getInviteListNew(@Url String url, @Field("type") String type);

    /**
     * getCheckNum, checkin and checkinreceive all send u_id. checkinreceive also sends a String
     * flag, while dailyCheckReceiveApi further down sends flag as an int to the v2 path.
     */
    @FormUrlEncoded
    @POST("renwu/dailychecklistapi")
    Observable<CheckNumEntity> getCheckNum(@Field("u_id") String u_id);

    @FormUrlEncoded
    @POST("renwu/checkinapi")
    Observable<CheckinEntity> checkin(@Field("u_id") String u_id);

    @FormUrlEncoded
    @POST("renwu/dailycheckreceiveapi")
    Observable<BaseEntity> checkinreceive(@Field("u_id") String u_id, @Field
            ("flag") String flag);

    /**
     * The sender key here is uid, not u_id. usermsgnumcancel and usermsglist use the same uid and
     * toUId pair.
     */
    @FormUrlEncoded
    @POST("renwu/saveusermsg")
    Observable<BaseResponse> saveusermsg(@Field("uid") String u_id, @Field("toUId") String toUId, @Field("content") String content);

    @FormUrlEncoded
    @POST("renwu/usermsgnumcancel")
    Observable<BaseResponse> usermsgnumcancel(@Field("uid") String u_id,@Field("toUId") String toUId);

    /**
     * Pages with int page and pagesize and sends no user field, unlike usermsglist, which also
     * scopes by uid and toUId.
     */
    @FormUrlEncoded
    @POST("renwu/usermsgreclist")
    Observable<BaseResponse<List<Chat>>> usermsgreclist(@Field("page") int page, @Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("renwu/usermsglist")
    Observable<BaseResponse<List<ChatItem>>> usermsglist(@Field("uid") String u_id, @Field("toUId") String toUId, @Field("page") int page, @Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("renwu/userinvitelistapi")
    Observable<InviteListEntity> userinvitelist(@Field("u_id") String u_id);

    @FormUrlEncoded
    @POST("renwu/newusertasklistapi")
    Observable<NewTaskListEntity> newusertasklist(@Field("u_id") String u_id);

    @FormUrlEncoded
    @POST("renwu/feedbackaddapi")
    Observable<BaseEntity> feedback(@Field("u_id") String u_id, @Field("text") String text);

    @FormUrlEncoded
    @POST("renwu/dailydarereceiveapi")
    Observable<BaseEntity> taskusertaskreceive(@Field("u_id") String u_id, @Field
            ("flag") String flag);

    /**
     * Posts to usereditapi with a fixed set of seven keys. editUserInfoForAlipayAccount, after the
     * next method, posts to the same path but sends whatever its FieldMap holds. That variant
     * calls toString on each value and throws if any key or value is null.
     */
    @FormUrlEncoded
    @POST("renwu/usereditapi")
    Observable<BaseEntity> editUserInfo1(@Field("u_id") String u_id, @Field("nick") String nick, @Field
            ("name") String name, @Field("idcard") String idcard,
                                         @Field("alipayaccount") String
                                                 alipayaccount, @Field("mobile") String mobile, @Field("msgcode") String
                                                 msgcode);

    @FormUrlEncoded
    @POST("renwu/usertxeditapi")
    Observable<BaseEntity> editUserInfo2(@Field("u_id") String u_id, @Field("avatar") String avatar);

    //支付宝提现账号修改
    @FormUrlEncoded
    @POST("renwu/usereditapi")
    Observable<BaseEntity> editUserInfoForAlipayAccount(@FieldMap
                                                                Map<String, Object> params);

    /**
     * appealbytaskbtnapi and appealbyuserbtnapi send the same single u_id field to two different
     * paths.
     */
    @FormUrlEncoded
    @POST("renwu/appealbytaskbtnapi")
    Observable<BaseResponse> appealbytaskbtnapi(@Field("u_id") String u_id);

    @FormUrlEncoded
    @POST("renwu/appealbyuserbtnapi")
    Observable<BaseResponse> appealbyuserbtnapi(@Field("u_id") String u_id);

    /**
     * The argument named u_id is sent as o_id, along with text and picstr. appealaddapi further
     * down sends a separate u_id plus the same o_id, text and picstr to another path.
     */
    @FormUrlEncoded
    @POST("renwu/taskappealaddapi")
    Observable<BaseEntity> tousu(@Field("o_id") String u_id, @Field("text") String
            text, @Field("picstr") String picstr);

    /**
     * The argument named u_id is again sent under o_id.
     */
    @FormUrlEncoded
    @POST("renwu/appealinfoapi")
    Observable<TuosuInfo> getAppealinfo(@Field("o_id") String u_id);

    /**
     * The argument named u_id is sent under t_id.
     */
    @FormUrlEncoded
    @POST("renwu/usertaskcancelapi")
    Observable<BaseEntity> tuikuan(@Field("t_id") String u_id);

    /**
     * The argument named u_id is sent under refercode.
     */
    @FormUrlEncoded
    @POST("renwu/referaddapi")
    Observable<BaseResponse> referaddapi(@Field("refercode") String u_id);

    /**
     * The argument named u_id is sent as student_id, and type, page and pagesize are ints. This
     * method and getTuiGuangList use the v3 path prefix.
     */
    @FormUrlEncoded
    @POST("renwu/v3/inviteuserlistapi")
    Observable<TuiGuangListNewEntity> getTuiGuangListnew(@Field("student_id") String u_id,
                                                         @Field("type") int type, @Field("page") int page,
                                                         @Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("renwu/v3/invitedetailapi")
    Observable<TuiGuangListEntity> getTuiGuangList(@Field("u_id") String u_id);

    /**
     * The search argument word is sent under the key text.
     */
    @FormUrlEncoded
    @POST("renwu/selecttasklistapi")
    Observable<TaskListEntity> getSearchTaskList(@Field("u_id") String u_id, @Field
            ("text") String word);

    @POST("renwu/qqgroupapi")
    Observable<QQGroupEntity> getQQGroup();

    /**
     * Combines a query parameter with a raw body. sign is URL-encoded by Retrofit and appended to
     * the URL, or left out if null, while the RequestBody becomes the whole POST body.
     * comparisons, further down, follows the same pattern.
     */
    @POST("renwu/updateNameAndIdCard")
    Observable<BaseResponse<Object>> BindInformation(@Query("sign") String sign, @Body RequestBody body);

    /**
     * Sends only mobile and msgcode, with no user id or sign field.
     */
    @FormUrlEncoded
    @POST("renwu/v3/userbindmobileapi")
    Observable<BaseResponse> BindMobile(@Field("mobile") String mobile, @Field("msgcode") String msgcode);

    /**
     * Sends the same fields as pushTaskLast, except that it starts with t_id and has no topnumber
     * or isTk, and it posts to taskaddeditapi.
     */
    @FormUrlEncoded
    @POST("renwu/taskaddeditapi")
    Observable<BaseEntity> pushTaskUpateLast(@Field("t_id") String t_id, @Field("u_id") String
            u_id, @Field("c_id") int
                                                     c_id, @Field("taskname") String
                                                     taskname, @Field("title") String title, @Field("money") double money,
                                             @Field("number") int number, @Field("text") String
                                                     text, @Field("top") String top, @Field("opentype") String
                                                     opentype, @Field("openurl") String openurl,
                                             @Field("step") String step, @Field("isinfo") String isinfo, @Field("isrepeat") String
                                                     isrepeat, @Field("limittime_id1") String limitTime1, @Field("limittime_id2") String limitTime2,
                                             @Field("limittime_id3") String limitTime3, @Field("infoMsg") String infoMsg, @Field("sign") String
                                                     sign);

    @POST("renwu/taskmaxmoneylistapi")
    @FormUrlEncoded
    Observable<TaskListEntity> taskmaxmoneylistapi(@Field("page") String page, @Field("pagesize") String pagesize);

    @POST("renwu/taskkeywordapi")
    @FormUrlEncoded
    Observable<BaseResponse> taskkeyword(@Field("word") String word);

    @POST("renwu/limittimelistapi")
    @FormUrlEncoded
    Observable<ProByCateEntity> getPropertyByCate(@Field("c_id") String cId);

    /**
     * Uses the v2 path and sends only flag, with no u_id.
     */
    @POST("renwu/v2/newusertaskreceiveapi")
    @FormUrlEncoded
    Observable<BaseResponse> newusertaskreceive(@Field("flag") String flag);

    /**
     * The argument named upOrDown is sent under the key type.
     */
    @POST("renwu/orderweekrankapi")
    @FormUrlEncoded
    Observable<OrderMoneyEntity> getOrderListNew(@Field("type") String upOrDown);

    /**
     * The four weekrank methods share the same int type, page and pagesize fields and the
     * RankFDEntity reply, and differ only in path.
     */
    @FormUrlEncoded
    @POST("renwu/weekrank_yxapi")
    Observable<RankFDEntity> weekrank_yxapi(@Field("type") int type, @Field
            ("page") int page, @Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("renwu/weekrank_tgapi")
    Observable<RankFDEntity> weekrank_tgapi(@Field("type") int type, @Field
            ("page") int page, @Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("renwu/weekrank_zdapi")
    Observable<RankFDEntity> weekrank_zdapi(@Field("type") int type, @Field
            ("page") int page, @Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("renwu/weekrank_fdapi")
    Observable<RankFDEntity> weekrank_fdapi(@Field("type") int type, @Field
            ("page") int page, @Field("pagesize") int pagesize);


    /**
     * money is a String here, so the caller controls its exact text. zhifubaoPay and weixinPay
     * send u_id and money to different paths and decode ZFBEntity and WXEntity respectively.
     */
    @FormUrlEncoded
    @POST("renwu/alipayappapi")
    Observable<ZFBEntity> zhifubaoPay(@Field("u_id") String u_id, @Field("money") String
            money);

    @FormUrlEncoded
    @POST("renwu/chongzhilimitapi")
    Observable<LimiteEntity> zhifubaoLimite(@Field("u_id") String u_id);

    @FormUrlEncoded
    @POST("renwu/wxpayapi")
    Observable<WXEntity> weixinPay(@Field("u_id") String u_id, @Field("money") String money);

    /**
     * All eight fields are Strings sent as given, and any null one is omitted. The payload is
     * decoded as WxLoginV3 inside BaseResponse.
     */
    @FormUrlEncoded
    @POST("renwu/v3/wxloginapi")
    Observable<BaseResponse<WxLoginV3>> wxloginapi(@Field("code") String code, @Field("devicecode") String devicecode,
                                                   @Field("refercode") String refercode, @Field("ipaddress") String ipaddress,
                                                   @Field("appId") String appId, @Field("channelId") String channelId,
                                                   @Field("moguId") String moguId, @Field("sign") String sign);

    /**
     * qudao is the only int. The remaining values go out as Strings under devicecode, uid, mobile,
     * code, passwd and sign.
     */
    @FormUrlEncoded
    @POST("renwu/wxbindMobile")
    Observable<BaseResponse> wxBindMobile(@Field("devicecode") String devicecode, @Field("qudao") int qudao,
                                          @Field("uid") String uid, @Field("mobile") String mobile, @Field("code") String code,
                                          @Field("passwd") String passwd, @Field("sign") String sign);

    /**
     * bindWX sends a sign field. bindWXnew and bindWxnewtx below send openid, wxnick, realname and
     * idcard without sign and differ only in path.
     */
    @FormUrlEncoded
    @POST("renwu/wxbindapi")
    Observable<BaseEntity> bindWX(@Field("openid") String openid, @Field("wxnick") String wxnick, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/v3/userbindwxapi")
    Observable<BaseEntity> bindWXnew(@Field("openid") String openid, @Field("wxnick") String wxnick, @Field("realname") String realname,
                                     @Field("idcard") String idcard);

    @FormUrlEncoded
    @POST("renwu/v3/usertxbindweixinapi")
    Observable<BaseEntity> bindWxnewtx(@Field("openid") String openid, @Field("wxnick") String wxnick, @Field("realname") String realname,
                                       @Field("idcard") String idcard);

    @FormUrlEncoded
    @POST("renwu/v3/usertxbindalipayapi")
    Observable<BaseResponse> BindZhiFuBao(@Field("alipayaccount") String alipayaccount, @Field("realname") String realname, @Field("idcard") String
            idcard);

    @FormUrlEncoded
    @POST("renwu/v3/realnameistrueapi")
    Observable<RealNameEntity> realnameistrueapi(@Field("openid") String openid);


    /**
     * redbagdetailapi, redbagreceiveapi and sharesuccessfulapi each send only sign and decode
     * three different reply types.
     */
    @FormUrlEncoded
    @POST("renwu/v3/redbagdetailapi")
    Observable<RedBagDetailEntity> redbagdetailapi(@Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/v3/redbagreceiveapi")
    Observable<ReceiveHBEntity> redbagreceiveapi(@Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/v3/sharesuccessfulapi")
    Observable<BaseResponse> sharesuccessfulapi(@Field("sign") String sign);

    /**
     * The seven showtype methods from here on, plus xiaomishowType after them, all send version
     * and sign and decode ShowtypeEntity. Only the path segments before showtype change, so
     * choosing a method chooses which path is asked.
     */
    @FormUrlEncoded
    @POST("renwu/shangdian/showtype")
    Observable<ShowtypeEntity> showtype(@Field("version") String version, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/baidu/showtype")
    Observable<ShowtypeEntity> baidu2showtype(@Field("version") String version, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/baidu/v3/showtype")
    Observable<ShowtypeEntity> baidunewshowtype(@Field("version") String version, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/baidu/v4/showtype")
    Observable<ShowtypeEntity> baiduV4howtype(@Field("version") String version, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/baidu/v5/showtype")
    Observable<ShowtypeEntity> baiduV5howtype(@Field("version") String version, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/bd/showtype")
    Observable<ShowtypeEntity> baidushowType(@Field("version") String version, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/xbzl/showtype")
    Observable<ShowtypeEntity> newshowtype(@Field("version") String version, @Field("sign") String sign);

    //v2小米手机获取后台控制状态
    @FormUrlEncoded
    @POST("renwu/xiaomi/showtype")
    Observable<ShowtypeEntity> xiaomishowType(@Field("version") String version, @Field("sign") String sign);

    //接取任务用户信息手机号，支付宝， 微信修改提现
    @FormUrlEncoded
    @POST("renwu//v3/mobileeditapi")
    Observable<BaseResponse> changeMobile(@Field("oldmobile") String moblie, @Field("oldmsgcode") String oldmsgcode,
                                          @Field("mobile") String mobile, @Field("msgcode") String msgcode);

    /**
     * Sends msgcode, flag and sign. changeMobile, just above, sends the old and new mobile
     * numbers, each with its own message code.
     */
    @FormUrlEncoded
    @POST("renwu/bangdingcancelapi")
    Observable<BaseResponse> bangdingcancelapi(@Field("msgcode") String msgcode, @Field("flag") String flag, @Field("sign") String sign);

    /**
     * time is a boxed Integer, so passing null omits the time field instead of failing, which a
     * primitive int could not allow. gametype is a String here.
     */
    @POST("renwu/ddtimereception")
    @FormUrlEncoded
    Observable<BaseEntity> callbackGame(@Field("u_id") String u_id, @Field
            ("deviceno") String deviceno, @Field("gameid") String gameid,
                                        @Field("gamename") String
                                                gamename, @Field("gametype") String gametype, @Field("time") Integer time,
                                        @Field("sign") String
                                                sign);

    /**
     * type and ischeck are boxed Integers and are omitted when null. time is a primitive long, so
     * it is always sent as its decimal digits.
     */
    @POST("renwu/videoreception")
    @FormUrlEncoded
    Observable<BaseEntity> callbackVideo(@Field("u_id") String u_id, @Field
            ("deviceno") String deviceno, @Field("type") Integer type,
                                         @Field("ischeck") Integer
                                                 ischeck, @Field("time") long time, @Field("sign") String
                                                 sign);

    @POST("renwu/appealaddapi")
    @FormUrlEncoded
    Observable<BaseEntity> appealaddapi(@Field("u_id") String u_id, @Field("o_id") String
            o_id, @Field("text") String text, @Field("picstr") String
            picstr);

    //发布任务check接口
    @FormUrlEncoded
    @POST("renwu/usercaninformapi")
    Observable<BaseResponse<Boolean>> usercaninformapi(@Field("taskPrice") String taskPrice, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/uploadusersubmitfileapi")
    Observable<DownloadUrlEntity> showUrl(@Field("t_id") String t_id);

    /**
     * Java overload: this one-argument newapiviptask posts to newapiviptask, while the
     * two-argument one below posts to newapiviptaskapi with another reply type. The number of
     * arguments therefore picks the endpoint.
     */
    @FormUrlEncoded
    @POST("renwu/newapiviptask")
    Observable<BaseResponse<ReportType>> newapiviptask(@Field("sign") String sign);

    /**
     * The argument named tupe is sent under the key type.
     */
    @FormUrlEncoded
    @POST("renwu/newapiviptaskapi")
    Observable<BaseResponse<TaskData>> newapiviptask(@Field("type") String tupe, @Field("sign") String sign);

    /**
     * getFollowRecommendLists posts idstr to userfollow_batch_addapi and decodes
     * BaseStringResponse. getFollowRecommendList, right after it, fetches a paged list from
     * userrecommendlistapi.
     */
    @POST("renwu/userfollow_batch_addapi")
    @FormUrlEncoded
    Observable<BaseStringResponse> getFollowRecommendLists(@Field("idstr") String idstr);

    //推荐关注
    @POST("renwu/userrecommendlistapi")
    @FormUrlEncoded
    Observable<RecommendFollowListEntity> getFollowRecommendList(@Field("page") String page,
                                                                 @Field("pagesize") String pagesize);

    /**
     * Pages with the key size instead of pagesize, as the shop and refresh-record methods further
     * down also do.
     */
    @POST("renwu/newapirecommtaskapi")
    @FormUrlEncoded
    Observable<BaseResponse<List<RecommendTask>>> newapirecommtaskapi(@Field("page") int page, @Field("size") int size, @Field("sign") String sign);


    @POST("renwu/accountlogoffapi")
    @FormUrlEncoded
    Observable<CancellationEntity> accountlogo(@Field("msgcode") String msgcode);

    /**
     * The argument named cId is sent under type. page and pagesize are Strings, unlike the int
     * paging of the v2 methods.
     */
    @POST("renwu/dayrankapi")
    @FormUrlEncoded
    Observable<BaseResponse<List<DayRank>>> dayrankapi(@Field("type") String cId, @Field("page") String
            page, @Field("pagesize") String pagesize, @Field("sign") String sign);

    @POST("renwu/dayranktaskapi")
    @FormUrlEncoded
    Observable<BaseResponse<List<TopTask>>> dayranktaskapi(@Field("u_id") String uId, @Field("page") String
            page, @Field("pagesize") String pagesize, @Field("sign") String sign);

    @POST("renwu/userfollow_displayapi")
    @FormUrlEncoded
    Observable<ShowtypeEntity> getDisplayApi(@Field("sign") String sign);

    /**
     * The reply is wrapped in BaseUserResp instead of BaseResponse.
     */
    @POST("renwu/userinfoapi")
    @FormUrlEncoded
    Observable<BaseUserResp<UserInfo>> userinfoapi(@Field("sign") String sign);

    @POST("renwu/userfollowlistapi")
    @FormUrlEncoded
    Observable<FollowUserListEntity> getFollowUserList(@Field("flag") String flag, @Field("page") String page, @Field("pagesize") String pagesize);

    /**
     * getFollowUserMake and getFollowUserBill share the same id, page and pagesize fields and
     * differ only in path and reply type.
     */
    @POST("renwu/user_follow_orderlistapi")
    @FormUrlEncoded
    Observable<FollowMakeEntity> getFollowUserMake(@Field("id") String id, @Field("page") String page, @Field("pagesize") String pagesize);

    @POST("renwu/user_follow_tasklistapi")
    @FormUrlEncoded
    Observable<FollowBillEntity> getFollowUserBill(@Field("id") String id, @Field("page") String page, @Field("pagesize") String pagesize);

    @POST("renwu/userfollowinfoapi")
    @FormUrlEncoded
    Observable<FollowUserInfoEntity> getFollowUserInfo(@Field("id") String id);

    /**
     * followUserCancel and followCancel send identical requests to userfollowcancelapi and decode
     * the same type.
     */
    @POST("renwu/userfollowcancelapi")
    @FormUrlEncoded
    Observable<BaseResponse> followUserCancel(@Field("id") String id);

    /**
     * followUser sends a flag along with the id, while the cancel methods send only the id.
     */
    @POST("renwu/userfollowaddapi")
    @FormUrlEncoded
    Observable<BaseResponse> followUser(@Field("id") String id, @Field("flag") String flag);

    @POST("renwu/userfollowcancelapi")
    @FormUrlEncoded
    Observable<BaseResponse> followCancel(@Field("id") String id);

    /**
     * type is an int here, whereas gongyiapplyapi below sends type as a String. Both page with int
     * page and pagesize.
     */
    @POST("renwu/v2/gongyirecordapi")
    @FormUrlEncoded
    Observable<BaseResponse<List<FundingDetail>>> gongyirecordapi(@Field("type") int type, @Field("page") int page, @Field("pagesize") int pagesize);

    @POST("renwu/v2/gongyiapplyapi")
    @FormUrlEncoded
    Observable<BaseResponse<List<ApplyDetail>>> gongyiapplyapi(@Field("type") String type, @Field("page") int page, @Field("pagesize") int pagesize);

    @POST("renwu/v2/gongyiseeapi")
    Observable<BaseResponse<MoneyCount>> gongyiSeeApi();

    /**
     * Several parameter names differ from their wire keys: mobile1 goes out as community, msgcode
     * as friend, msgcode1 as description and msgcode2 as picjson. The form order follows this
     * parameter list.
     */
    @POST("renwu/v2/gongyiapplyaddapi")
    @FormUrlEncoded
    Observable<BaseResponse> gongyiapplyaddapi(@Field("name") String name, @Field("idcard") String idcard,
                                               @Field("mobile") String mobile, @Field("father") String father, @Field("teacher") String teacher,
                                               @Field("community") String mobile1, @Field("friend") String msgcode, @Field("description") String msgcode1,
                                               @Field("picjson") String msgcode2);

    @POST("renwu/v2/dakarecordlistapi")
    @FormUrlEncoded
    Observable<BaseResponse<List<RecentChallenge>>> dakarecordlistapi(@Field("page") int page, @Field("pagesize") int pagesize);

    @POST("renwu/v2/dakalistapi")
    Observable<BaseResponse<MyChallenge>> dakalistapi();

    @POST("renwu/v2/dakamoneylistapi")
    @FormUrlEncoded
    Observable<BaseResponse<List<MyIncomeRecord>>> dakamoneylistapi(@Field("type") int type, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Takes no parameters and posts an empty body, as dakatzapi below does.
     */
    @POST("renwu/v2/dakaapi")
    Observable<BaseResponse> dakaapi();

    @POST("renwu/v2/dakatzapi")
    Observable<BaseResponse<EarlyUpSign>> dakatzapi();

    /**
     * dakaaddapiZfb, dakaaddapiWx and dakaaddapi send identical int type and String money fields
     * to dakaaddapi. The reply shape is fixed by which method is called, not by the type value, so
     * the caller must pick the one matching what the server returns.
     */
    @POST("renwu/v2/dakaaddapi")
    @FormUrlEncoded
    Observable<ZFBEntity> dakaaddapiZfb(@Field("type") int type, @Field("money") String money);

    @POST("renwu/v2/dakaaddapi")
    @FormUrlEncoded
    Observable<WXEntity> dakaaddapiWx(@Field("type") int type, @Field("money") String money);

    @POST("renwu/v2/dakaaddapi")
    @FormUrlEncoded
    Observable<BaseResponse> dakaaddapi(@Field("type") int type, @Field("money") String money);

    @POST("renwu/v2/djswitchapi")
    @FormUrlEncoded
    Observable<BaseResponse<List<GameCenter>>> djswitchapi(@Field("sign") String sign);

    @POST("renwu/finddestinyapi")
    @FormUrlEncoded
    Observable<BaseResponse<Numerology>> finddestinyapi(@Field("sign") String sign);

    /**
     * The reply uses BaseRankResp with two type arguments, a list of CommissionMonthRank and a
     * RankSelf. getInviteMonthRankApi, below, uses plain BaseResponse with a list.
     */
    @POST("renwu/v2/commissionmonthrankapi")
    @FormUrlEncoded
    Observable<BaseRankResp<List<CommissionMonthRank>, RankSelf>> getCommissionMonthRankApi(@Field("type") String type);

    @POST("renwu/v2/invitemonthrankapi")
    @FormUrlEncoded
    Observable<BaseResponse<List<InviteMonthRank>>> getInviteMonthRankApi(@Field("type") String type);

    /**
     * The payload is a boxed Integer, so a missing value can arrive as null.
     */
    @POST("renwu/usermsgnumcount")
    @FormUrlEncoded
    Observable<BaseResponse<Integer>> usermsgnumcount(@Field("u_id") String uId);

    @POST("renwu/v2/newusertasklistapi")
    Observable<BaseResponse<NewUserTask>> newUserTaskListApi();

    /**
     * flag is an int here, whereas checkinreceive above sends flag as a String to the non-v2
     * dailycheckreceiveapi.
     */
    @FormUrlEncoded
    @POST("renwu/v2/dailycheckreceiveapi")
    Observable<BaseResponse> dailyCheckReceiveApi(@Field("flag") int flag);

    @POST("renwu/v2/dailychecklistapi")
    Observable<BaseResponse<DailyCheck>> dailyCheckListApi();

    /**
     * comparisons puts sign in the URL query and the RequestBody in the POST body, whereas
     * comparison posts only the body to comparisonV2.
     */
    @POST("renwu/comparison")
    Observable<BaseResponse<Object>> comparisons(@Query("sign") String sign, @Body RequestBody body);

    @POST("renwu/comparisonV2")
    Observable<BaseResponse<Object>> comparison(@Body RequestBody body);

    @POST("renwu/uploadfilegy")
    @Multipart
    Observable<UploadFileEntity> uploadfilegy(@Part List<MultipartBody.Part> parts);

    @POST("renwu/markuploadfile")
    @Multipart
    Observable<UploadFileEntity> markuploadfile(@Part List<MultipartBody.Part> parts);

    /**
     * shopindexapi, shopfindfollowsapi, shopfindfansapi and shoptaskapi share the same page, size,
     * suId and sign fields. shopcancelfollowapi and shopsavefollowapi send only suId and sign.
     */
    @FormUrlEncoded
    @POST("renwu/shopindexapi")
    Observable<BaseResponse<Shop>> shopindexapi(@Field("page") int page, @Field("size") int size, @Field("suId") String suId, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/shopfindfollowsapi")
    Observable<BaseResponse<List<ShopFollower>>> shopfindfollowsapi(@Field("page") int page, @Field("size") int size, @Field("suId") String suId, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/shopfindfansapi")
    Observable<BaseResponse<List<ShopFollower>>> shopfindfansapi(@Field("page") int page, @Field("size") int size, @Field("suId") String suId, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/shopcancelfollowapi")
    Observable<BaseResponse> shopcancelfollowapi(@Field("suId") String suId, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/shopsavefollowapi")
    Observable<BaseResponse> shopsavefollowapi(@Field("suId") String suId, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/shoptaskapi")
    Observable<BaseResponse<List<TaskData>>> shoptaskapi(@Field("page") int page, @Field("size") int size, @Field("suId") String suId, @Field("sign") String sign);

    /**
     * page and pagesize are Strings here.
     */
    @FormUrlEncoded
    @POST("renwu/userblacklistapi")
    Observable<ViolationListEntity> userblacklistapi(@Field("page") String page,
                                                     @Field("pagesize") String pagesize);

    @POST("renwu/getUserRefreshRecordApi")
    @FormUrlEncoded
    Observable<BaseResponse<List<RefreshDetail>>> getUserRefreshRecordApi(@Field("page") int page, @Field("size") int size, @Field("sign") String sign);

    /**
     * buyRefreshApiWeChat, buyRefreshApiAlipay and buyRefreshApi build identical requests to
     * buyRefreshApi, and the parameter named wechat is sent as type. money is a double, so 10 goes
     * out as "10.0". The decoded reply type depends only on which method is called.
     */
    @POST("renwu/buyRefreshApi")
    @FormUrlEncoded
    Observable<BaseResponse<WechatEntity>> buyRefreshApiWeChat(@Field("refreshId") int refreshId,
                                                                         @Field("type") int wechat,
                                                                         @Field("money") double money,
                                                                         @Field("sign") String sign);

    @POST("renwu/buyRefreshApi")
    @FormUrlEncoded
    Observable<BaseResponse<String>> buyRefreshApiAlipay(@Field("refreshId") int refreshId,
                                                                      @Field("type") int wechat,
                                                                      @Field("money") double money,
                                                                      @Field("sign") String sign);

    @POST("renwu/buyRefreshApi")
    @FormUrlEncoded
    Observable<BaseResponse> buyRefreshApi(@Field("refreshId") int refreshId,
                                           @Field("type") int wechat,
                                           @Field("money") double money,
                                           @Field("sign") String sign);

    /**
     * createSingleRefreshApi, cancelAutoRefreshApi and getTaskRefreshDetailsApi identify the task
     * by tid, with no underscore. createAutoRefreshApi also sends interval and number as Strings.
     */
    @POST("renwu/createSingleRefreshApi")
    @FormUrlEncoded
    Observable<BaseResponse> createSingleRefreshApi(@Field("tid") String tid, @Field("sign") String sign);

    @POST("renwu/createAutoRefreshApi")
    @FormUrlEncoded
    Observable<BaseResponse> createAutoRefreshApi(@Field("tid") String tid,
                                                  @Field("interval") String interval,
                                                  @Field("number") String number, @Field("sign") String sign);

    @POST("renwu/cancelAutoRefreshApi")
    @FormUrlEncoded
    Observable<BaseResponse> cancelAutoRefreshApi(@Field("tid") String tid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/getTaskRefreshDetailsApi")
    Observable<BaseResponse<TaskRefreshDetail>> getTaskRefreshDetailsApi(@Field("tid") String tid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("renwu/canBuyRefreshListApi")
    Observable<BaseResponse<List<RefreshPacket>>> canBuyRefreshListApi(@Field("sign") String sign);

    /**
     * Uses the camel-case key tId, unlike the t_id used by the older task methods.
     */
    @POST("renwu/saveinformapi")
    @FormUrlEncoded
    Observable<BaseResponse> saveinformapi(@Field("tId") String tId,@Field("type") String type,@Field("info") String info, @Field("sign") String sign);

    /**
     * isCanPubTask, isCanLogin and isRealName decode a Boolean payload, while isCanRealName
     * returns a raw BaseResponse.
     */
    @POST("renwu/isCanPubTask")
    @FormUrlEncoded
    Observable<BaseResponse<Boolean>> isCanPubTask(@Field("sign") String sign);

    @POST("renwu/isCanLogin")
    @FormUrlEncoded
    Observable<BaseResponse<Boolean>> isCanLogin(@Field("mobile") String mobile,@Field("deviceCode") String deviceCode,@Field("sign") String sign);

    @POST("renwu/isRealName")
    @FormUrlEncoded
    Observable<BaseResponse<Boolean>> isRealName(@Field("sign") String sign);

    @POST("renwu/isCanRealName")
    @FormUrlEncoded
    Observable<BaseResponse> isCanRealName(@Field("idNumber")String idNumber ,@Field("sign") String sign);

    /**
     * The path has a leading slash, so it resolves at the host root of the base URL rather than
     * under its path. appId and appKey are sent in the form body next to name and idNum.
     */
    @POST("/open/idcard/id-card-auth")
    @FormUrlEncoded
    Observable<IdCardEntity> idCardApi(@Field("appId") String appId, @Field("appKey") String appKey,
                                       @Field("name") String name, @Field("idNum") String idNum);

    //订单通过
    @FormUrlEncoded
    @POST("renwu/ordertrueapi")
    Observable<BaseEntity> shenHeYesNew(@Field("o_id") String u_id,
                                        @Field("u_id") String usereid,
                                        @Field("sign") String sign);

    //一键全部审核通过
    @FormUrlEncoded
    @POST("renwu/orderalltrueapi")
    Observable<BaseResponse> orderalltrueapi(@Field("oidstr") String dailogStr,@Field("sign")String sign);

    /**
     * gametype is an int and time is a boxed Long that is omitted if null. callbackGame, by
     * contrast, sends gametype as a String and time as an Integer.
     */
    @POST("renwu/xwztimereception")
    @FormUrlEncoded
    Observable<BaseResponse> xwztimereception(@Field("u_id") String u_id,
                                              @Field("deviceno") String deviceno,
                                              @Field("gameid") String gameid,
                                              @Field("gamename") String gamename,
                                              @Field("gametype") int gametype,
                                              @Field("time") Long time,
                                              @Field("sign") String sign);

    @POST("renwu/getNowActivityApi")
    @FormUrlEncoded
    Observable<BaseResponse<NowActivity>> getNowActivityApi(@Field("sign") String sign);

    @POST("renwu/memberalertapi")
    @FormUrlEncoded
    Observable<BaseResponse<VipAlert>> memberalertapi(@Field("sign") String sign);

    /**
     * memberbuyapi, memberbuyapiAlipay and memberbuyapiWechat send the same four int and String
     * fields to memberbuyapi. money is an int here, so 30 is sent as "30", unlike the double money
     * of buyRefreshApi. Which reply shape is decoded depends only on the method chosen.
     */
    @POST("renwu/memberbuyapi")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> memberbuyapi(@Field("memberType") int memberType,
                                                  @Field("payType") int payType,
                                                  @Field("money") int money,
                                                  @Field("sign") String sign);

    @POST("renwu/memberbuyapi")
    @FormUrlEncoded
    Observable<BaseResponse<String>> memberbuyapiAlipay(@Field("memberType") int memberType,
                                                        @Field("payType") int payType,
                                                        @Field("money") int money,
                                                        @Field("sign") String sign);

    @POST("renwu/memberbuyapi")
    @FormUrlEncoded
    Observable<BaseResponse<WechatEntity>> memberbuyapiWechat(@Field("memberType") int memberType,
                                                              @Field("payType") int payType,
                                                              @Field("money") int money,
                                                              @Field("sign") String sign);

    @POST("renwu/membercanbuyapi")
    @FormUrlEncoded
    Observable<BaseResponse<List<Vip>>> membercanbuyapi(@Field("sign") String sign);

    /**
     * Sends the camel-case key cId, unlike the c_id of the task publish methods. All three numeric
     * fields are ints written as decimal text.
     */
    @POST("renwu/membertopmoneyapi")
    @FormUrlEncoded
    Observable<BaseResponse<MemberTop>> membertopmoneyapi(@Field("cId") int cId,
                                                          @Field("top") int top,
                                                          @Field("topnumber") int topnumber,
                                                          @Field("sign") String sign);

    /**
     * Decodes its payload as a list of VipType, sending only sign.
     */
    @POST("renwu/membertypeapi")
    @FormUrlEncoded
    Observable<BaseResponse<List<VipType>>> membertypeapi(@Field("sign") String sign);
}
