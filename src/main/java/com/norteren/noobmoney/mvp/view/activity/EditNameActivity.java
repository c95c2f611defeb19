/*
 * Lets the user edit a name passed in the "name" extra. When the save view is clicked, it returns
 * the trimmed result as the "newName" extra with result code 200; the back view closes without a
 * result.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;

public class EditNameActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvBaocun;
    EditText etName;

    @Override
    protected int layoutResID() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra("name");
        etName.setText(name);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_baocun:
                // Trimming means an all-space entry comes back as an empty string, which is still
                // returned.
                String newName = etName.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("newName", newName);
                setResult(200, intent);
                finish();
                break;
        }
    }
}
