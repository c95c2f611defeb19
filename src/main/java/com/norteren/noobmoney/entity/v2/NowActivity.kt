/*
 * Pairs a show flag with activity detail, which may be null.
 */
package com.norteren.noobmoney.entity.v2

data class NowActivity(val isShow: Boolean, val detail: NowActivityDetail?) {

}
