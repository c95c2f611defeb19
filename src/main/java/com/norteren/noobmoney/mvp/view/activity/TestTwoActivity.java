/*
 * Builds a vertical list of repeatable rows, each inflated from item_add_layout, where a row can
 * add another row, remove itself, or pick one image into its picture slot. initData appends the
 * first row, and every row gets its listeners from addEvent, so rows added later behave the same
 * way. A picture click stores the tapped view in xkview before launching the picker.
 * onActivityResult then loads the first returned image into that view and keeps its path as the
 * view's tag. printText walks the rows and logs each text field and image tag.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.image.imagepicker.ImagePicker;
import com.image.imagepicker.bean.ImageItem;
import com.image.imagepicker.ui.ImageGridActivity;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.util.Logger;
import com.norteren.noobmoney.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class TestTwoActivity extends BaseActivity {
    /**
     * Container that holds every row; rows are appended to its end and removed by reference.
     */
    LinearLayout llView;


    @Override
    protected int layoutResID() {
        return R.layout.activity_test_two;
    }

    @Override
    protected void initData() {
        View itemView = getView();
        addView(itemView);
        addEvent(itemView);
    }

    /**
     * Wires the three controls of one row. The listeners capture this row, so its remove button
     * deletes only itself. Its add button appends a fresh row at the bottom and wires that row
     * through the same method.
     */
    private void addEvent(View itemView) {
        TextView tvRemoveView = (TextView) itemView.findViewById(R.id.tv_remove_view);
        TextView tvAddView = (TextView) itemView.findViewById(R.id.tv_add_view);
        ImageView ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);

        tvRemoveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeView(itemView);
            }
        });

        tvAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShortToastSafe("添加布局");
                View item = getView();
                addView(item);
                addEvent(item);
            }
        });

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.getInstance().setSelectLimit(1);
                ImagePicker.getInstance().setCrop(false);//是否需要裁剪
                ImagePicker.getInstance().setShowCamera(true);//是否需要拍照
                ImagePicker.getInstance().setMultiMode(true);//单/多选
                Intent intent = new Intent(context, ImageGridActivity.class);
                // Remember which row's image was tapped, because the result arrives later in
                // onActivityResult with no reference to the row.
                xkview = v;
                startActivityForResult(intent, 100);//请求码自定义
            }
        });
    }

    /**
     * Last tapped picture view; each picture click overwrites it, so only the most recent request
     * gets filled.
     */
    View xkview;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is used only when the result code is 1004 and the request code is the
        // 100 sent above; any other combination leaves the image unchanged.
        if (resultCode == 1004 && data != null) {  //结果码
            if (requestCode == 100) { //返回码
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && xkview != null) {
                    // xkview is itself the iv_pic view, and findViewById returns the view itself
                    // when its own id matches.
                    ImageView ivPic = (ImageView) xkview.findViewById(R.id.iv_pic);
                    Logger.e("debug", "--->" + images.get(0));
                    /**
                     * 重置iv的Tag为null,防止加载相同路径不更新问题.
                     */
                    ivPic.setTag(null);
                    Glide.with(this).load(new File(images.get(0).getPath())).into(ivPic);
                    // The path stored as the tag is what printText later logs for this row.
                    ivPic.setTag(images.get(0).getPath());
                }
            }
        }
    }


    private View getView() {
        // Inflated with no parent, so the row root's own layout attributes are dropped and the
        // container's defaults apply when it is added.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_add_layout, null);
        return inflate;
    }

    private void addView(View view) {
        llView.addView(view);
    }

    private void removeView(View view) {
        llView.removeView(view);
    }

    /**
     * Assumes every child of llView is a row holding et_text and iv_pic; a row whose image was
     * never picked logs a null tag.
     */
    private void printText() {
        for (int i = 0; i < llView.getChildCount(); i++) {
            View childAt = llView.getChildAt(i);
            EditText editText = (EditText) childAt.findViewById(R.id.et_text);
            Logger.e("debug", "==" + editText.getText());
            ImageView ivV = (ImageView) childAt.findViewById(R.id.iv_pic);
            Logger.e("debug", "iv==" + ivV.getTag());
        }
    }

    /**
     * Public entry that only logs the current rows.
     */
    public void onViewClicked() {
        printText();
    }


}
