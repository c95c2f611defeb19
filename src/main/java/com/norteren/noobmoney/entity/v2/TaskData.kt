package com.norteren.noobmoney.entity.v2

/**
 * 任务列表
 */
data class TaskData(
    val avatar: String,
    val c_id: Int,
    val createtime: String,
    val finishnumber: Int,
    val lastnumber: Int,
    val money: Double,
    val ostatus: Int,
    val receive: Int,
    val receivename: String,
    val status: Int,
    val status2: Int,
    val t_id: Int,
    val taskname: String,
    val title: String,
    val top: Int,
    val toptime: Int,
    val u_id: Int,
    val umoney: Double,
    val viptask: Int
)
