/*
 * Holds one activity's start and end times, skip URL, optional image and actc_id.
 */
package com.norteren.noobmoney.entity.v2

data class NowActivityDetail (val end_time: String, val start_time: String, val skip_url: String, val act_image: String?, val actc_id: Int) {

}
