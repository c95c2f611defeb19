/*
 * Chat record whose fields are fixed after construction, except body and number, which callers may
 * reassign.
 */
package com.norteren.noobmoney.entity.v2

data class Chat(
    val nick: String?,
    val u_id: String,
    val tou_id: String,
    val createtime: Long,
    val usermsg_rec_id: Long,
    val avatar: String,
    val id: String,
    var body: String,
    val type: Int,
    var number: Int?
)
