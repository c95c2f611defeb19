package com.norteren.noobmoney.mvp.presenter;

import android.content.Context;

import com.norteren.noobmoney.entity.BaseEntity;
import com.norteren.noobmoney.entity.CheckNumEntity;
import com.norteren.noobmoney.entity.CheckinEntity;
import com.norteren.noobmoney.entity.InviteListEntity;
import com.norteren.noobmoney.entity.MessageEntity;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.entity.NewTaskListEntity;
import com.norteren.noobmoney.entity.QQGroupEntity;
import com.norteren.noobmoney.entity.RealNameEntity;
import com.norteren.noobmoney.entity.RedrotEntity;
import com.norteren.noobmoney.entity.v2.BaseResponse;
import com.norteren.noobmoney.entity.v2.BaseUserResp;
import com.norteren.noobmoney.entity.v2.DailyCheck;
import com.norteren.noobmoney.entity.v2.NewUserTask;
import com.norteren.noobmoney.entity.v2.Numerology;
import com.norteren.noobmoney.entity.v2.UserInfo;
import com.norteren.noobmoney.entity.v2.WxLoginV3;
import com.norteren.noobmoney.net.BaseSubscriber;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the user's account: balance, profile, check-in, messages, new-user tasks,
 * WeChat login and binding, and withdrawals. Every request ends in exactly one iView callback,
 * onSuccess or onFailed; the caller's type tag is passed back unchanged.
 */
public class UserPresenter extends BasePresenter<IView> {

    public UserPresenter(IView view) {
        super(view);
    }

