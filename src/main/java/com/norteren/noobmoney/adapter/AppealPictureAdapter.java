/*
 * Shows each AppealPicture as one activity_tousu_picture_item row: BaseQuickAdapter calls convert
 * for each bound item, and Glide loads getPicture() into iv_picture_item.
 */
package com.norteren.noobmoney.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.AppealPicture;

import java.util.List;

public class AppealPictureAdapter extends BaseQuickAdapter<AppealPicture, BaseViewHolder> {
    public AppealPictureAdapter(List<AppealPicture> data) {
        super(R.layout.activity_tousu_picture_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppealPicture item) {
        // mContext comes from BaseQuickAdapter. The load applies no RequestOptions, so no
        // placeholder or error image is set here.
        Glide.with(mContext).load(item.getPicture()).into((ImageView) helper.getView(R.id.iv_picture_item));
    }
}
