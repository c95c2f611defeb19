/*
 * Holds one rank record: monthmoney, ranknumber, u_id, ordernumber and two avatar strings.
 */
package com.norteren.noobmoney.entity.v2

data class RankSelf(var monthmoney: Double, var ranknumber: String, var u_id: Int, var avatarurl: String, var ordernumber: Int, var avatar: String)
