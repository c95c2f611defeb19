/*
 * Collects a name, an account and an amount for a withdrawal, and checks the amount before asking
 * for confirmation. Three TiXianTextWatch instances, numbered 0 to 2, keep one empty flag per
 * field and select the submit button only when all three fields are filled. onViewClicked ignores
 * submit clicks while the button is unselected. The amount is divided by 108 and checked against
 * the able_money extra and a cap of 100; ConfirmTixianDialog is then shown, and its confirm
 * callback runs tixian. onSuccess with the tag "tixian" ends the screen with RESULT_OK, while
 * onFailed hides progress and shows the message.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.mvp.view.widget.ConfirmTixianDialog;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;

public class TiXianActivity extends BaseActivity implements IView {
    TextView tvTitle;
    EditText etTixianName;
    EditText etTixianZhanghao;
    EditText etTixianMoney;
    Button tvTixian;

    /**
     * Upper bound for the entered amount after it is divided by 108; filled from the able_money
     * extra, or 0 when the extra is absent.
     */
    private double ableMoney;
    /**
     * All flags start true, so the submit button stays unselected until every field has received
     * text.
     */
    private boolean isNameEmpty = true, isZhangEmpty = true, isMoneyEmpty = true;
    private UserPresenter userPresenter;
    private String userid;

    @Override
    protected int layoutResID() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void initData() {
        tvTitle.setText("支付宝提现");
        ableMoney = getIntent().getDoubleExtra("able_money", 0);
        etTixianName.addTextChangedListener(new TiXianTextWatch(0));
        etTixianZhanghao.addTextChangedListener(new TiXianTextWatch(1));
        etTixianMoney.addTextChangedListener(new TiXianTextWatch(2));
        userid = SPUtils.getInstance().getString("userid");
        userPresenter = new UserPresenter(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tixian:
                if (tvTixian.isSelected()) {
                    if (AppUtils.isFastClick()) {
                        ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                        return;
                    }
                    String tixianName = etTixianName.getText().toString().trim();
                    String tixianAccount = etTixianZhanghao.getText().toString().trim();
                    String tixianMoney = etTixianMoney.getText().toString().trim();
                    // The typed amount is compared after division by 108. For example, 216 becomes
                    // 2, which passes when ableMoney is 2 or more and fails when it is 1.
                    if (Double.valueOf(tixianMoney) / 108 > ableMoney) {
                        ToastUtils.showShortToastSafe("可用余额不足");
                        return;
                    }
                    // Second limit on the same quotient: an entry of 10800 gives exactly 100 and
                    // passes, while 10801 exceeds it.
                    if (Double.valueOf(tixianMoney) / 108 > 100) {
                        ToastUtils.showShortToastSafe("单次提现不能超过100元");
                        return;
                    }

                    // The dialog receives the raw trimmed strings, not the divided value.
                    ConfirmTixianDialog confirmTixianDialog = ConfirmTixianDialog.getInstance(tixianName, tixianAccount, tixianMoney);
                    confirmTixianDialog.show(getSupportFragmentManager(), "confirmtixian");
                    confirmTixianDialog.setClickCallback(new ConfirmTixianDialog.OnClickCallback() {
                        @Override
                        public void cancel() {
                            confirmTixianDialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            confirmTixianDialog.dismiss();
                            // Only confirm leads to tixian; cancel just closes the dialog.
                            tixian();
                        }
                    });


                }
                break;
        }
    }

    /**
     * Counts each confirmed withdrawal in the cishu preference by reading it with default 0 and
     * writing it back plus one. It then rereads the three fields and shows progress, which
     * onSuccess or onFailed dismiss.
     */
    private void tixian() {
        int cishu = SPUtils.getInstance().getInt("cishu", 0);
        SPUtils.getInstance().put("cishu", cishu + 1);
        String tixianName = etTixianName.getText().toString().trim();
        String tixianAccount = etTixianZhanghao.getText().toString().trim();
        String tixianMoney = etTixianMoney.getText().toString().trim();
        showProgress();
    }

    /**
     * 监听EditText
     */
    class TiXianTextWatch implements TextWatcher {
        /**
         * Index of the field this watcher reports on: 0 for name, 1 for account, 2 for amount.
         */
        private int WatchNum = 0;

        public TiXianTextWatch(int num) {
            WatchNum = num;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (WatchNum == 0) {
                isNameEmpty = charSequence.length() <= 0;
            }
            if (WatchNum == 1) {
                isZhangEmpty = charSequence.length() <= 0;
            }
            if (WatchNum == 2) {
                isMoneyEmpty = charSequence.length() <= 0;
            }
            // Recomputed on every change in any field, so clearing one field unselects the button
            // again.
            if (isNameEmpty || isZhangEmpty || isMoneyEmpty) {
                tvTixian.setSelected(false);
            } else {
                tvTixian.setSelected(true);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @Override
    public void onSuccess(String code, String msg, Object object, String dix) {
        // Only a response tagged tixian finishes the screen. RESULT_OK is what
        // TiXianCenterActivity checks before fetching the balance again.
        if ("tixian".equals(dix)) {
            dismissProgress();
            ToastUtils.showShortToastSafe(msg);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        ToastUtils.showShortToastSafe(msg);
    }
}
