/*
 * Backs the step list of the task-publishing screen with a ListView adapter. Each row holds a text
 * field, an image, a checkbox and remove/add buttons. Typing writes straight into the row's
 * TaskstepBean, while the remove, add and image taps go out through the OnCartClick callback,
 * which setOnCartClick must install before any tap. The caller keeps the list, changes it in those
 * callbacks, and passes a new list through setList to redraw.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.MyPushDetailEntity;
import com.norteren.noobmoney.helper.ImageLoader;

import java.util.ArrayList;

/**
 * 发布任务添加步骤适配器
 */
public class StepAdapter extends BaseAdapter {
    Context context;
    LayoutInflater layoutInflater;
    //步骤列表
    ArrayList<MyPushDetailEntity.TaskstepBean> productList;
    //定义一个接口，去更改外面的布局
    OnCartClick onCartClick;

    /**
     * The list is kept by reference, so changes the caller makes to it show on the next redraw.
     */
    public StepAdapter(Context context, ArrayList<MyPushDetailEntity.TaskstepBean> productList ) {
        this.context = context;
        this.productList = productList;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnCartClick(OnCartClick onCartClick) {
        this.onCartClick = onCartClick;
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position stands in as the id, so ids are not stable when steps are added or removed.
        return position;//直接返回position就行
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // The first inflation caches the row's views in a ViewHolder stored as the tag. Recycled
        // rows reuse it instead of calling findViewById again.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_add_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.et_text = (EditText) convertView.findViewById(R.id.et_text);
            viewHolder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            viewHolder.cb_check = (CheckBox) convertView.findViewById(R.id.cb_check);
            viewHolder.tv_remove_view = (TextView) convertView.findViewById(R.id.tv_remove_view);
            viewHolder.tv_add_view = (TextView) convertView.findViewById(R.id.tv_add_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final MyPushDetailEntity.TaskstepBean productModel = productList.get(position);
        // A null model has no data, so its row shows empty text and the add-image placeholder.
        if (productModel == null) {
            // The watcher from this row's earlier use is removed before setText, so clearing the
            // text cannot write into the step that the row showed before.
            if (viewHolder.et_text.getTag() instanceof TextWatcher) {
                viewHolder.et_text.removeTextChangedListener((TextWatcher) viewHolder.et_text.getTag());
            }
            viewHolder.et_text.setText("");
            // A null step has no text watcher, so anything typed in this row is not stored. Its
            // delete and addPic callbacks receive null as the step.
            ImageLoader.displayImage(context, R.drawable.image_add_nor, viewHolder.iv_pic);
            viewHolder.tv_remove_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理点击事件
                    onCartClick.delete(productModel);
                }
            });
            viewHolder.tv_add_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理点击事件
                    onCartClick.add();
                }
            });
            viewHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //上传图片
                    onCartClick.addPic(productModel, position);
                }
            });
            // The image tag is "" for a null step and the picture URL for a real one.
            viewHolder.iv_pic.setTag("");
        } else {
            //复用的视图先移除旧的监听，防止数据错乱
            if (viewHolder.et_text.getTag() instanceof TextWatcher) {
                // Removing the old watcher first is needed because the row may have shown a
                // different step. Without it, the old watcher would copy this text into that other
                // step.
                viewHolder.et_text.removeTextChangedListener((TextWatcher) viewHolder.et_text.getTag());
            }
            // A null step text shows as empty. The watcher is attached only after setText, so
            // filling in the field does not echo back into the model.
            viewHolder.et_text.setText(productModel.getText() == null ? "" : productModel.getText());
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    //文本发生改变前的回调
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //文本发生变动时的回调
                }

                @Override
                public void afterTextChanged(Editable s) {
                    //文本发生变动后的回调
                    //赋值
                    productModel.setText(String.valueOf("" + s));
                }
            };
            viewHolder.et_text.addTextChangedListener(textWatcher);
            // The watcher is kept in the EditText's tag so that the next bind of this recycled row
            // can find it and remove it.
            viewHolder.et_text.setTag(textWatcher);

            // A null or empty picture URL shows the add-image placeholder, and otherwise the URL
            // is loaded.
            if (productModel.getPictureurl() == null || productModel.getPictureurl().length() == 0) {
                ImageLoader.displayImage(context, R.drawable.image_add_nor, viewHolder.iv_pic);
            } else {
                ImageLoader.displayImage(context, productModel.getPictureurl(), viewHolder.iv_pic);
            }
            viewHolder.tv_remove_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理点击事件
                    onCartClick.delete(productModel);
                }
            });
            viewHolder.tv_add_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理点击事件
                    onCartClick.add();
                }
            });
            viewHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //上传图片
                    onCartClick.addPic(productModel, position);
                }
            });
            viewHolder.iv_pic.setTag(productModel.getPictureurl());
            // Flag 0 leaves the checkbox unchecked, and any other flag value checks it.
            if (productModel.getFlag() == 0) {
                viewHolder.cb_check.setChecked(false);
            } else {
                viewHolder.cb_check.setChecked(true);
            }
        }
        return convertView;
    }

    /**
     * This swaps in a new list reference and redraws the rows.
     */
    public void setList(ArrayList<MyPushDetailEntity.TaskstepBean> list) {
        productList = list;
        notifyDataSetChanged();
    }

    //步骤操作的回调接口
    public interface OnCartClick {
        /**
         * addPic gets the step and its row position, which lets the receiver put the uploaded
         * picture back on that step.
         */
        void addPic(MyPushDetailEntity.TaskstepBean taskstepBean, int position);
        void delete(MyPushDetailEntity.TaskstepBean taskstepBean);
        void add();
    }

    /**
     * Caches the row's child views. One instance lives in each inflated row's tag.
     */
    public static class ViewHolder {
        public  EditText et_text;
        public CheckBox cb_check;
        public  ImageView iv_pic;
        public TextView tv_remove_view;
        public TextView tv_add_view;
    }
}
