/*
 * Describes a recommended task with its counts, money amounts and statuses. Equality and hashing
 * use only c_id, t_id and u_id, so two tasks with matching ids are equal even if their other
 * fields differ.
 */
package com.norteren.noobmoney.entity.v2

data class RecommendTask (val c_id: Int
                          ,val createtime: Int,val finishnumber: Int
                          ,val lastnumber: Int,val money: Double
                          ,val ostatus: Int,val status: Int,val status2: Int
                          ,val t_id: Int,val taskname: String,val title: String
                          ,val top: Int,val toptime: Int
                          ,val u_id: Int,val umoney: Double,val viptask: Int
                          , val avatar: String, val avatarurl: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An object of a different runtime class, including a subclass, is never equal.
        if (javaClass != other?.javaClass) return false

        other as RecommendTask

        if (c_id != other.c_id) return false
        if (t_id != other.t_id) return false
        if (u_id != other.u_id) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same three ids as equals, so equal tasks hash alike. For example, c_id 1, t_id
        // 2 and u_id 3 give (1*31+2)*31+3 = 1026.
        var result = c_id
        result = 31 * result + t_id
        result = 31 * result + u_id
        return result
    }
}
