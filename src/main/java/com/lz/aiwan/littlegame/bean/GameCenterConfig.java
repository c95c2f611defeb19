/*
 * Holds display settings for the game center screen, each with a default applied at construction.
 * These are hex color strings, a dark status-bar font flag, a back icon resource id and a title.
 * Setters replace a default without checking it, so a malformed color string passes through
 * unchanged to whatever reads it.
 */
package com.lz.aiwan.littlegame.bean;

import com.lz.aiwan.littlegame.R;

public class GameCenterConfig {
    //游戏中心顶部背景色
    public String topBgColor="#ffc33e";
    //是否黑色系状态栏
    public boolean isDarkStatusBarFont=true;
    //返回按钮图标
    public int backIcon= R.mipmap.back_class;
    //标题颜色
    public String titleColor="#ffffff";
    //Indicator指示器颜色
    public String indicatorColor="#ffc33e";
    //下拉刷新颜色
    public String swipeRefreshColor="#ffc33e";
    //游戏中心标题
    public String gameCenterTitle="游戏中心";

    public int getBackIcon() {
        return backIcon;
    }

    public String getGameCenterTitle() {
        return gameCenterTitle;
    }

    public String getIndicatorColor() {
        return indicatorColor;
    }

    public String getSwipeRefreshColor() {
        return swipeRefreshColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTopBgColor() {
        return topBgColor;
    }

    public boolean isDarkStatusBarFont() {
        return isDarkStatusBarFont;
    }

    public void setBackIcon(int backIcon) {
        this.backIcon = backIcon;
    }

    /**
     * The setter drops the "is" prefix that the field keeps. isDarkStatusBarFont() reads this same
     * field.
     */
    public void setDarkStatusBarFont(boolean darkStatusBarFont) {
        isDarkStatusBarFont = darkStatusBarFont;
    }

    public void setGameCenterTitle(String gameCenterTitle) {
        this.gameCenterTitle = gameCenterTitle;
    }

    public void setIndicatorColor(String indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public void setSwipeRefreshColor(String swipeRefreshColor) {
        this.swipeRefreshColor = swipeRefreshColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTopBgColor(String topBgColor) {
        this.topBgColor = topBgColor;
    }
}
