/*
 * Collects the string identifiers that callers pass when recording user interactions, grouped by
 * area: the home page, the VIP page, the task hall, the home follow section and the top bar. Each
 * is a const val, so its value is copied into every caller at compile time, and callers must be
 * rebuilt after a value changes.
 */
package com.norteren.noobmoney.contants

object UMEvent {
    /*********************首页事件埋点***********/
    const val TAB_INDEX = "INDEX"               //首页点击
    const val LITTLE_GAME = "LITTLE_GAME"       //皮皮游戏
    const val EARLY_UP_SIGN = "EARLY_UP_SIGN"   //早起签到点击
    const val TASK_HALL = "TASK_HALL"           //任务大厅点击
    const val GAME_HALL = "GAME_HALL"           //游戏大厅点击
    const val NEWS = "NEWS"                     //新闻点击
    const val VIP = "VIP"                       //左上角VIP点击
    const val INDEX_LATEST_REWARD = "INDEX_LATEST_REWARD"           //余额点击
    const val DAY_PACKET = "DAY_PACKET"         //每日红包点击
    const val NEWER_RED_PACKET = "NEWER_RED_PACKET"             //新人红包
    const val INDEX_TOP_REWARD = "INDEX_TOP_REWARD"             //置顶赏金
    const val NEWER_TUTORIAL = "NEWER_TUTORIAL"                 //新手教程审核点击
    const val INDEX_HIGH_REWARD = "INDEX_HIGH_REWARD"           //高赏金点击
    const val INDEX_FOLLOW_UP = "INDEX_FOLLOW_UP"               //任务跟进中点击
    const val INDEX_TASK = "INDEX_TASK"                         //赚任务点击
    const val HELP_STUDENTS = "HELP_STUDENTS"                   //提问、助学点击
    const val CHANGE_ANOTHER_ONE = "CHANGE_ANOTHER_ONE"         //换一换
    const val RECOMMEND_FOR_ME = "RECOMMEND_FOR_ME"             //为你推荐
    /*************************vip页面事件埋点*************************************/
    const val VIP_TASK = "VIP_TASK"             //黄金vip日结群图标列表任务

    /*************************任务hall*************************************/
    const val SEARCH = "SEARCH"             //搜索点击
    const val RECOMMEND_TASK = "RECOMMEND_TASK"     //为推荐任务点击
    const val INDEX_DAILY_RING = "INDEX_DAILY_RING" //日常任务点击
    /**
     * Sits in the task hall group although its ATTENTION_ prefix matches the home follow constants
     * below.
     */
    const val ATTENTION_MORE = "ATTENTION_MORE"     //更多人气行情

    /*************************首页关注*************************************/
    const val ATTENTION_CHANGE_AVATAR = "ATTENTION_CHANGE_AVATAR"     //关注头像
    const val ATTENTION_LATEST_ITEM = "ATTENTION_LATEST_ITEM"         //人气行情item
    const val RANKING_LIST = "RANKING_LIST"                            //赏金榜

    /*************************头部bar点击*************************************/
    const val TAB_ATTENTION = "TAB_ATTENTION"                            //关注点击
    const val TAB_INVITE = "TAB_INVITE"                                   //邀请点击
    const val TAB_MINE = "TAB_MINE"                                       //我的


    /**
     * Stands outside the labelled groups even though it is a home page event.
     */
    const val BANNER = "BANNER"                                   //首页banner点击
}
