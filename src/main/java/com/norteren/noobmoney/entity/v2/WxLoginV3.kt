/*
 * Login result carrying a cache key that may be null, the user and a bind flag.
 */
package com.norteren.noobmoney.entity.v2

import com.norteren.noobmoney.entity.LoginUserEntity

data class WxLoginV3(
    val cachekey: String?,
    val user: LoginUserEntity.UserBean,
    val isbind: Boolean
)