    /**
     * 余额: the view gets the user part (money, rwmoney, name, idcard).
     */
    public void moneyView(String u_id, final String type) {
        addSubscription(iHttpUrl.moneyView(u_id), new BaseSubscriber<MoneyEntity>() {
            @Override
            public void onNext(MoneyEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getUser(), type);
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
     * 我的邀请列表
     */
    public void userinvitelist(String u_id, final String type) {
        addSubscription(iHttpUrl.userinvitelist(u_id), new BaseSubscriber<InviteListEntity>() {
            @Override
            public void onNext(InviteListEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getUserinvitelist(), type);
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
     * 消息列表
     */
    public void getMessage(String u_id, final String type) {
        addSubscription(iHttpUrl.getMessage(u_id), new BaseSubscriber<MessageEntity>() {
            @Override
            public void onNext(MessageEntity entity) {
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
     * 消息设为已读
     */
    public void setReaded(String u_id, String msg_id, final String type) {
        addSubscription(iHttpUrl.setReaded(u_id, msg_id), new BaseSubscriber<BaseEntity>() {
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
     * 未读消息数 (the badge count as text)
     */
    public void getRedrot(String u_id, final String type) {
        addSubscription(iHttpUrl.getRedrot(u_id), new BaseSubscriber<RedrotEntity>() {
            @Override
            public void onNext(RedrotEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getRedrot(), type);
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
     * 每日签到 counts; the whole entity goes to the view.
     */
    public void getCheckNum(String u_id, final String type) {
        addSubscription(iHttpUrl.getCheckNum(u_id), new BaseSubscriber<CheckNumEntity>() {
            @Override
            public void onNext(CheckNumEntity entity) {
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
     * 签到
     */
    public void checkin(String u_id, final String type) {
        addSubscription(iHttpUrl.checkin(u_id), new BaseSubscriber<CheckinEntity>() {
            @Override
            public void onNext(CheckinEntity entity) {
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
     * 领取签到任务奖励 flag
     */
    public void checkinreceive(String u_id, String flag, final String type) {
        addSubscription(iHttpUrl.checkinreceive(u_id, flag), new BaseSubscriber<BaseEntity>() {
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
     * 新手任务: submit the screenshot(s) image for task flag
     */
    public void newusertaskimage(String u_id, String flag, String image, final String type) {
        addSubscription(iHttpUrl.newusertaskimage(u_id, flag, image), new BaseSubscriber<BaseEntity>() {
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
     * 新手任务 flag finished
     */
    public void newusertasksuccess(String u_id, String flag, final String type) {
        addSubscription(iHttpUrl.newusertasksuccess(u_id, flag), new BaseSubscriber<BaseEntity>() {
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
     * 修改资料, confirmed with the SMS code msgcode
     */
    public void editUserInfo1(String u_id, String nick, String name, String idcard, String alipayaccount, String mobile, String msgcode, final String type) {
        addSubscription(iHttpUrl.editUserInfo1(u_id, nick, name, idcard, alipayaccount, mobile, msgcode), new BaseSubscriber<BaseEntity>() {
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
     * 修改头像: avatar is the path the upload returned
     */
    public void editUserInfo2(String u_id, String avatar, final String type) {
        addSubscription(iHttpUrl.editUserInfo2(u_id, avatar), new BaseSubscriber<BaseEntity>() {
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
     * 设置支付宝账号: the fields are sent as the map holds them
     */
    public void editUserinfoForAlipayAccount(Map<String, Object> params, final String type) {
        addSubscription(iHttpUrl.editUserInfoForAlipayAccount(params), new BaseSubscriber<BaseEntity>() {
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
     * 绑定微信
     */
    public void bindWxnew(String openid, String wxnick, String realname, String idcard, final String type) {
        addSubscription(iHttpUrl.bindWXnew(openid, wxnick, realname, idcard), new BaseSubscriber<BaseEntity>() {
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
     * 绑定微信 for withdrawals
     */
    public void bindWxnewtx(String openid, String wxnick, String realname, String idcard, final String type) {
        addSubscription(iHttpUrl.bindWxnewtx(openid, wxnick, realname, idcard), new BaseSubscriber<BaseEntity>() {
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
     * 提现 of the balance (money) to Alipay: renwu/tixianapi
     */
    public void tixian(String u_id, String money, final String type) {
        addSubscription(iHttpUrl.getTiXian(u_id, money), new BaseSubscriber<BaseEntity>() {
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
     * 提现 of the task balance (rwmoney) to Alipay: renwu/rwtixianapi
     */
    public void rwtixian(String u_id, String money, final String type) {
        addSubscription(iHttpUrl.getrwTiXian(u_id, money), new BaseSubscriber<BaseEntity>() {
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
     * 提现 of the balance (money) to WeChat: renwu/wxtixianapi, the WeChat twin of tixian
     * (ApiStore's names are crossed with its paths, see there).
     */
    public void rwwxtixian(String u_id, String money, final String type) {
        addSubscription(iHttpUrl.getrwWXTiXian(u_id, money), new BaseSubscriber<BaseEntity>() {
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
     * 提现 of the task balance (rwmoney) to WeChat: renwu/rwwxtixianapi, the WeChat twin of
     * rwtixian.
     */
    public void tiwxxian(String u_id, String money, final String type) {
        addSubscription(iHttpUrl.getWXTiXian(u_id, money), new BaseSubscriber<BaseEntity>() {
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
     * QQ群: the key the QQ app joins the group with
     */
    public void getQQGroup(final String type) {
        addSubscription(iHttpUrl.getQQGroup(), new BaseSubscriber<QQGroupEntity>() {
            @Override
            public void onNext(QQGroupEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getQqgroup(), type);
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
     * 实名认证状态: the view gets isreal as an Integer (0: not verified).
     */
    public void realnameistrueapi(String openid, final String type) {
        addSubscription(iHttpUrl.realnameistrueapi(openid), new BaseSubscriber<RealNameEntity>() {
            @Override
            public void onNext(RealNameEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getIsreal(), type);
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
     * 新手任务列表; the whole entity goes to the view (its message is in info).
     */
    public void newusertasklist(String u_id, final String type) {
        addSubscription(iHttpUrl.newusertasklist(u_id), new BaseSubscriber<NewTaskListEntity>() {
            @Override
            public void onNext(NewTaskListEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getInfo(), entity, type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getInfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 看视频奖励: videoType is the kind of video, ischeck whether it was watched to the end; the caller
     * signs the request.
     */
    public void callbackVideo(String u_id, String deviceno, Integer videoType, Integer ischeck, long time, String sign, final String type) {
        addSubscription(iHttpUrl.callbackVideo(u_id, deviceno, videoType, ischeck, time, sign), new BaseSubscriber<BaseEntity>() {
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
     * 用户信息 (v2): the payload is under user.
     */
    public void userinfoapi(final String sType) {
        // The signature is computed over an empty map because the endpoint sends no other fields.
        String sign = SignUtil.generateSignature(new HashMap<>(), "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.userinfoapi(sign), new BaseSubscriber<BaseUserResp<UserInfo>>() {
            @Override
            public void onNext(BaseUserResp<UserInfo> response) {
                if (100 == response.getCode()) {
                    iView.onSuccess(String.valueOf(response.getCode()), response.getRinfo(), response.getUser(), sType);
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
     * 是否已实名: data is the Boolean answer.
     */
    public void isRealName(final String sType) {
        // The signature is computed over an empty map because the endpoint sends no other fields.
        String sign = SignUtil.generateSignature(new HashMap<>(), "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.isRealName(sign), new BaseSubscriber<BaseResponse<Boolean>>() {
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
     * Whether this device may log in with mobile: data is the Boolean answer.
     */
    public void isCanLogin(String mobile, String deviceCode, final String sType) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("deviceCode", deviceCode);
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.isCanLogin(mobile, deviceCode, sign), new BaseSubscriber<BaseResponse<Boolean>>() {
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
     * 每日签到 state (v2)
     */
    public void dailyCheckListApi(final String sType) {
        addSubscription(iHttpUrl.dailyCheckListApi(), new BaseSubscriber<BaseResponse<DailyCheck>>() {
            @Override
            public void onNext(BaseResponse<DailyCheck> response) {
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
     * 领取每日任务奖励 flag (v2); the whole response goes to the view.
     */
    public void dailyCheckReceiveApi(int flag, final String sType) {
        addSubscription(iHttpUrl.dailyCheckReceiveApi(flag), new BaseSubscriber<BaseResponse>() {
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
     * 今日运势
     */
    public void finddestinyapi(final String sType) {
        // The signature is computed over an empty map because the endpoint sends no other fields.
        String sign = SignUtil.generateSignature(new HashMap<>(), "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.finddestinyapi(sign), new BaseSubscriber<BaseResponse<Numerology>>() {
            @Override
            public void onNext(BaseResponse<Numerology> response) {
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
     * 新手任务列表 (v2)
     */
    public void newUserTaskListApi(final String sType) {
        addSubscription(iHttpUrl.newUserTaskListApi(), new BaseSubscriber<BaseResponse<NewUserTask>>() {
            @Override
            public void onNext(BaseResponse<NewUserTask> response) {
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
     * 领取新手任务奖励 flag (v2); the whole response goes to the view.
     */
    public void newusertaskreceive(String flag, final String sType) {
        addSubscription(iHttpUrl.newusertaskreceive(flag), new BaseSubscriber<BaseResponse>() {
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
     * 解除绑定 of account flag ("1" Alipay, "2" WeChat), confirmed with the SMS code msgcode.
     */
    public void bangdingcancelapi(String msgcode, String flag, final String sType) {
        Map<String, String> params = new HashMap<>();
        params.put("msgcode", msgcode);
        params.put("flag", flag);
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.bangdingcancelapi(msgcode, flag, sign), new BaseSubscriber<BaseResponse>() {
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
     * 绑定邀请人 by the inviter's code
     */
    public void referaddapi(String refercode, final String sType) {
        addSubscription(iHttpUrl.referaddapi(refercode), new BaseSubscriber<BaseResponse>() {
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
     * 微信登录 (v3) with the code WeChat handed back; the view gets the WxLoginV3 payload (user,
     * cachekey, isbind). Like the phone login, no invite code or channel ids are sent, moguId is
     * "1" and the device's ip is the one stored as "phoneIp".
     */
    public void wxloginapi(String code, String devicecode, Context context, final String sType) {
        String refercode = "";
        String ipaddress = SPUtils.getInstance().getString("phoneIp", "00.00.00.00");
        String appId = "";
        String channelId = "";
        String moguId = "1";
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("devicecode", devicecode);
        params.put("refercode", refercode);
        params.put("ipaddress", ipaddress);
        params.put("appId", appId);
        params.put("channelId", channelId);
        params.put("moguId", moguId);
        String sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        addSubscription(iHttpUrl.wxloginapi(code, devicecode, refercode, ipaddress, appId, channelId, moguId, sign), new BaseSubscriber<BaseResponse<WxLoginV3>>() {
            @Override
            public void onNext(BaseResponse<WxLoginV3> response) {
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
}
