/*
 * Turns view requests into HTTP calls and routes each reply back to one IView, using a
 * caller-chosen string tag so a single view can tell the replies apart. Each method builds its
 * request through iHttpUrl and hands it to addSubscription with an anonymous BaseSubscriber. In
 * most of them, onNext checks the server's result code: "100" for the older entities, compared as
 * text, or 100 for v2 BaseResponse, compared as a number. A match goes to iView.onSuccess with a
 * chosen payload and the tag, and any other code goes to iView.onFailed with the code and rinfo
 * text. Failures that BaseSubscriber reports itself are forwarded unchanged, and the newer
 * endpoints also pass a signature that SignUtil computes over the same values they send.
 */
package com.norteren.noobmoney.mvp.presenter;

import com.google.gson.Gson;
import com.norteren.noobmoney.entity.BannerEntity;
import com.norteren.noobmoney.entity.BaseEntity;
import com.norteren.noobmoney.entity.BaseStringResponse;
import com.norteren.noobmoney.entity.CancellationEntity;
import com.norteren.noobmoney.entity.CateListEntity;
import com.norteren.noobmoney.entity.DownloadUrlEntity;
import com.norteren.noobmoney.entity.FollowBillEntity;
import com.norteren.noobmoney.entity.FollowMakeEntity;
import com.norteren.noobmoney.entity.FollowUserInfoEntity;
import com.norteren.noobmoney.entity.FollowUserListEntity;
import com.norteren.noobmoney.entity.MyPushDetailEntity;
import com.norteren.noobmoney.entity.MyPushEntity;
import com.norteren.noobmoney.entity.MyTaskEntity;
import com.norteren.noobmoney.entity.NewEntity;
import com.norteren.noobmoney.entity.OrderMoneyEntity;
import com.norteren.noobmoney.entity.ProByCateEntity;
import com.norteren.noobmoney.entity.RankFDEntity;
import com.norteren.noobmoney.entity.ReceiveHBEntity;
import com.norteren.noobmoney.entity.RecommendFollowListEntity;
import com.norteren.noobmoney.entity.RedBagDetailEntity;
import com.norteren.noobmoney.entity.ShenHeDetailEntity;
import com.norteren.noobmoney.entity.ShenHeEntity;
import com.norteren.noobmoney.entity.ShowtypeEntity;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.entity.TaskMoneyEntity;
import com.norteren.noobmoney.entity.TuiGuangListEntity;
import com.norteren.noobmoney.entity.TuiGuangListNewEntity;
import com.norteren.noobmoney.entity.TuosuInfo;
import com.norteren.noobmoney.entity.ViolationListEntity;
import com.norteren.noobmoney.entity.WXEntity;
import com.norteren.noobmoney.entity.ZFBEntity;
import com.norteren.noobmoney.entity.v2.ApplyDetail;
import com.norteren.noobmoney.entity.v2.BaseRankResp;
import com.norteren.noobmoney.entity.v2.BaseResponse;
import com.norteren.noobmoney.entity.v2.CommissionMonthRank;
import com.norteren.noobmoney.entity.v2.DayRank;
import com.norteren.noobmoney.entity.v2.EarlyUpSign;
import com.norteren.noobmoney.entity.v2.FundingDetail;
import com.norteren.noobmoney.entity.v2.GameCenter;
import com.norteren.noobmoney.entity.v2.InviteMonthRank;
import com.norteren.noobmoney.entity.v2.MemberTop;
import com.norteren.noobmoney.entity.v2.MoneyCount;
import com.norteren.noobmoney.entity.v2.MyChallenge;
import com.norteren.noobmoney.entity.v2.MyIncomeRecord;
import com.norteren.noobmoney.entity.v2.NowActivity;
import com.norteren.noobmoney.entity.v2.RankSelf;
import com.norteren.noobmoney.entity.v2.RecentChallenge;
import com.norteren.noobmoney.entity.v2.RecommendTask;
import com.norteren.noobmoney.entity.v2.TaskRefreshDetail;
import com.norteren.noobmoney.entity.v2.TopTask;
import com.norteren.noobmoney.net.BaseSubscriber;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Declares no fields of its own: iHttpUrl, iView and addSubscription all come from BasePresenter,
 * typed here to IView. Every reply therefore lands in the same two callbacks, onSuccess(code,
 * message, payload, tag) and onFailed(code, message), whichever method started it.
 */
public class TaskPresenter extends BasePresenter<IView> {


    /**
     * The view given here receives every success and failure produced by this presenter, so a
     * screen that issues several requests tells them apart only by the tag string each method
     * passes back.
     */
    public TaskPresenter(IView view) {
        super(view);
    }

