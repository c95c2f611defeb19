/*
 * Loads avatars into ImageViews as circular crops with Glide. Both loaders share one options
 * builder, so they show the same user icon while loading, on error and for null input.
 */
package com.norteren.noobmoney.util.v2

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norteren.noobmoney.R
import com.norteren.noobmoney.contants.ConstantValue

class GlideUtils {
    companion object {
        @JvmStatic
        fun getRoundAvatarOptions(): RequestOptions {
            return RequestOptions.circleCropTransform()
                .error(R.drawable.user_icon)
                .placeholder(R.drawable.user_icon)
                .fallback(R.drawable.user_icon)
        }

        /**
         * Prefixes the relative avatar path with ConstantValue.TX_IMG_BASEURL; use
         * loadRoundAvatarWithFullUrl when avatar is already an absolute URL.
         */
        fun loadRoundAvatar(context: Context, avatar: String?, imageView: ImageView) {
            Glide.with(context)
                .load(ConstantValue.TX_IMG_BASEURL + avatar)
                .apply(getRoundAvatarOptions())
                .into(imageView)
        }

        fun loadRoundAvatarWithFullUrl(context: Context, avatar: String?, imageView: ImageView) {
            Glide.with(context)
                .load(avatar)
                .apply(getRoundAvatarOptions())
                .into(imageView)
        }
    }
}
