/*
 * Binds submitted-order task steps into item_task_detail_un rows, each with two images: the step's
 * reference picture and the picture in the step's order_picurl. The flag string decides whether
 * the second image is visible. Tapping either image opens a single-photo PhotoPreview, and the tap
 * does nothing when that image's URL is empty. The context passed in is used for Glide and is cast
 * to Activity to start the preview.
 */
package com.norteren.noobmoney.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.SubmitOrderDetailEntity;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

public class TaskDetailSubmitAdapter extends BaseRecyclerAdapter<SubmitOrderDetailEntity.OrderinfoBean.TaskstepBean> {


    private Context context;

    public TaskDetailSubmitAdapter(Context context) {
        super(R.layout.item_task_detail_un);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, SubmitOrderDetailEntity.OrderinfoBean.TaskstepBean model, int position) {

        holder.text(R.id.tv_step_title, model.getText());

        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_step_image);
        Glide.with(context).load(model.getPictureurl()).into(imageView);

        ImageView imageView2 = (ImageView) holder.findViewById(R.id.iv_pic);
        // With an empty order_picurl nothing is loaded, so a recycled row keeps whatever iv_pic
        // showed for its previous item.
        if (!TextUtils.isEmpty(model.getOrder_picurl())) {
            Glide.with(context).load(model.getOrder_picurl()).into(imageView2);
        }
        // Only "1" and "0" change visibility; any other flag, null included, leaves iv_pic as the
        // recycled view had it.
        if ("1".equals(model.getFlag())) {
            imageView2.setVisibility(View.VISIBLE);
        } else if ("0".equals(model.getFlag())) {
            imageView2.setVisibility(View.GONE);
        }
        imageView.setOnClickListener(v -> {
            // Returning early keeps the preview from opening with an empty string as its only
            // photo.
            if (TextUtils.isEmpty(model.getPictureurl())) {
                return;
            }
            String url = model.getPictureurl();
            ArrayList<String> photos = new ArrayList<>();
            photos.add(url);
            PhotoPreview.builder()
                    .setPhotos(photos)
                    .setCurrentItem(0)
                    .setShowDeleteButton(true)
                    .start((Activity) context);

        });
        imageView2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(model.getOrder_picurl())) {
                return;
            }
            String url = model.getOrder_picurl();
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
