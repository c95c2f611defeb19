/*
 * Builds the "my account" screen: it shows the user's nickname, ID and avatar from SPUtils
 * preferences, fetches the account balance over Retrofit, and opens the detail and settings
 * screens. initData reads the stored user ID, wires the collapsing toolbar, fills the profile
 * views and starts the balance request. Balance reloads follow returns from request code 100, and
 * profile views are refilled when a refresh_user_info RxBus event arrives. The view fields are
 * bound in onCreateView and released in onDestroyView, so the asynchronous callbacks check them
 * for null before use.
 */
package com.norteren.noobmoney.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.view.activity.AboutUsActivity;
import com.norteren.noobmoney.mvp.view.activity.CooperationActivity;
import com.norteren.noobmoney.activity.MyInfoActivity;
import com.norteren.noobmoney.mvp.view.activity.MyTaskActivity;
import com.norteren.noobmoney.activity.QuestionActivity;
import com.norteren.noobmoney.activity.ShouZhiActivity;
import com.norteren.noobmoney.activity.TiXianActivity;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.mvp.view.widget.CommonDialog;
import com.norteren.noobmoney.mvp.view.widget.DrawableTextView;
import com.norteren.noobmoney.mvp.view.widget.EaseImageView;
import com.norteren.noobmoney.mvp.view.widget.TiXianDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFragment extends BaseFragment {
    @BindView(R.id.ibtn_ico)
    EaseImageView ibtnIco;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.dtv_wdzl)
    DrawableTextView dtvWdzl;
    @BindView(R.id.dtv_szmx)
    DrawableTextView dtvSzmx;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.rl_my_task)
    RelativeLayout rlMyTask;
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;
    @BindView(R.id.rl_cooperation)
    RelativeLayout rlCooperation;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_user_photo)
    EaseImageView ivUserPhoto;
    @BindView(R.id.ibtn_title_ico)
    EaseImageView ibtnTitleIco;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_title_nick)
    TextView tvTitleNick;
    /**
     * Read once in initData and reused by every getMoneyView call, so a user ID changed later in
     * preferences is not picked up here until initData runs again.
     */
    private String userId;
    /**
     * Holds only the most recent balance request; each getMoneyView call replaces it.
     */
    private Call<MoneyEntity> moneyEntityCall;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
        userId = SPUtils.getInstance().getString("userid");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Fades between the nickname header and the toolbar title as the app bar collapses. For
        // example, with a total scroll range of 200 and an offset of -150, p is 0.75 and the title
        // alpha is (0.75 - 0.5) * 2 = 0.5.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            float p = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
            // Below half collapse the title stays hidden. For example, an offset of -50 of 200
            // gives p = 0.25, so the nickname alpha is 1 - 0.5 = 0.5 over a transparent toolbar.
            if (p > 0.5) {
                tvTitle.setAlpha((p - 0.5f) * 2.0f);
                tvTitleNick.setAlpha(0.0f);
                toolbar.setBackgroundResource(R.color.white);
            } else {
                tvTitle.setAlpha(0.0f);
                tvTitleNick.setAlpha(1.0f - (p * 2));
                toolbar.setBackgroundResource(R.color.transparent);
            }

            // The small toolbar avatar appears only when p is exactly 1.0, which means the bar is
            // fully collapsed.
            ibtnTitleIco.setVisibility(p == 1.0f ? View.VISIBLE : View.INVISIBLE);
        });

        initView();
        getMoneyView();
    }

    /**
     * Shows the balance only when the body is present and its code equals "100". Failures and
     * other codes leave the current text unchanged.
     */
    public void getMoneyView() {
        moneyEntityCall = RetrofitHelper.getInstance().moneyView(userId);
        moneyEntityCall.enqueue(new Callback<MoneyEntity>() {
            @Override
            public void onResponse(Call<MoneyEntity> call, Response<MoneyEntity> response) {
                if (response != null) {
                    MoneyEntity moneyEntity = response.body();
                    if (moneyEntity != null && "100".equals(moneyEntity.getCode())) {
                        MoneyEntity.UserBean user = moneyEntity.getUser();
                        double money = user.getMoney();
                        // The response can arrive after onDestroyView has unbound the views, which
                        // leaves this field null.
                        if (tvBalance != null) {
                            tvBalance.setText(money + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MoneyEntity> call, Throwable t) {

            }
        });

    }

    @OnClick({R.id.dtv_szmx, R.id.dtv_wdzl, R.id.tv_withdraw, R.id.rl_my_task, R.id.rl_question, R.id.rl_cooperation, R.id.rl_about_us, R.id.tv_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dtv_szmx:
                Intent szIntent = new Intent(context, ShouZhiActivity.class);
                // Uses request code 100, the same code as the withdraw flow, so onActivityResult
                // reloads the balance after either screen closes.
                startActivityForResult(szIntent, 100);
                break;
            case R.id.dtv_wdzl:
                Intent wdIntent = new Intent(context, MyInfoActivity.class);
                startActivity(wdIntent);
                break;
            case R.id.tv_withdraw:
                tixian();
                break;
            case R.id.rl_my_task:
                Intent intent = new Intent(context, MyTaskActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_question:
                startActivity(new Intent(context, QuestionActivity.class));
                break;
            case R.id.rl_cooperation:
                startActivity(new Intent(context, CooperationActivity.class));
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.tv_login_out:
                loginOut();
                break;
        }
    }

    /**
     * The callback is attached after show. Confirming opens the withdraw screen for a result and
     * then dismisses the sheet.
     */
    private void tixian() {
        TiXianDialog bottomDialog = TiXianDialog.getInstance();
        bottomDialog.show(getFragmentManager(), "tixian");
        bottomDialog.setClickCallback(() -> {
            Intent intent = new Intent(context, TiXianActivity.class);
            startActivityForResult(intent, 100);
            bottomDialog.dismiss();
        });
    }

    /**
     * Confirming does not clear any stored data here. It only posts the login_out event on RxBus
     * and closes the dialog.
     */
    private void loginOut() {
        final CommonDialog loginOutDialog = CommonDialog.getInstance();
        loginOutDialog.show(getFragmentManager(), "loginout");
        loginOutDialog.setClickCallback(new CommonDialog.OnClickCallback() {
            @Override
            public void cancel() {
                loginOutDialog.dismiss();
            }

            @Override
            public void confirm() {
                RxBus.getInstance().post(new RxEvent("login_out"));
                loginOutDialog.dismiss();
            }
        });
    }

    @Override
    protected boolean isRegistRxBus() {
        return true;
    }

    @Override
    protected void receiveEvent(RxEvent rxEvent) {
        // Only refresh_user_info is handled; other bus names fall through with no effect.
        switch (rxEvent.busName) {
            case "refresh_user_info":
                initView();
                break;
        }
    }

    /**
     * Reads the nickname, ID and avatar from preferences each time it runs, so it can be called
     * again to refresh the header after the profile changes.
     */
    private void initView() {
        String nick = SPUtils.getInstance().getString("nick");
        String userid = SPUtils.getInstance().getString("userid");
        String avatarStr = SPUtils.getInstance().getString("avatar");
        if (TextUtils.isEmpty(avatarStr)) {
            ibtnTitleIco.setImageResource(R.mipmap.ic_launcher);
            ibtnIco.setImageResource(R.mipmap.ic_launcher);
        } else {
            byte[] decodedString = null;
            // When the stored avatar contains a comma, only the segment between the first and
            // second commas is Base64-decoded, which drops a prefix such as a data-URI header.
            // Without a comma, the whole string is decoded.
            if (avatarStr.contains(",")) {
                String[] split = avatarStr.split(",");
                decodedString = Base64.decode(split[1], Base64.DEFAULT);
            } else {
                decodedString = Base64.decode(avatarStr, Base64.DEFAULT);
            }
            // The same bitmap is shared by the header avatar and the collapsed toolbar avatar.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            if (ibtnIco != null) {
                ibtnIco.setImageBitmap(decodedByte);
            }
            if (ibtnTitleIco != null) {
                ibtnTitleIco.setImageBitmap(decodedByte);
            }
        }

        if (tvTitle != null) {
            // An empty or missing nickname falls back to the fixed default title text.
            tvTitle.setText(TextUtils.isEmpty(nick) ? "小白赚钱" : nick);
        }
        if (tvTitleNick != null) {
            tvTitleNick.setText(TextUtils.isEmpty(nick) ? "小白赚钱" : nick);
        }
        if (tvUserId != null) {
            // The ID is shown with an "ID:" prefix. If no user ID is stored, the text depends on
            // what SPUtils returns for a missing key.
            tvUserId.setText("ID:" + userid);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request-code-100 return reloads the balance whatever the resultCode, so cancelling
        // the screen also triggers a request.
        if (requestCode == 100) {
            getMoneyView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, ButterKnife sets the bound view fields to null, which is why later
        // callbacks test them for null.
        unbinder.unbind();
    }
}
