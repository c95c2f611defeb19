/*
 * Binds each task step of a MyPushDetailEntity into an item_task_detail row, showing the step text
 * and loading its picture URL with Glide. A tap on the picture opens PhotoPreview with that single
 * URL, so the adapter must be built with an Activity as its context.
 */
package com.norteren.noobmoney.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.MyPushDetailEntity;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

public class TaskDetailUserAdapter extends BaseRecyclerAdapter<MyPushDetailEntity.TaskstepBean> {


    private Context context;

    public TaskDetailUserAdapter(Context context) {
        super(R.layout.item_task_detail);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, MyPushDetailEntity.TaskstepBean model, int position) {

        holder.text(R.id.tv_step_title, model.getText());

        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_step_image);
        Glide.with(context).load(model.getPictureurl()).into(imageView);
        // The URL is read from the bound model at click time. The list always holds exactly one
        // photo, so current item 0 is that photo.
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
