/*
 * Binds the early-up sign screen's widgets and clicks to an EarlyUpSignActivity. The constructor
 * looks up twelve display views and writes them into the activity's fields: own money, last day
 * income, a money total, and the image, id and money for three top entries. It then wires eight
 * clickable views, including the challenge button, to the activity's single onViewClicked handler.
 * The views that carry listeners are kept in this object's fields so unbind can detach them later.
 * unbind reverses the construction by clearing every bound field and listener, and it may run only
 * once per binding.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class EarlyUpSignActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private EarlyUpSignActivity target;

    /**
     * Each View field below holds one clicked view so unbind can remove its listener;
     * challengeView is also stored in target.mChallenge.
     */
    private View challengeView;
    private View backView;
    private View recentChallengeView;
    private View myChallengeView;
    private View challengeRulesView;
    private View inviteFriendsView;
    private View gameHallView;
    private View myChallengeMoneyView;

    /**
     * Uses the activity window's decor view as the lookup root, so it finds the ids only once the
     * activity's content view has been set.
     */
    public EarlyUpSignActivity_ViewBinding(EarlyUpSignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EarlyUpSignActivity_ViewBinding(final EarlyUpSignActivity target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // missing from source or the view has another type, so a layout change that drops one of
        // these ids fails at bind time rather than later on a null field.
        target.mMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_challenge_money, "field 'mMyMoney'", TextView.class);
        target.mLastDayIncome = Utils.findRequiredViewAsType(source, R.id.tv_last_day_income, "field 'mLastDayIncome'", TextView.class);
        // This id is given as a numeric literal rather than an R constant, and it must match an id
        // in the inflated layout for the lookup to succeed.
        target.mMoney = Utils.findRequiredViewAsType(source, 2131298740, "field 'mMoney'", TextView.class);
        target.mTop1Image = Utils.findRequiredViewAsType(source, R.id.iv_top_1, "field 'mTop1Image'", ImageView.class);
        target.mTop1ID = Utils.findRequiredViewAsType(source, R.id.tv_top_1_id, "field 'mTop1ID'", TextView.class);
        target.mTop1Money = Utils.findRequiredViewAsType(source, R.id.tv_top1_content, "field 'mTop1Money'", TextView.class);
        target.mTop2Image = Utils.findRequiredViewAsType(source, R.id.iv_top_2, "field 'mTop2Image'", ImageView.class);
        target.mTop2ID = Utils.findRequiredViewAsType(source, R.id.tv_top_2_id, "field 'mTop2ID'", TextView.class);
        target.mTop2Money = Utils.findRequiredViewAsType(source, R.id.tv_top2_content, "field 'mTop2Money'", TextView.class);
        target.mTop3Image = Utils.findRequiredViewAsType(source, R.id.iv_top_3, "field 'mTop3Image'", ImageView.class);
        target.mTop3ID = Utils.findRequiredViewAsType(source, R.id.tv_top_3_id, "field 'mTop3ID'", TextView.class);
        target.mTop3Money = Utils.findRequiredViewAsType(source, R.id.tv_top3_content, "field 'mTop3Money'", TextView.class);
        // The challenge button is looked up once and used both for the mChallenge field and as a
        // click source; castView then checks that it is a Button.
        View view = Utils.findRequiredView(source, R.id.btn_challenge, "field 'mChallenge' and method 'onViewClicked'");
        target.mChallenge = Utils.castView(view, R.id.btn_challenge, "field 'mChallenge'", Button.class);
        challengeView = view;
        // Every listener forwards the clicked view to target.onViewClicked, which tells the
        // sources apart by id; the debouncing base class filters rapid repeated clicks before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same numeric id that EarlyUpSignRuleActivity.onViewClicked treats as its finish case;
        // this view has no field on the target and is reachable only through backView.
        view = Utils.findRequiredView(source, 2131297000, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recent_challenge, "method 'onViewClicked'");
        recentChallengeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_challenge, "method 'onViewClicked'");
        myChallengeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_challenge_rules, "method 'onViewClicked'");
        challengeRulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_invite_friends, "method 'onViewClicked'");
        inviteFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_game_hall, "method 'onViewClicked'");
        gameHallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_my_challenge_money, "method 'onViewClicked'");
        myChallengeMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and then nulling target first makes a second unbind call throw instead of
        // clearing the fields twice.
        EarlyUpSignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyMoney = null;
        target.mLastDayIncome = null;
        target.mMoney = null;
        target.mTop1Image = null;
        target.mTop1ID = null;
        target.mTop1Money = null;
        target.mTop2Image = null;
        target.mTop2ID = null;
        target.mTop2Money = null;
        target.mTop3Image = null;
        target.mTop3ID = null;
        target.mTop3Money = null;
        target.mChallenge = null;

        // Removing the listeners drops the anonymous callbacks, which hold the final target, so
        // the views no longer keep the activity reachable.
        challengeView.setOnClickListener(null);
        challengeView = null;
        backView.setOnClickListener(null);
        backView = null;
        recentChallengeView.setOnClickListener(null);
        recentChallengeView = null;
        myChallengeView.setOnClickListener(null);
        myChallengeView = null;
        challengeRulesView.setOnClickListener(null);
        challengeRulesView = null;
        inviteFriendsView.setOnClickListener(null);
        inviteFriendsView = null;
        gameHallView.setOnClickListener(null);
        gameHallView = null;
        myChallengeMoneyView.setOnClickListener(null);
        myChallengeMoneyView = null;
    }
}
