/*
 * Shows the public welfare fund total and a notice naming a grant's gongyi_id and amount, and
 * opens the related screens from buttons. initData creates a TaskPresenter with this activity as
 * its IView and requests the total under the tag public_welfare_total_money. The presenter answers
 * through onSuccess, which acts only on that tag.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.v2.MoneyCount;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;

public class PublicWelfareActivity extends BaseActivity implements IView {

    protected TextView mTitle;
    protected TextView mTotalMoney;
    protected TextView mAlert;

    private TaskPresenter mPresenter;

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_apply:
                startActivity(new Intent(this, HelpApplyActivity.class));
                break;
            case R.id.btn_apply_detail:
                startActivity(new Intent(this, HelpApplyDetailActivity.class));
                break;
            case R.id.btn_money_detail:
                startActivity(new Intent(this, FundingDetailActivity.class));
                break;
            case R.id.btn_help_detail:
                startActivity(new Intent(this, HelpDetailActivity.class));
                break;
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_public_welfare;
    }

    @Override
    protected void initData() {
        mPresenter = new TaskPresenter(this);

        mTitle.setText("小白公益");
        mPresenter.publicWelfareTotalMoney("public_welfare_total_money");
    }

    @Override
    public void onSuccess(String code, String msg, Object entity, String action_type) {
        if ("public_welfare_total_money".equals(action_type)) {
            // entity is cast to MoneyCount without a check, so this tag must always come with that
            // type. A money of 0.0 hides the alert instead of showing a zero grant; for example, a
            // moneycount of 500 with a money of 0.0 shows 500元 and no notice.
            MoneyCount count = (MoneyCount) entity;
            mTotalMoney.setText(count.getMoneycount() + "元");
            if(count.getMoney() != 0.0){
                mAlert.setText("恭喜ID"+count.getGongyi_id()+"获得爱心助学金"+count.getMoney()+"元");
            }else{
                mAlert.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailed(String code, String msg) {
    }
}