    /**
     * 获取轮播图
     *
     * @param type
     */
    public void getBanner(final String type) {
        // Only the home part of BannerEntity is delivered as the payload, not the whole entity.
        // type is final so the anonymous subscriber can capture it and return it as the tag once
        // the reply arrives.
        addSubscription(iHttpUrl.getBanner(), new BaseSubscriber<BannerEntity>() {
            @Override
            public void onNext(BannerEntity entity) {
                // The constant is written first in "100".equals(...), so a reply whose code is
                // null is sent down the failure branch instead of throwing inside onNext.
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getHome(), type);
                } else {
                    // The server's own code and rinfo text are passed on as they are, so the view
                    // sees the server's reason rather than a generic message.
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            // This path is taken when BaseSubscriber reports a failure itself rather than a parsed
            // body. It skips the code check entirely and forwards the code and message it was
            // given.
            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 分类列表
     *
     * @param type
     */
    public void getCatelist(final String type) {
        // Delivers only the catelist part of CateListEntity, so the view must treat the tag given
        // in type as meaning "a category list".
        addSubscription(iHttpUrl.catelist(), new BaseSubscriber<CateListEntity>() {
            @Override
            public void onNext(CateListEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getCatelist(), type);

                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }


    /**
     * 任务列表
     *
     * @param userid
     * @param c_id
     * @param page
     * @param pagesize
     * @param sortclasses
     * @param sorttype
     * @param type
     */
    public void getTasklist(String userid, String c_id, String page, String pagesize, String sortclasses, String sorttype, final String type) {
        // The six query values are forwarded as strings in this exact order: userid, c_id, page,
        // pagesize, sortclasses, sorttype. Paging is left to the caller, who passes the numbers as
        // text, for example "1" and "20".
        addSubscription(iHttpUrl.getTaskList(userid, c_id, page, pagesize, sortclasses, sorttype), new BaseSubscriber<TaskListEntity>() {
            @Override
            public void onNext(TaskListEntity entity) {
                if ("100".equals(entity.getCode())) {
                    // getTask() is the payload. The same TaskListEntity shape, delivered the same
                    // way, is also used by the search, recommend, official, daily and timed-cash
                    // list methods further down.
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getTask(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * Sends the id of the user being viewed and returns only getData() from FollowUserInfoEntity
     * as the payload.
     */
    public void getFollowUserInfo(String id, final String type) {
        addSubscription(iHttpUrl.getFollowUserInfo(id), new BaseSubscriber<FollowUserInfoEntity>() {
            @Override
            public void onNext(FollowUserInfoEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getData(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * flag is forwarded untouched together with the paging values, and the data field of
     * FollowUserListEntity becomes the payload.
     */
    public void getFollowUserList(String flag, String page, String pagesize, final String type) {
        addSubscription(iHttpUrl.getFollowUserList(flag, page, pagesize), new BaseSubscriber<FollowUserListEntity>() {
            @Override
            public void onNext(FollowUserListEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getData(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * Paged list with no user or flag argument. The data of RecommendFollowListEntity is the
     * payload.
     */
    public void getFollowRecommendList(String page, String pagesize, final String type) {
        addSubscription(iHttpUrl.getFollowRecommendList(page, pagesize), new BaseSubscriber<RecommendFollowListEntity>() {
            @Override
            public void onNext(RecommendFollowListEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getData(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * idstr is sent as a single value. BaseStringResponse's code is joined with an empty string
     * before it reaches the view, which turns whatever type getCode returns into the String that
     * IView takes.
     */
    public void getFollowRecommendLists(String idstr, final String type) {
        addSubscription(iHttpUrl.getFollowRecommendLists(idstr), new BaseSubscriber<BaseStringResponse>() {
            @Override
            public void onNext(BaseStringResponse entity) {
                if ("100".equals(entity.getCode())) {
                    // The concatenation has the same effect as String.valueOf: a numeric 100 would
                    // become "100", and a String code passes through as is.
                    iView.onSuccess(entity.getCode() + "", entity.getRinfo(), entity.getData(), type);
                } else {
                    iView.onFailed(entity.getCode() + "", entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * Same userid/page/pagesize shape as the bill query below, but it parses a FollowMakeEntity
     * and delivers its data.
     */
    public void getFollowUserMake(String userid, String page, String pagesize, final String type) {
        addSubscription(iHttpUrl.getFollowUserMake(userid, page, pagesize), new BaseSubscriber<FollowMakeEntity>() {
            @Override
            public void onNext(FollowMakeEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getData(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * Differs from getFollowUserMake only in its endpoint and reply type. Both deliver getData()
     * on success.
     */
    public void getFollowUserBill(String userid, String page, String pagesize, final String type) {
        addSubscription(iHttpUrl.getFollowUserBill(userid, page, pagesize), new BaseSubscriber<FollowBillEntity>() {
            @Override
            public void onNext(FollowBillEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getData(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * The reply is parsed as ViolationListEntity and only its data field is delivered. Paging
     * values go through as text.
     */
    public void userblacklistapi(String page, String pagesize, final String type) {
        addSubscription(iHttpUrl.userblacklistapi(page, pagesize), new BaseSubscriber<ViolationListEntity>() {
            @Override
            public void onNext(ViolationListEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getData(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 任务推广列表
     *
     * @param userid
     * @param type
     */
    public void getTuiGuanglist(String userid, final String type) {
        // The whole TuiGuangListEntity is the payload, not one field of it, so the view reads the
        // parts it needs itself.
        addSubscription(iHttpUrl.getTuiGuangList(userid), new BaseSubscriber<TuiGuangListEntity>() {
            @Override
            public void onNext(TuiGuangListEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), "entity.getRinfo()", entity, type);
                } else {
                    iView.onFailed(entity.getCode(), "entity.getRinfo()");
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 任务推广新列表
     *
     * @param student_id
     * @param types
     * @param page
     * @param pagesize
     * @param type
     */
    public void getTuiGuanglistnew(String student_id, int types, int page, int pagesize, final String type) {
        // Unlike most list calls, types, page and pagesize are ints and are passed to the request
        // without conversion. The whole TuiGuangListNewEntity is delivered.
        addSubscription(iHttpUrl.getTuiGuangListnew(student_id, types, page, pagesize), new BaseSubscriber<TuiGuangListNewEntity>() {
            @Override
            public void onNext(TuiGuangListNewEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), "entity.getRinfo()", entity, type);
                } else {
                    iView.onFailed(entity.getCode(), "entity.getRinfo()");
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 任务搜索
     *
     * @param userid
     * @param text
     * @param type
     */
    public void getSearchTasklist(String userid, String text, final String type) {
        // Search reuses TaskListEntity and delivers getTask(). The text is forwarded exactly as
        // typed, with no trimming or empty check here.
        addSubscription(iHttpUrl.getSearchTaskList(userid, text), new BaseSubscriber<TaskListEntity>() {
            @Override
            public void onNext(TaskListEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getTask(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取分类下属性
     *
     * @param c_id
     * @param type
     */
    public void getProByCate(String c_id, final String type) {
        // The entire ProByCateEntity goes to the view on success, so whatever properties it holds
        // for the category c_id are read there.
        addSubscription(iHttpUrl.getPropertyByCate(c_id), new BaseSubscriber<ProByCateEntity>() {
            @Override
            public void onNext(ProByCateEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity, type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 任务推荐列表
     *
     * @param userid
     * @param page
     * @param pagesize
     * @param type
     */
    public void getTuijianlist(String userid, String page, String pagesize, final String type) {
        // Recommended tasks are paged by userid, page and pagesize. Success delivers the task list
        // from TaskListEntity.
        addSubscription(iHttpUrl.getTuiJianList(userid, page, pagesize), new BaseSubscriber<TaskListEntity>() {
            @Override
            public void onNext(TaskListEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getTask(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取推广页新功能列表
     *
     * @param userid
     * @param page
     * @param pagesize
     * @param type
     */
    public void getNewlist(String userid, String page, String pagesize, final String type) {
        // Success delivers getMessage() from NewEntity, not a task list, even though the method is
        // called from list-style screens.
        addSubscription(iHttpUrl.getNewList(page, pagesize), new BaseSubscriber<NewEntity>() {
            @Override
            public void onNext(NewEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getMessage(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 视频领取
     *
     * @param user_id
     * @param deviceno
     * @param time
     * @param sign
     * @param type
     */
    public void getVideoReception(String user_id, String deviceno, String time, String sign, final String type) {
        // time and sign are supplied by the caller and passed through untouched. Unlike the
        // SignUtil-based methods further down, nothing is signed here. The reply reuses NewEntity
        // and delivers its message.
        addSubscription(iHttpUrl.getVideoReception(user_id, deviceno, time, sign), new BaseSubscriber<NewEntity>() {
            @Override
            public void onNext(NewEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getMessage(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 限时领现列表
     *
     * @param page
     * @param pageSize
     * @param sType
     */
    public void taskmaxmoneylistapi(String page, String pageSize, final String sType) {
        // Paged with page and pageSize only. The tag parameter is named sType here, but it plays
        // the same role as type elsewhere.
        addSubscription(iHttpUrl.taskmaxmoneylistapi(page, pageSize), new BaseSubscriber<TaskListEntity>() {
            @Override
            public void onNext(TaskListEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getTask(), sType);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 官方列表
     *
     * @param userid
     * @param page
     * @param pagesize
     * @param type
     */
    public void getGuanfangList(String userid, String page, String pagesize, final String type) {
        // Official task list, paged like the recommend list. getTask() is the payload.
        addSubscription(iHttpUrl.getGuanfangList(userid, page, pagesize), new BaseSubscriber<TaskListEntity>() {
            @Override
            public void onNext(TaskListEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getTask(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 今日单推
     *
     * @param u_id
     * @param c_id
     * @param page
     * @param pagesize
     * @param type
     */
    public void getJinRiList(String u_id, String c_id, String page, String pagesize, final String type) {
        // Four query values, u_id, c_id, page and pagesize, are sent in that order. The task list
        // is delivered on success.
        addSubscription(iHttpUrl.getJinRiList(u_id, c_id, page, pagesize), new BaseSubscriber<TaskListEntity>() {
            @Override
            public void onNext(TaskListEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getTask(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 发布任务
     *
     * @param u_id
     * @param c_id
     * @param taskname
     * @param money
     * @param number
     * @param istop
     * @param text
     * @param image
     * @param type
     */
    public void pushTask(String u_id, int c_id, String taskname, double money, int number
            , boolean istop, String text, String image, final String type) {
        // istop is turned into "1" or "0" because the request takes that field as text, so true
        // sends "1". On success rinfo is passed both as the message and as the payload, because
        // BaseEntity is not delivered itself.
        addSubscription(iHttpUrl.pushTask(u_id, c_id, taskname, money, number, istop ? "1" : "0", text, image), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getRinfo(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 发布任务
     *
     * @param u_id
     * @param c_id
     * @param taskname
     * @param money
     * @param number
     * @param istop
     * @param text
     * @param opentype
     * @param openurl
     * @param step
     * @param type
     */
    public void pushTask2(String u_id, int c_id, String taskname, double money, int number
            , boolean istop, String text, String opentype, String openurl, String step, final String type) {
        // Same "1"/"0" conversion of istop as pushTask. opentype, openurl and step take the place
        // of the image argument.
        addSubscription(iHttpUrl.pushTask2(u_id, c_id, taskname, money, number, istop ? "1" : "0", text, opentype, openurl, step), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getRinfo(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 发布任务
     *
     * @param t_id
     * @param u_id
     * @param c_id
     * @param taskname
     * @param money
     * @param number
     * @param istop
     * @param text
     * @param opentype
     * @param openurl
     * @param step
     * @param type
     */
    public void pushTask3(String t_id, String u_id, int c_id, String taskname, double money, int number
            , boolean istop, String text, String opentype, String openurl, String step, final String type) {
        // Identical to pushTask2 except that t_id is placed first, ahead of all the shared fields.
        addSubscription(iHttpUrl.pushTask3(t_id, u_id, c_id, taskname, money, number, istop ? "1" : "0", text, opentype, openurl, step), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getRinfo(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 发布任务最新方法
     *
     * @param u_id          发布人id
     * @param c_id
     * @param taskname
     * @param title
     * @param money
     * @param number
     * @param text          任务文案
     * @param istop
     * @param opentype
     * @param openurl
     * @param step          任务步骤
     * @param isinfo
     * @param isrepeat
     * @param limittime_id1
     * @param limittime_id2
     * @param limittime_id3
     * @param topNumber
     * @param infoMsg
     * @param isTk
     * @param sign          签名
     * @param type
     */
    public void pushTaskLast(String u_id, int c_id, String taskname, String title, double money, int number,
                             String text, boolean istop, String opentype, String openurl, String step, boolean isinfo, String isrepeat,
                             String limittime_id1, String limittime_id2, String limittime_id3, String topNumber, String infoMsg,
                             String isTk, String sign, final String type) {
        // Only istop and isinfo are booleans converted to "1"/"0". isrepeat and isTk are already
        // strings and pass through unchanged, as do the three limittime ids, topNumber, infoMsg
        // and the caller-made sign. Many neighbouring arguments are Strings, so a swap in this
        // list would still compile; keep the order in step with iHttpUrl.pushTaskLast.
        addSubscription(iHttpUrl.pushTaskLast(u_id, c_id, taskname, title, money, number, text, istop ? "1" : "0",
                opentype, openurl, step, isinfo ? "1" : "0", isrepeat, limittime_id1, limittime_id2, limittime_id3,
                topNumber, infoMsg, isTk, sign), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                // As in the other BaseEntity actions, success hands rinfo to the view twice, as
                // the message and as the payload.
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getRinfo(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 修改任务最新方法
     *
     * @param t_id          修改任务时传 t_id
     * @param u_id          发布人id
     * @param c_id
     * @param taskname
     * @param title
     * @param money
     * @param number
     * @param text          任务文案
     * @param istop
     * @param opentype
     * @param openurl
     * @param step          任务步骤
     * @param isinfo
     * @param isrepeat
     * @param limittime_id1
     * @param limittime_id2
     * @param limittime_id3
     * @param infoMsg
     * @param sign          签名
     * @param type
     */
    public void pushTaskUpdateLast(String t_id, String u_id, int c_id, String taskname, String title, double money, int number, String text,
                                   boolean istop, String opentype, String openurl, String step, boolean isinfo, String isrepeat, String limittime_id1, String limittime_id2, String limittime_id3, String infoMsg,
                                   String sign, final String type) {
        // Calls iHttpUrl.pushTaskUpateLast. Compared with pushTaskLast it adds t_id at the front
        // and leaves out topNumber and isTk, while converting istop and isinfo to "1"/"0" the same
        // way.
        addSubscription(iHttpUrl.pushTaskUpateLast(t_id, u_id, c_id, taskname, title, money, number, text, istop ? "1" : "0", opentype, openurl, step, isinfo ? "1" : "0", isrepeat,
                limittime_id1, limittime_id2, limittime_id3, infoMsg, sign), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getRinfo(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 重新上架任务
     *
     * @param t_id
     * @param u_id
     * @param c_id
     * @param taskname
     * @param title
     * @param text
     * @param opentype
     * @param openurl
     * @param step
     * @param isinfo
     * @param isrepeat
     * @param limittime_id1
     * @param limittime_id2
     * @param limittime_id3
     * @param infoMsg
     * @param sign
     * @param type
     */
    public void taskonlineeditapi(String t_id, String u_id, int c_id, String taskname, String title, String text,
                                  String opentype, String openurl, String step, boolean isinfo, String isrepeat, String limittime_id1,
                                  String limittime_id2, String limittime_id3, String infoMsg, String sign, final String type) {
        // Relisting sends no money, number or istop, so isinfo is the only boolean converted to
        // "1" or "0". The remaining fields, sign included, are the caller's strings.
        addSubscription(iHttpUrl.taskonlineeditapi(t_id, u_id, c_id, taskname, title, text, opentype, openurl, step, isinfo ? "1" : "0",
                isrepeat, limittime_id1, limittime_id2, limittime_id3, infoMsg, sign), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getRinfo(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 我的接单
     *
     * @param u_id
     * @param status
     * @param type
     */
    public void getMyTask(String u_id, String status, final String type, int page, int pagesize) {
        // Parameter order differs from the request: the tag type comes before page and pagesize
        // here, while the request takes u_id, status, page, pagesize. The whole MyTaskEntity is
        // delivered.
        addSubscription(iHttpUrl.getMyTask(u_id, status, page, pagesize), new BaseSubscriber<MyTaskEntity>() {
            @Override
            public void onNext(MyTaskEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity, type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 我的发布
     *
     * @param u_id
     * @param status
     * @param type
     */
    public void getMyPush(String u_id, String status, String page, String pageSize, final String type) {
        // Paging values are text here, unlike getMyTask's ints. Success delivers getTask() from
        // MyPushEntity.
        addSubscription(iHttpUrl.getMyPush(u_id, status, page, pageSize), new BaseSubscriber<MyPushEntity>() {
            @Override
            public void onNext(MyPushEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getTask(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 我的发布退款
     *
     * @param t_id
     * @param type
     */
    public void tuikuan(String t_id, final String type) {
        // Sends only the task id. As with the other task actions built on BaseEntity, rinfo
        // doubles as the payload.
        addSubscription(iHttpUrl.tuikuan(t_id), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getRinfo(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 我的发布加票
     *
     * @param t_id
     * @param type
     */
    public void jiapiao(String t_id, String number, final String type) {
        // number is forwarded as text, unchanged, together with the task id, and success again
        // delivers rinfo.
        addSubscription(iHttpUrl.jiapiao(t_id, number), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getRinfo(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 我的发布上架
     *
     * @param t_id
     * @param type
     */
    public void up(String t_id, final String type) {
        // up and down call different endpoints but are otherwise identical. Both report rinfo so
        // the view can show the server's text.
        addSubscription(iHttpUrl.up(t_id), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getRinfo(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 我的发布下架
     *
     * @param t_id
     * @param type
     */
    public void down(String t_id, final String type) {
        // Mirror of up for taking a task down: the same single t_id argument and the same handling
        // of the reply.
        addSubscription(iHttpUrl.down(t_id), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getRinfo(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 任务置顶
     *
     * @param t_id
     * @param type
     */
    public void top(String t_id, String number, final String type) {
        // Sends the task id and a number string. Success and failure are handled exactly as in the
        // other BaseEntity task actions.
        addSubscription(iHttpUrl.top(t_id, number), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getRinfo(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 我的发布文件下载链接
     *
     * @param t_id
     * @param type
     */
    public void showUrl(String t_id, final String type) {
        // No code check happens here. Any reply that reaches onNext is reported as success with a
        // fixed "100"/"success" pair, and whatever getFileurl returns, null included, is the
        // payload.
        addSubscription(iHttpUrl.showUrl(t_id), new BaseSubscriber<DownloadUrlEntity>() {
            @Override
            public void onNext(DownloadUrlEntity entity) {
                iView.onSuccess("100", "success", entity.getFileurl(), type);
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 生成“任务订单考核材料”
     *
     * @param t_id
     * @param type
     */
    public void createordersubmitfileapi(String t_id, final String type) {
        // v2 BaseResponse holds the code as a number, so it is compared with 100 and turned back
        // into text with String.valueOf for the view. Success carries null as the payload, so the
        // view can act only on the tag and the message.
        addSubscription(iHttpUrl.createordersubmitfileapi(t_id), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), null, type);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * “任务订单考核材料”下载方法
     *
     * @param t_id
     * @param type
     */
    public void downloadordersubmitfileapi(String t_id, final String type) {
        // The subscriber is declared for BaseResponse<String>, but onNext takes the raw
        // BaseResponse. getData() is therefore typed as Object here and is handed on as the
        // payload without a cast.
        addSubscription(iHttpUrl.downloadordersubmitfileapi(t_id), new BaseSubscriber<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), type);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 任务详情
     *
     * @param t_id
     * @param type
     */
    public void getMyPushDetail(String t_id, final String type) {
        // The whole MyPushDetailEntity is delivered for the given task id. No field of it is
        // picked out here.
        addSubscription(iHttpUrl.getMyPushDetail(t_id), new BaseSubscriber<MyPushDetailEntity>() {
            @Override
            public void onNext(MyPushDetailEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity, type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 审核列表
     *
     * @param t_id
     * @param type
     */
    public void getShenHeList(String t_id, String status, int page, int pagesize, final String type) {
        // status and the int paging values go straight into the query, and the whole ShenHeEntity
        // is the payload rather than just a list.
        addSubscription(iHttpUrl.getShenHeList(t_id, status, page, pagesize), new BaseSubscriber<ShenHeEntity>() {
            @Override
            public void onNext(ShenHeEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity, type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 审核详情
     *
     * @param o_id
     * @param type
     */
    public void getShenHeDetail(String o_id, final String type) {
        // Detail lookup by order id o_id. The full ShenHeDetailEntity goes to the view.
        addSubscription(iHttpUrl.getShenHeDetail(o_id), new BaseSubscriber<ShenHeDetailEntity>() {
            @Override
            public void onNext(ShenHeDetailEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity, type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 通过
     *
     * @param type
     */
    public void shenHeYes(String o_id, String u_id,String sign, final String type) {
        // Calls iHttpUrl.shenHeYesNew with the caller-made sign. Unlike the task actions above,
        // the BaseEntity itself is the payload here, not its rinfo.
        addSubscription(iHttpUrl.shenHeYesNew(o_id, u_id,sign), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity, type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 驳回
     *
     * @param type
     */
    public void shenHeNo(String o_id, String yuanyin, String falsepic, final String type) {
        // The reason text yuanyin and falsepic are forwarded as they are given. The whole
        // BaseEntity is delivered on success.
        addSubscription(iHttpUrl.shenHeNo(o_id, yuanyin, falsepic), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity, type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 投诉
     *
     * @param type
     */
    public void tousu(String o_id, String yuanyin, String picstr, final String type) {
        // Same argument shape as shenHeNo, order id, reason and picture string, but sent to the
        // complaint endpoint.
        addSubscription(iHttpUrl.tousu(o_id, yuanyin, picstr), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity, type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 平台介入
     *
     * @param type
     */
    public void appealaddapi(String u_id, String o_id, String yuanyin, String picstr, final String type) {
        // u_id comes before o_id here, the reverse of the review calls. The reason and picture
        // string follow unchanged.
        addSubscription(iHttpUrl.appealaddapi(u_id, o_id, yuanyin, picstr), new BaseSubscriber<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity, type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 首页推广排行榜   周榜 月榜
     *
     * @param mouth
     * @param stype
     */
    public void getPushList(final String mouth, final String stype, final String type) {
        // mouth picks the endpoint path. "0" selects renwu/taskweekrankapi, and any other value,
        // null included, selects renwu/commissionmonthrankapi; for example, mouth "1" queries the
        // month path. The empty starting value is always replaced before use.
        String path = "";
        if ("0".equals(mouth)) {
            path = "renwu/taskweekrankapi";
        } else {
            path = "renwu/commissionmonthrankapi";
        }
        // The chosen path is itself an argument of getPushListNew, so one request method serves
        // both rankings. stype goes along as the second value.
        addSubscription(iHttpUrl.getPushListNew(path, stype), new BaseSubscriber<TaskMoneyEntity>() {
            @Override
            public void onNext(TaskMoneyEntity entity) {
                if ("100".equals(entity.getCode())) {
                    // The same test on mouth chooses which list of TaskMoneyEntity to read, so the
                    // payload always matches the path chosen above. This is why mouth is declared
                    // final: the subscriber reads it later.
                    iView.onSuccess(entity.getCode(), entity.getRinfo(),  "0".equals(mouth) ? entity.getTaskweekrank() : entity.getCommissionmonthrank(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取排行榜 的接口
     *
     * @param stype
     * @param type
     */
    public void getOrderList(String stype, final String type) {
        // Only the weekly order ranking, getOrderweekrank(), is delivered, whatever stype was
        // sent.
        addSubscription(iHttpUrl.getOrderListNew(stype), new BaseSubscriber<OrderMoneyEntity>() {
            @Override
            public void onNext(OrderMoneyEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getOrderweekrank(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 推广人佣金月榜 首页
     *
     * @param type
     * @param stype
     */
    public void getCommissionMonthRankForIndexApi(String type, final String stype) {
        // Here type is the request value and stype is the tag returned to the view, the reverse of
        // the naming in most other methods.
        addSubscription(iHttpUrl.getCommissionMonthRankApi(type), new BaseSubscriber<BaseRankResp<List<CommissionMonthRank>, RankSelf>>() {
            @Override
            public void onNext(BaseRankResp<List<CommissionMonthRank>, RankSelf> response) {
                if (response.getCode() == 100) {
                    // The ranking list and the caller's own entry arrive in separate fields, so
                    // both are packed into a raw HashMap under "data" and "person". The view must
                    // read them back by those exact keys and cast them to
                    // List<CommissionMonthRank> and RankSelf.
                    Map map = new HashMap();
                    map.put("data", response.getData());
                    map.put("person", response.getPerson());
                    iView.onSuccess(String.valueOf(response.getCode()),response.getRinfo(), map, stype);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()),response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 邀新月榜 首页
     *
     * @param mouth
     * @param stype
     * @param type
     */
    public void getInviteList(String mouth, final String stype, final String type) {
        // stype is sent as the request value and type is the tag. The typed List<InviteMonthRank>
        // from getData() is the payload.
        addSubscription(iHttpUrl.getInviteMonthRankApi(stype), new BaseSubscriber<BaseResponse<List<InviteMonthRank>>>() {
            @Override
            public void onNext(BaseResponse<List<InviteMonthRank>> response) {
                if (response.getCode() == 100) {
                    iView.onSuccess(String.valueOf(response.getCode()),response.getRinfo(), response.getData(), type);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }


    /**
     * 审核投诉
     *
     * @param o_id
     * @param type
     */
    public void appealinfo(String o_id, final String type) {
        // Only getAppeal() from TuosuInfo is delivered for the given order id.
        addSubscription(iHttpUrl.getAppealinfo(o_id), new BaseSubscriber<TuosuInfo>() {
            @Override
            public void onNext(TuosuInfo entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getAppeal(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取公益总金额接口：参数：无
     *
     * @param sType
     */
    public void publicWelfareTotalMoney(final String sType) {
        // No arguments are sent. The MoneyCount held in getData() is the payload when the code is
        // 100.
        addSubscription(iHttpUrl.gongyiSeeApi(), new BaseSubscriber<BaseResponse<MoneyCount>>() {
            @Override
            public void onNext(BaseResponse<MoneyCount> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取列表接口
     *
     * @param type
     * @param page
     * @param pageSize
     * @param sType
     */
    public void publicWelfareRecordApi(int type, int page, int pageSize, final String sType) {
        // type, page and pageSize are ints forwarded as is. The list of FundingDetail records is
        // the payload.
        addSubscription(iHttpUrl.gongyirecordapi(type, page, pageSize), new BaseSubscriber<BaseResponse<List<FundingDetail>>>() {
            @Override
            public void onNext(BaseResponse<List<FundingDetail>> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取申请详情接口
     *
     * @param type
     * @param page
     * @param pageSize
     * @param sType
     */
    public void publicWelfareApplyDetail(String type, int page, int pageSize, final String sType) {
        // type is a String here, unlike publicWelfareRecordApi's int. onNext takes the raw
        // BaseResponse, so the data reaches the view as an untyped Object.
        addSubscription(iHttpUrl.gongyiapplyapi(type, page, pageSize), new BaseSubscriber<BaseResponse<List<ApplyDetail>>>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 提交申请接口
     *
     * @param name
     * @param idcard
     * @param mobile
     * @param father
     * @param teacher
     * @param community
     * @param friend
     * @param description
     * @param picjson
     * @param sType
     */
    public void helpApply(String name, String idcard, String mobile, String father, String teacher, String community,
                          String friend, String description, String picjson, final String sType) {
        // The nine application fields are forwarded without any checking or signing, in the order
        // the request declares them.
        addSubscription(iHttpUrl.gongyiapplyaddapi(name, idcard, mobile, father, teacher, community,
                friend, description, picjson), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // Both 100 and 200 count as success here, the only place where two codes are
                // accepted. The code actually received is passed on, so the view can still tell
                // the two apart.
                if (100 == response.getCode() || 200 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取早起打卡信息
     *
     * @param sType
     */
    public void dakatzapi(final String sType) {
        // Parameterless fetch. The EarlyUpSign held in the reply's data is delivered.
        addSubscription(iHttpUrl.dakatzapi(), new BaseSubscriber<BaseResponse<EarlyUpSign>>() {
            @Override
            public void onNext(BaseResponse<EarlyUpSign> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 打卡获取生效挑战记录
     *
     * @param page
     * @param pageSize
     * @param sType
     */
    public void dakarecordlistapi(int page, int pageSize, final String sType) {
        // Paged list whose payload is the List<RecentChallenge> from getData().
        addSubscription(iHttpUrl.dakarecordlistapi(page, pageSize), new BaseSubscriber<BaseResponse<List<RecentChallenge>>>() {
            @Override
            public void onNext(BaseResponse<List<RecentChallenge>> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 打卡首页数据接口
     *
     * @param sType
     */
    public void dakalistapi(final String sType) {
        // Parameterless fetch. The MyChallenge object in data is the payload.
        addSubscription(iHttpUrl.dakalistapi(), new BaseSubscriber<BaseResponse<MyChallenge>>() {
            @Override
            public void onNext(BaseResponse<MyChallenge> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 打卡收益列表接口
     *
     * @param type
     * @param page
     * @param pageSize
     * @param sType
     */
    public void dakamoneylistapi(int type, int page, int pageSize, final String sType) {
        // type selects the record kind on the server side, and the List<MyIncomeRecord> is
        // delivered. The extra blank line before the closing brace changes nothing.
        addSubscription(iHttpUrl.dakamoneylistapi(type, page, pageSize), new BaseSubscriber<BaseResponse<List<MyIncomeRecord>>>() {
            @Override
            public void onNext(BaseResponse<List<MyIncomeRecord>> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });

    }

    /**
     * 参加挑战接口
     *
     * @param type
     * @param money
     * @param sType
     */
    public void dakaaddapi(int type, String money, final String sType) {
        // Success hands the whole BaseResponse to the view instead of its data, so the view reads
        // any fields itself.
        addSubscription(iHttpUrl.dakaaddapi(type, money), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * No code check: any non-null WXEntity is reported as success with a fixed "100"/"success" and
     * the entity as the payload. A null reply gives "500"/"failed".
     */
    public void dakaaddapiWx(int type, String money, final String sType) {
        addSubscription(iHttpUrl.dakaaddapiWx(type, money), new BaseSubscriber<WXEntity>() {
            @Override
            public void onNext(WXEntity response) {
                if (response != null) {
                    iView.onSuccess("100", "success", response, sType);
                } else {
                    iView.onFailed("500", "failed");
                }
            }
            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 参加挑战（支付宝支付）
     *
     * @param type
     * @param money
     * @param sType
     */
    public void dakaaddapiZfb(int type, String money, final String sType) {
        // Same handling as dakaaddapiWx, with ZFBEntity as the reply type. Non-null means success
        // with fixed "100"/"success", and null means "500"/"failed".
        addSubscription(iHttpUrl.dakaaddapiZfb(type, money), new BaseSubscriber<ZFBEntity>() {
            @Override
            public void onNext(ZFBEntity response) {
                if (response != null) {

                    iView.onSuccess("100", "success", response, sType);
                } else {
                    iView.onFailed("500", "failed");
                }
            }
            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });

    }
    /**
     * 立即打卡接口
     *
     * @param sType
     */
    public void dakaapi(final String sType) {
        // Every parsed reply goes to onSuccess. Code 100 carries the response as the payload,
        // while any other code carries null along with the real code and rinfo. The view must
        // therefore check the code itself rather than wait for onFailed on a non-100 reply.
        addSubscription(iHttpUrl.dakaapi(), new BaseSubscriber<BaseResponse>() {

            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), null, sType);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 更换绑定手机号
     *
     * @param oldmobile  原手机号（用户原手机号码）
     * @param oldmsgcode 原手机验证码
     * @param mobile     新手机号码
     * @param msgCode    新手机验证码
     * @param sType
     */
    public void changeMobile(final String oldmobile, String oldmsgcode, String mobile, String msgCode, final String sType) {
        // Sends the old number and its code, then the new number and its code, in that order. The
        // whole BaseResponse is the payload on success.
        addSubscription(iHttpUrl.changeMobile(oldmobile, oldmsgcode, mobile, msgCode), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 绑定手机号
     *
     * @param mobile  手机号
     * @param msgCode 验证码
     * @param sType
     */
    public void BindMobile(String mobile, String msgCode, final String sType) {
        // Two-field binding request, mobile then msgCode. The whole response is delivered on
        // success.
        addSubscription(iHttpUrl.BindMobile(mobile, msgCode), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 更新信息
     *
     * @param realname 真实姓名
     * @param idcard   身份证号码
     * @param sType
     */
    public void BindInformation(String realname, String idcard, final String sType) {
        // Builds a JSON body instead of form fields: realname and idcard are stored under "name"
        // and "idNumber". For example, "A" and "1" serialize to {"name":"A","idNumber":"1"}, with
        // the key order following the HashMap.
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("name", realname);
        bodyParams.put("idNumber", idcard);
        Map<String, String> stringMap = new HashMap<>();
        String sign = SignUtil.generateSignature(stringMap, "SIGN_KEY_PLACEHOLDER");
        Gson gson = new Gson();
        String json = gson.toJson(bodyParams);
        // The body is labelled application/json with UTF-8, and RequestBody.create(mediaType,
        // String) from okhttp3 wraps the Gson output.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        // The sign travels as its own argument next to the JSON body rather than inside it.
        addSubscription(iHttpUrl.BindInformation(sign, requestBody), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 绑定支付宝
     *
     * @param alipayaccount 支付宝账号
     * @param realname      真实姓名
     * @param idcard        身份证号码
     * @param sType
     */
    public void BindZhiFuBao(String alipayaccount, String realname, String idcard, final String sType) {
        // The account, name and id number are forwarded in that order. The full response is the
        // payload on success.
        addSubscription(iHttpUrl.BindZhiFuBao(alipayaccount, realname, idcard), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 注销账号
     *
     * @param oldmsgcode
     * @param sType
     */
    public void accountlogo(String oldmsgcode, final String sType) {
        // CancellationEntity's code is compared as text. String.valueOf then leaves it unchanged
        // before it reaches the view.
        addSubscription(iHttpUrl.accountlogo(oldmsgcode), new BaseSubscriber<CancellationEntity>() {
            @Override
            public void onNext(CancellationEntity response) {
                if ("100".equals(response.getCode())) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 判断描述是否为敏感词接口
     *
     * @param word  检测内容
     * @param sType
     */
    public void keywordapi(String word, final String sType) {
        // The payload is the Boolean from getData(). What true or false means is decided by the
        // view.
        addSubscription(iHttpUrl.taskkeyword(word), new BaseSubscriber<BaseResponse<Boolean>>() {
            @Override
            public void onNext(BaseResponse<Boolean> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 优质任务接口
     *
     * @param page
     * @param size
     * @param sType
     */
    public void newapirecommtaskapi(int page, int size, final String sType) {
        // The signature is computed over the same two values that are sent, keyed "page" and
        // "size" as decimal text; page 1 and size 10 sign {page=1, size=10}. Adding a request
        // argument without also putting it into this map leaves it out of the signature.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.newapirecommtaskapi(page, size, sign), new BaseSubscriber<BaseResponse<List<RecommendTask>>>() {
            @Override
            public void onNext(BaseResponse<List<RecommendTask>> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });

    }

    /**
     * 判断用户是否有进行收稿的权限
     *
     * @param taskPrice
     * @param sType
     */
    public void usercaninformapi(String taskPrice, final String sType) {
        // taskPrice is signed under its own name and sent as text. The Boolean data is the
        // payload.
        Map<String, String> params = new HashMap<>();
        params.put("taskPrice", taskPrice);
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.usercaninformapi(taskPrice, sign), new BaseSubscriber<BaseResponse<Boolean>>() {
            @Override
            public void onNext(BaseResponse<Boolean> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    public void newapiviptask() {
        Map<String, String> params = new HashMap<>();
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");


    }

    /**
     * 保存邀稿信息
     *
     * @param tId
     * @param type
     * @param info
     * @param sType
     */
    public void saveinformapi(String tId, String type, String info, final String sType) {
        // All three values are signed under the keys "tId", "type" and "info", and the same three
        // are sent next to the sign. Note that type here is a request value, while sType is the
        // tag.
        Map<String, String> params = new HashMap<>();
        params.put("tId", tId);
        params.put("type", type);
        params.put("info", info);
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.saveinformapi(tId, type, info, sign), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 获得游戏中心开关
     *
     * @param sType
     */
    public void djswitchapi(final String sType) {
        // No request values are sent, so the signature is generated from a fresh empty map. The
        // List<GameCenter> is delivered.
        String sign = SignUtil.generateSignature(new HashMap<>(), "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.djswitchapi(sign), new BaseSubscriber<BaseResponse<List<GameCenter>>>() {
            @Override
            public void onNext(BaseResponse<List<GameCenter>> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 开启自动刷新
     */
    public void createAutoRefreshApi(String tId, String interval, String number, final String sType) {
        // The map key is "tid" in lowercase, while the Java parameter is tId; the key spelling,
        // not the variable name, is what gets signed. interval and number are signed and sent as
        // text.
        Map<String, String> params = new HashMap<>();
        params.put("tid", tId);
        params.put("interval", interval);
        params.put("number", number);
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.createAutoRefreshApi(tId, interval, number, sign), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 单个任务刷新
     *
     * @param tId
     * @param sType
     */
    public void createSingleRefreshApi(String tId, final String sType) {
        // Signs the single value under "tid", the same key the other refresh calls use. The data
        // of the reply is the payload.
        Map<String, String> params = new HashMap<>();
        params.put("tid", tId);
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.createSingleRefreshApi(tId, sign), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取刷新任务信息
     *
     * @param tId   任务id
     * @param sType
     */
    public void getTaskRefreshDetailsApi(String tId, final String sType) {
        // Same "tid"-only signature as the single refresh. The TaskRefreshDetail in data is
        // delivered.
        Map<String, String> params = new HashMap<>();
        params.put("tid", tId);
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.getTaskRefreshDetailsApi(tId, sign), new BaseSubscriber<BaseResponse<TaskRefreshDetail>>() {
            @Override
            public void onNext(BaseResponse<TaskRefreshDetail> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 取消自动刷新
     *
     * @param tId   任务id
     * @param sType
     */
    public void cancelAutoRefreshApi(String tId, final String sType) {
        // The counterpart of createAutoRefreshApi, but only the task id is signed and sent.
        Map<String, String> params = new HashMap<>();
        params.put("tid", tId);
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.cancelAutoRefreshApi(tId, sign), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 金额排名靠前的用户信息
     *
     * @param cId   任务领域id
     * @param top
     * @param topNum
     * @param sType
     */
    public void membertopmoneyapi(int cId, int top, int topNum, final String sType) {
        // topNum is signed under the key "topnumber", not "topNum". All three ints become text for
        // the map but are sent as ints to the request; for example, cId 3, top 1 and topNum 5 sign
        // {cId=3, top=1, topnumber=5}.
        Map<String, String> params = new HashMap<>();
        params.put("cId", String.valueOf(cId));
        params.put("top", String.valueOf(top));
        params.put("topnumber", String.valueOf(topNum));
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.membertopmoneyapi(cId, top, topNum, sign), new BaseSubscriber<BaseResponse<MemberTop>>() {
            @Override
            public void onNext(BaseResponse<MemberTop> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 点击投诉以后个性化文案接口
     *
     * @param sType
     */
    public void appealbyuserbtnapi(final String sType) {
        // The user id is not a parameter. It is read from SPUtils under "userid" at call time, so
        // the request uses whatever id is stored at that moment.
        String u_id = SPUtils.getInstance().getString("userid");
        addSubscription(iHttpUrl.appealbyuserbtnapi(u_id), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 我的申诉点击以后个性化文案接口
     *
     * @param sType
     */
    public void appealbytaskbtnapi(final String sType) {
        // Same stored-userid lookup as appealbyuserbtnapi, sent to the task-side endpoint. The
        // data is delivered as the payload.
        String u_id = SPUtils.getInstance().getString("userid");
        addSubscription(iHttpUrl.appealbytaskbtnapi(u_id), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * oidstr is signed and sent as one value. The data of the reply is the payload on success.
     */
    public void orderalltrueapi(String oidstr, final String sType) {
        Map<String, String> params = new HashMap<>();
        params.put("oidstr", oidstr);
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.orderalltrueapi(oidstr, sign), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * No signature is computed. id and flag are forwarded as given.
     */
    public void followUser(String id, String flag, final String sType) {
        addSubscription(iHttpUrl.followUser(id, flag), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * followUserCancel and followCancel take the same single id and differ only in the endpoint
     * they call.
     */
    public void followUserCancel(String id, final String sType) {
        addSubscription(iHttpUrl.followUserCancel(id), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * Unsigned single-id call whose reply handling is identical to followUserCancel.
     */
    public void followCancel(String id, final String sType) {
        addSubscription(iHttpUrl.followCancel(id), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 任务效果排行榜接口
     *
     * @param type     周月榜类型
     * @param page
     * @param pagesize
     * @param sType
     */
    public void dayrankapi(String type, int page, int pagesize, final String sType) {
        // page and pagesize are turned into text once for the signature map and again for the
        // request, so both carry the same decimal form; page 2 becomes "2" in each.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.dayrankapi(type, String.valueOf(page), String.valueOf(pagesize), sign), new BaseSubscriber<BaseResponse<List<DayRank>>>() {
            @Override
            public void onNext(BaseResponse<List<DayRank>> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 任务排行榜接口
     *
     * @param u_id     发布人id
     * @param page
     * @param pagesize
     * @param sType
     */
    public void dayranktaskapi(String u_id, int page, int pagesize, final String sType) {
        // u_id is signed under the key "u_id" together with the two paging values. The
        // List<TopTask> is the payload.
        Map<String, String> params = new HashMap<>();
        params.put("u_id", u_id);
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.dayranktaskapi(u_id, String.valueOf(page), String.valueOf(pagesize), sign), new BaseSubscriber<BaseResponse<List<TopTask>>>() {
            @Override
            public void onNext(BaseResponse<List<TopTask>> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取验证码图片
     *
     * @param mobile
     * @param sType
     */
    public void getVCodeapi(String mobile, final String sType) {
        // Signs only the mobile number. The String held in data is delivered to the view.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.getVCodeapi(mobile, sign), new BaseSubscriber<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 验证码校验接口
     *
     * @param mobile
     * @param vcode
     * @param key
     * @param sType
     */
    public void getSmscodeapi(String mobile, String vcode, String key, final String sType) {
        // The signature covers mobile and vcode only. key is left out of the map and is used
        // instead to derive authKey.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("vcode", vcode);
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        // authKey comes from SignUtil.MD5 applied to the mobile number with key appended; for
        // mobile "123" and key "ab" the input is "123ab". It is sent after the sign.
        String authKey = SignUtil.MD5(mobile + key);
        addSubscription(iHttpUrl.getSmscodeapi(mobile, vcode, sign, authKey), new BaseSubscriber<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取当前活动
     * @param sType
     */
    public void getNowActivityApi(final String sType) {
        // Parameterless, so an empty map is signed. The NowActivity in data is the payload.
        String sign = SignUtil.generateSignature(new HashMap<>(), "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.getNowActivityApi(sign), new BaseSubscriber<BaseResponse<NowActivity>>() {
            @Override
            public void onNext(BaseResponse<NowActivity> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * The code is compared with response.getCode().equals("100"), so this path needs
     * ShowtypeEntity to carry a non-null code. getType() is the payload.
     */
    public void getDisplayApi(final String sType) {
        String sign = SignUtil.generateSignature(new HashMap<>(), "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.getDisplayApi(sign), new BaseSubscriber<ShowtypeEntity>() {
            @Override
            public void onNext(ShowtypeEntity response) {
                if (response.getCode().equals("100")) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getType(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * No signature is built here. The data field is delivered on success.
     */
    public void sharesuccessfulapi( final String sType) {

        addSubscription(iHttpUrl.sharesuccessfulapi(""), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }
    /**
     * The same equals check on the code as getDisplayApi. The whole RedBagDetailEntity is
     * delivered.
     */
    public void redbagdetailapi(final String sType) {

        addSubscription(iHttpUrl.redbagdetailapi(""), new BaseSubscriber<RedBagDetailEntity>() {
            @Override
            public void onNext(RedBagDetailEntity response) {
                if (response.getCode().equals("100")) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }
    /**
     * Mirror of redbagdetailapi for ReceiveHBEntity. It also needs a non-null code and hands over
     * the whole entity.
     */
    public void redbagreceiveapi(final String sType) {

        addSubscription(iHttpUrl.redbagreceiveapi(""), new BaseSubscriber<ReceiveHBEntity>() {
            @Override
            public void onNext(ReceiveHBEntity response) {
                if (response.getCode().equals("100")) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }
    /**
     * 微信登录后绑定手机号的接口
     * @param sType
     */

    public void wxbindMobile(String devicecode, int qudao,String uid, String mobile, String code, String passwd, final String sType) {
        // Six values are signed. qudao is an int that becomes text for the map but is sent as an
        // int, and passwd is signed along with the rest.
        Map<String, String> params = new HashMap<>();
        params.put("devicecode", devicecode);
        params.put("qudao", String.valueOf(qudao));
        params.put("uid", uid);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("passwd", passwd);
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.wxBindMobile(devicecode, qudao, uid,mobile,code,passwd,sign), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getData(), sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取发单排名
     * @param type
     * @param page
     * @param pageSize
     * @param sType
     */
    public void weekrank_fdapi(int type, int page, int pageSize, final String sType) {
        // Signature keys are "type", "page" and "pagesize", with the last one lowercase even
        // though the parameter is pageSize. The whole RankFDEntity is delivered, and a non-null
        // code is needed for the equals check.
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.weekrank_fdapi(type, page, pageSize), new BaseSubscriber<RankFDEntity>() {
            @Override
            public void onNext(RankFDEntity response) {
                if (response.getCode().equals("100")) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }
    /**
     * 获取抢单排名
     * @param type
     * @param page
     * @param pageSize
     * @param sType
     */
    public void weekrank_zdapi(int type, int page, int pageSize, final String sType) {
        // Same parameters, map and reply type as weekrank_fdapi. Only the endpoint called differs.
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.weekrank_zdapi(type, page, pageSize), new BaseSubscriber<RankFDEntity>() {
            @Override
            public void onNext(RankFDEntity response) {
                if (response.getCode().equals("100")) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }
    /**
     * 获取推广者排名
     * @param type
     * @param page
     * @param pageSize
     * @param sType
     */
    public void weekrank_tgapi(int type, int page, int pageSize, final String sType) {
        // Third of the four weekrank methods. The code check and payload match the others, and
        // only the endpoint differs.
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.weekrank_tgapi(type, page, pageSize), new BaseSubscriber<RankFDEntity>() {
            @Override
            public void onNext(RankFDEntity response) {
                if (response.getCode().equals("100")) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }
    /**
     * 获取原稿榜排名
     * @param type
     * @param page
     * @param pageSize
     * @param sType
     */
    public void weekrank_yxapi(int type, int page, int pageSize, final String sType) {
        // Last of the four weekrank variants. All of them share RankFDEntity, so sType is what
        // tells the view which ranking arrived.
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.weekrank_yxapi(type, page, pageSize), new BaseSubscriber<RankFDEntity>() {
            @Override
            public void onNext(RankFDEntity response) {
                if (response.getCode().equals("100")) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response, sType);
                } else {
                    iView.onFailed(String.valueOf(response.getCode()), response.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

}
