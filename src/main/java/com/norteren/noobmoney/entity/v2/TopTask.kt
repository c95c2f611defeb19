/*
 * Holds task fields where t_id and money are strings, unlike TaskData.
 */
package com.norteren.noobmoney.entity.v2

data class TopTask(
    val t_id:String,
    val finishnumber:Int,
    val lastnumber:Int,
    val money:String,
    val avatarurl:String,
    val seetype:Int,
    val taskname:String,
    val title:String
)
