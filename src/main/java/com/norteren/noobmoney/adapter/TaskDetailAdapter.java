/*
 * Binds each task step of a TaskDetailEntity into an item_task_detail row. The step text goes to
 * the title view, and Glide loads the step's picture URL into the step image. Tapping the image
 * opens a one-photo PhotoPreview started from the stored context, which is cast to Activity for
 * that call.
 */
package com.norteren.noobmoney.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.TaskDetailEntity;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

public class TaskDetailAdapter extends BaseRecyclerAdapter<TaskDetailEntity.TaskstepBean> {


    private Context context;

    /**
     * The context is used for every Glide load and is cast to Activity when a preview starts, so
     * an Activity must be passed here.
     */
    public TaskDetailAdapter(Context context) {
        super(R.layout.item_task_detail);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, TaskDetailEntity.TaskstepBean model, int position) {

        holder.text(R.id.tv_step_title, model.getText());

        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_step_image);
        Glide.with(context).load(model.getPictureurl()).into(imageView);
        imageView.setOnClickListener(v -> {
            String url = model.getPictureurl();
            ArrayList<String> photos = new ArrayList<>();
            photos.add(url);
            PhotoPreview.builder()
                    .setPhotos(photos)
                    .setCurrentItem(0)
                    .setShowDeleteButton(true)
                    .start((Activity) context);

        });
    }
}
