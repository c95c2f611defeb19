/*
 * Shows a fixed FAQ page and opens a customer service chat on request. initData sets the title,
 * then for each MutilTextView field builds a CollarInfoBean whose first des_ary entry is the
 * numbered question and whose later entries are answer paragraphs, and passes it to that view with
 * setListener. ProblemActivity_ViewBinding fills the view fields and routes taps on the back
 * button and tv_login_zrg to onViewClicked. customerService opens ChatActivity directly when
 * ChatClient reports an earlier login, and otherwise logs in first and opens it from the login
 * callback.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.view.activity.v2.ChatActivity;
import com.norteren.noobmoney.util.MutilTextView;
import com.norteren.noobmoney.util.SPUtils;

public class ProblemActivity extends BaseActivity {


    /**
     * These fields are package-private rather than private so that ProblemActivity_ViewBinding, in
     * the same package, can assign them directly and null them again in unbind.
     */
    ImageView ivBack;
    TextView tvTitle;
    MutilTextView mutil_djdz;
    MutilTextView mutil_txbth;
    MutilTextView mutil_rhxg;
    MutilTextView mutil_rwbgtg;
    MutilTextView mutil_zmjbwgrw;
    MutilTextView mutil_ryhbtszmb;
    MutilTextView mutil_rhxzzxbb;
    MutilTextView mutil_xrhblqsb;
    MutilTextView mutil_wfxgxsrw;
    MutilTextView mutil_rhzjxsrwbg;
    MutilTextView mutil_rxszbtszmb;
    TextView tv_login_zrg;

    @Override
    protected int layoutResID() {
        // The binding class looks up iv_back, tv_title, tv_login_zrg and every mutil_ id in this
        // layout, and any id missing from it makes that required lookup fail.
        return R.layout.activity_problem;
    }


    @Override
    protected void initData() {
        tvTitle.setText("常见问题");

        // Each bean starts with isUnfold false, and the order of the add calls fixes the order of
        // the lines handed to the view: the question first, then one entry per answer paragraph.
        MutilTextView.CollarInfoBean infoBean = new MutilTextView.CollarInfoBean();
        infoBean.isUnfold=false;
        infoBean.des_ary.add("1: 多久到账？");
        infoBean.des_ary.add("提现一般两小时内到账，请耐心等候");
        infoBean.des_ary.add("提现失败一般是提现账号问题，请更换提现账号后发起提现");

        mutil_djdz.setListener(infoBean);
        // A new bean is made for each view instead of reusing the old one, because the previous
        // bean was already given to mutil_djdz and more add calls would append to that same list.
        infoBean = new MutilTextView.CollarInfoBean();
        infoBean.isUnfold=false;
        infoBean.des_ary.add("2: 提现被退回？");
        infoBean.des_ary.add("支付宝：请检查您绑定的支付宝账号是否正确（若支付宝账号填写错误，请及时修改）支付宝实名信息是否与在小白赚钱平台上的实名信息一致（实名不一致请修改一致）\n" +
                "微信：请检查您在小白赚钱平台的实名信息，与您登录的微信号，是否实名信息一致。（注意：平台绑定的实名信息，需要与提现到微信的实名信息一致，才能提现成功）检查微信是否实名或者受限制。");
        infoBean.des_ary.add("提现失败，对应的金额会在2小时内返回账户，请修改为正确的提现信息后，再申请提现。");
        mutil_txbth.setListener(infoBean);

        infoBean = new MutilTextView.CollarInfoBean();
        infoBean.isUnfold=false;
        infoBean.des_ary.add("3: 如何修改支付宝／微信／实名？");
        infoBean.des_ary.add("支付宝/微信/实名信息/三者必须一致才能提现成功，请核实信息一次绑定正确，换绑有收费");
        infoBean.des_ary.add("提现页面可以更改实名信息，下滑可以更换微信支付宝");
        mutil_rhxg.setListener(infoBean);

        // Numbering restarts at 1 here and again for mutil_wfxgxsrw, which splits the questions
        // into groups of three, five and three.
        infoBean = new MutilTextView.CollarInfoBean();
        infoBean.isUnfold=false;
        infoBean.des_ary.add("1: 任务不给通过？");
        infoBean.des_ary.add("按照悬赏任务要求做单并提交验证的信息，根据悬赏主驳回的理由认真核实原因；有疑问可找悬赏主自行沟通，审核失败有2次重新提交的机会，请按照要求进行提交，恶意乱提交者将永久封号处理；切勿轻易举报，一旦举报败诉，则任务无法再次报名和提交");
        mutil_rwbgtg.setListener(infoBean);

        infoBean = new MutilTextView.CollarInfoBean();
        infoBean.isUnfold=false;
        infoBean.des_ary.add("2: 怎么举报违规任务？");
        infoBean.des_ary.add("联系在线客服，可举报一切违法违规行为");
        mutil_zmjbwgrw.setListener(infoBean);

        infoBean = new MutilTextView.CollarInfoBean();
        infoBean.isUnfold=false;
        infoBean.des_ary.add("3: 若用户被投诉怎么办？");
        infoBean.des_ary.add("若用户错误提交信息，联系悬赏主说明原因申请悬赏主撤销举报。");
        infoBean.des_ary.add("若用户多次乱提交被举报则直接封号处理。");
        mutil_ryhbtszmb.setListener(infoBean);

        infoBean = new MutilTextView.CollarInfoBean();
        infoBean.isUnfold=false;
        infoBean.des_ary.add("4: 如何下载最新版本的小白赚钱？");
        infoBean.des_ary.add("搜索官方网站（www.app-site.example   www.app-mirror.example  ）去官网下载最新版本的小白赚钱");
        mutil_rhxzzxbb.setListener(infoBean);

        infoBean = new MutilTextView.CollarInfoBean();
        infoBean.isUnfold=false;
        infoBean.des_ary.add("5: 新人红包领取失败？");
        infoBean.des_ary.add("新人福利第五步领取需要平台实名与您填写绑定的（微信／支付宝）实名一致才可领取成功；如果是此步骤已完成，核实对应信息是否错误，您可以到提现页面进行修改对应信息。\n" +
                "平台限制每日打款次数已达到5次，请明日再领取奖励");
        mutil_xrhblqsb.setListener(infoBean);

        infoBean = new MutilTextView.CollarInfoBean();
        infoBean.isUnfold=false;
        infoBean.des_ary.add("1: 无法修改悬赏任务？");
        infoBean.des_ary.add("接单人任务进行中（报名待提交）或接单人提交等待审核。\n" +
                "审核失败（未超过24小时，若超过24小时接单人无异议／无二次交单，名额即可释放）。\n" +
                "任务存在纠纷：举报维权中名额释放完毕后，才能修改。");
        mutil_wfxgxsrw.setListener(infoBean);

        infoBean = new MutilTextView.CollarInfoBean();
        infoBean.isUnfold=false;
        infoBean.des_ary.add("2: 如何增加悬赏任务曝光？");
        infoBean.des_ary.add("任务曝光权重由任务权重值决定，权重值与下面几点相关：任务道具（置顶、刷新）、任务单价、任务合格率、任务报名成交率、审核通过量、会员等级等");
        mutil_rhzjxsrwbg.setListener(infoBean);

        infoBean = new MutilTextView.CollarInfoBean();
        infoBean.isUnfold=false;
        infoBean.des_ary.add("3: 若悬赏主被投诉怎么办？");
        infoBean.des_ary.add("若悬赏主审核错误，联系用户撤销举报重新提交任务，然后审核通过该任务\n" +
                "若悬赏主不存在过错，可向用户提供后台截图说明该任务不通过原因，用户自己撤销举报。\n" +
                "若沟通无果，悬赏主提交辩诉内容等待判定。");
        mutil_rxszbtszmb.setListener(infoBean);

    }

    /**
     * The debounced listeners set by the binding class on iv_back and tv_login_zrg call this
     * method, and any other id falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login_zrg:
                customerService();
                break;
        }
    }

    /**
     * Both branches build the same Intent, with ChatActivity as the target, a fixed title and a
     * fixed service number, and differ only in whether a login comes first.
     */
    private void customerService() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            Intent intent = new IntentBuilder(context)
                    .setTargetClass(ChatActivity.class)
                    .setTitleName("客服")
                    .setServiceIMNumber("SERVICE_IM_NUMBER_PLACEHOLDER")
                    .build();

            startActivity(intent);
        } else {
            // log in to the support chat first, then open it
            String userid = SPUtils.getInstance().getString("userid");
            // The chat login name is the userid stored by SPUtils. startActivity runs only inside
            // onSuccess, so a login that does not succeed opens nothing.
            ChatClient.getInstance().login(userid, "CHAT_PASSWORD_PLACEHOLDER", new Callback() {
                @Override
                public void onSuccess() {
                    Intent intent = new IntentBuilder(context)
                            .setTargetClass(ChatActivity.class)
                            .setTitleName("客服")
                            .setServiceIMNumber("SERVICE_IM_NUMBER_PLACEHOLDER")
                            .build();
                    startActivity(intent);
                }

                @Override
                public void onError(int code, String error) {

                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }
}
