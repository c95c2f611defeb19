/*
 * Binds submitted-order task steps into item_task_detail_un rows, much like the submit adapter.
 * Here the second image shows the step's tj_url, and a tap on it goes to the caller's
 * onImageClickListener with the row position instead of opening a preview. Tapping the step
 * picture still opens a one-photo PhotoPreview, started from the context cast to Activity.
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

public class TaskDetailUnAdapter extends BaseRecyclerAdapter<SubmitOrderDetailEntity.OrderinfoBean.TaskstepBean> {


    private Context context;

    /**
     * The listener may be null; taps on the second image are then ignored.
     */
    public TaskDetailUnAdapter(Context context, onImageClickListener onImageClickListener) {
        super(R.layout.item_task_detail_un);
        this.context = context;
        this.onImageClickListener = onImageClickListener;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, SubmitOrderDetailEntity.OrderinfoBean.TaskstepBean model, int position) {

        holder.text(R.id.tv_step_title, model.getText());

        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_step_image);
        Glide.with(context).load(model.getPictureurl()).into(imageView);

        ImageView imageView2 = (ImageView) holder.findViewById(R.id.iv_pic);

        // Visibility changes only for flag "1" or "0"; any other value keeps the recycled row's
        // state.
        if ("1".equals(model.getFlag())) {
            imageView2.setVisibility(View.VISIBLE);
        } else if ("0".equals(model.getFlag())) {
            imageView2.setVisibility(View.GONE);
        }
        // Loading only when tj_url is non-empty means that, otherwise, a recycled row keeps its
        // earlier image.
        if (!TextUtils.isEmpty(model.getTj_url())) {
            Glide.with(context).load(model.getTj_url()).into(imageView2);
        }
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
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener != null) {
                    // position is the value captured when this row was last bound, not read again
                    // at click time.
                    onImageClickListener.onImageClick(position);
                }
            }
        });

    }

    public onImageClickListener onImageClickListener;

    public interface onImageClickListener {
        public void onImageClick(int position);
    }
}
