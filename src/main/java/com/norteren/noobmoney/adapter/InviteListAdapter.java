/*
 * Binds UserinvitelistBean entries into item_invite_list rows, showing an avatar through
 * ImageLoader.displayImageDefaultHead along with the nickname and mobile number.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.InviteListEntity;
import com.norteren.noobmoney.helper.ImageLoader;

public class InviteListAdapter extends BaseRecyclerAdapter<InviteListEntity.UserinvitelistBean> {
    private Context context;
    public InviteListAdapter(Context context) {
        super(R.layout.item_invite_list);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, InviteListEntity.UserinvitelistBean model, int position) {
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_user_photo);
        // Only a null avatar takes the bundled ic_user_default drawable. Any other value,
        // including an empty string, is appended to ConstantValue.IMG_BASEURL and loaded as a URL.
        if (null != model.getAvatar()) {
            String url = ConstantValue.IMG_BASEURL + model.getAvatar();
            ImageLoader.displayImageDefaultHead(context, url, imageView);
        } else {
            ImageLoader.displayImageDefaultHead(context, R.drawable.ic_user_default, imageView);
        }

        // An empty or null nick falls back to a fixed display name.
        holder.text(R.id.tv_nickname, TextUtils.isEmpty(model.getNick()) ? "小白赚钱" : model.getNick());
        holder.text(R.id.tv_phone, model.getMobile());
    }
}
