/*
 * Lists FundingDetail entries in activity_funding_detail_item rows through BaseQuickAdapter,
 * showing each sender's image, name, creation time and money.
 */
package com.norteren.noobmoney.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.v2.FundingDetail;

import java.util.List;

public class FundingSourceAdapter extends BaseQuickAdapter<FundingDetail, BaseViewHolder> {
    /**
     * ic_launcher is shown while loading, when the load fails and when getImgurl() returns null.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.ic_launcher)
            .fallback(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher);

    public FundingSourceAdapter(List<FundingDetail> data) {
        super(R.layout.activity_funding_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FundingDetail item) {
        // Glide.with(View) ties the request to the Activity or Fragment hosting the row, so loads
        // stop along with that host.
        Glide.with(helper.itemView)
                .load(item.getImgurl())
                .apply(options)
                .into(((ImageView) helper.itemView.findViewById(R.id.iv_head)));

        helper.setText(R.id.tv_sender, item.getName())
                .setText(R.id.tv_send_time, item.getCreatetime())
                .setText(R.id.tv_money, String.valueOf(item.getMoney()));
    }
}
