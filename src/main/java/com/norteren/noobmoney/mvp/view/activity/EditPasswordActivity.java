/*
 * Changes the logged-in user's password. initData reads the stored user id, sets the title and
 * back action, and installs the listeners: three checkboxes toggle whether each password field is
 * masked, and the submit view validates the three inputs before update sends them to the server. A
 * reply code of "100" starts LoginActivity and closes this screen, while any other code or a
 * network failure only shows a toast.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.RegistEntity;
import com.norteren.noobmoney.entity.SmsEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.PerfectClickListener;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPasswordActivity extends BaseActivity {

    TextView tv_title;
    ImageView iv_back;

    ImageView imgLogo;
    EditText etPassword;
    CheckBox cbPwd;
    EditText etPasswordConfirm;
    CheckBox cbPwdConfirm;
    EditText etPasswordOld;
    CheckBox cbPwdOld;
    TextView tvRegister;
    LinearLayout llRegister;


    private Call<SmsEntity> codeCall;
    private String smscode;
    private boolean timeEnable = true;
    public String userid;

    @Override
    protected void initData() {
        // Read once from SPUtils; every later update call sends this value as the account to
        // change.
        userid = SPUtils.getInstance().getString("userid");
        tv_title.setText("修改密码");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setListener();
    }


    private void setListener() {
        // Each checkbox follows the same rule: checked masks its field, unchecked shows the plain
        // text.
        cbPwdOld.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                etPasswordOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Swapping the transformation method can move the caret, so it is put back at the
                // end of the current text.
                etPasswordOld.setSelection(etPasswordOld.getText().length());
            } else {
                etPasswordOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPasswordOld.setSelection(etPasswordOld.getText().length());
            }
        });
        cbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().length());
            } else {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().length());
            }
        });
        cbPwdConfirm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                etPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etPasswordConfirm.setSelection(etPasswordConfirm.getText().length());
            } else {
                etPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPasswordConfirm.setSelection(etPasswordConfirm.getText().length());
            }
        });

        // Only the submit view goes through the shared listener; back is handled by its own
        // anonymous listener in initData.
        tvRegister.setOnClickListener(listener);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_password_edit;
    }

    private Call<RegistEntity> registCall;

    /**
     * Sends all three values; all local validation has already run in the click listener, so any
     * further rejection comes from the server's reply code.
     */
    private void update(String oldpassword, String password, String repassword) {
        registCall = RetrofitHelper.getInstance().updatepassword(userid, oldpassword, password, repassword);
        registCall.enqueue(new Callback<RegistEntity>() {
            @Override
            public void onResponse(Call<RegistEntity> call, Response<RegistEntity> response) {
                // Retrofit leaves body() null for an unsuccessful HTTP status, and such a reply
                // shows no message.
                if (null != response) {
                    RegistEntity registEntity = response.body();
                    if (registEntity != null) {
                        // "100" is the success code; the server's rinfo text is shown in both
                        // branches, and only on success is LoginActivity started and this screen
                        // finished.
                        if ("100".equals(registEntity.getCode())) {
                            ToastUtils.showShortToastSafe(registEntity.getRinfo());
                            startActivity(new Intent(EditPasswordActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtils.showShortToastSafe(registEntity.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RegistEntity> call, Throwable t) {
                // Transport errors, not server rejections, land here; they are logged with the
                // stack trace and reported with a toast asking the user to check the network and
                // retry.
                Log.e("EditPassword", "update password failed", t);
                ToastUtils.showShortToastSafe("修改失败，请检查网络后重试");
            }
        });
    }

    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.tv_register:
                    // Each input is trimmed, so leading or trailing spaces are dropped from what
                    // is sent and a spaces-only entry counts as empty.
                    String oldpassword = etPasswordOld.getText().toString().trim();
                    String password = etPassword.getText().toString().trim();
                    String repassword = etPasswordConfirm.getText().toString().trim();
                    // Checks run in the order old, new, confirm, then equality, and the first
                    // failure shows its toast and returns without sending a request.
                    if (oldpassword == null || (oldpassword != null && oldpassword.length() == 0)) {
                        ToastUtils.showShortToast("请输入旧密码");
                        return;
                    }
                    if (password == null || (password != null && password.length() == 0)) {
                        ToastUtils.showShortToast("请输入新密码");
                        return;
                    }
                    if (repassword == null || (repassword != null && repassword.length() == 0)) {
                        ToastUtils.showShortToast("请再次输入新密码");
                        return;
                    }
                    // Compared after trimming: "abc1 " and "abc1" count as equal, and both send
                    // "abc1".
                    if (!repassword.equals(password)) {
                        ToastUtils.showShortToast("两次输入的密码不相同");
                        return;
                    }
                    // The confirm value is sent as well, though by this point it always equals
                    // password.
                    update(oldpassword, password, repassword);
                    break;
            }
        }
    };
}
