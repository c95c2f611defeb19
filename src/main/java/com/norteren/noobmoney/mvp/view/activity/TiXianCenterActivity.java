/*
 * Shows the user's balance and the withdrawable amount, fetching both through
 * UserPresenter.moneyView with the tag getmoneyview. The withdrawable amount is the balance
 * divided by 108 and rounded down. onViewClicked passes it as able_money when opening
 * TiXianActivity, or refuses when it is below 1. The details row opens ShouZhiActivity with 3.
 * When TiXianActivity returns RESULT_OK, onActivityResult fetches the balance again.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.Logger;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;

public class TiXianCenterActivity extends BaseActivity implements IView{
    ImageView ivBack;
    TextView tvTitle;
    TextView tvAbleTixian;
    TextView tvMoney;
    TextView tvTixian;
    LinearLayout llMingxi;

    private UserPresenter userPresenter;
    private String userid;
    /**
     * Latest balance record; it is null until the first getmoneyview success, and while it is null
     * the withdraw click does nothing.
     */
    private MoneyEntity.UserBean userBean;

    @Override
    protected int layoutResID() {
        return R.layout.activity_tixian_center;
    }

    @Override
    protected void initData() {
        tvTitle.setText("提现中心");
        userPresenter=new UserPresenter(this);
        userid= SPUtils.getInstance().getString("userid");
        refreshData();
    }

    /**
     * Shows progress before the request; onSuccess and onFailed both dismiss it.
     */
    private void refreshData() {
        showProgress();
        userPresenter.moneyView(userid,"getmoneyview");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tixian:
                if (AppUtils.isFastClick()) {
                    return;
                }
                if (userBean != null) {
                    // Example: a balance of 250 gives floor(2.31) = 2 and proceeds, while any
                    // balance below 108 gives 0 and is refused.
                    if(Math.floor(userBean.getMoney()/108)<1){
                        ToastUtils.showShortToastSafe("可提现金额不足1元");
                        return;
                    }
                    Intent intent = new Intent(this, TiXianActivity.class);
                    intent.putExtra("able_money", Math.floor(userBean.getMoney()/108));
                    // Request code 100 is matched in onActivityResult.
                    startActivityForResult(intent,100);
                }
                break;
            case R.id.ll_mingxi:
                ShouZhiActivity.startAction(context,3);
                break;
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object object, String dix) {
       // Progress is dismissed for any success tag, but only getmoneyview updates the fields.
       dismissProgress();
       if("getmoneyview".equals(dix)){
           userBean = ( MoneyEntity.UserBean)object;
           tvMoney.setText(""+userBean.getMoney());
           tvAbleTixian.setText(""+ Math.floor(userBean.getMoney()/108));
       }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        ToastUtils.showShortToastSafe(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A withdrawal screen closed without RESULT_OK leaves the shown balance as it is.
        if(requestCode==100&&resultCode==RESULT_OK){
            Logger.e("debug","onActivityResult");
            refreshData();
        }

    }
}
