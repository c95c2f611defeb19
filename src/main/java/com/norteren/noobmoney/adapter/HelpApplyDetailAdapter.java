/*
 * Lists ApplyDetail records in activity_help_apply_detail_item rows through BaseQuickAdapter. Each
 * row shows the id, application time and type name as text, plus an image loaded by Glide.
 */
package com.norteren.noobmoney.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.v2.ApplyDetail;

import java.util.List;

public class HelpApplyDetailAdapter extends BaseQuickAdapter<ApplyDetail, BaseViewHolder> {
    /**
     * ic_launcher serves as placeholder, error and fallback image.
     */
    private RequestOptions options = new RequestOptions()
            .error(R.mipmap.ic_launcher)
            .placeholder(R.mipmap.ic_launcher)
            .fallback(R.mipmap.ic_launcher);

    public HelpApplyDetailAdapter(List<ApplyDetail> data) {
        super(R.layout.activity_help_apply_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyDetail model) {
        helper.setText(R.id.tv_id, String.valueOf(model.getGongyiapply_id()))
                .setText(R.id.tv_apply_time, model.getCreatetime())
                .setText(R.id.tv_status, model.getTypename());
        // The image path is appended to ConstantValue.IMG_BASEURL_MARK. String concatenation never
        // yields null, so Glide's fallback never applies here, and a failed load shows the error
        // image instead.
        Glide.with(helper.itemView)
                .load(ConstantValue.IMG_BASEURL_MARK + model.getImage())
                .apply(options)
                .into(((ImageView) helper.getView(R.id.iv_head)));
    }
}
