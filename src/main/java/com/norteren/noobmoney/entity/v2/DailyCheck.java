/*
 * Flat data holder of per-item daily values. Most items follow a pattern of three fields: an int
 * named after the item, a String amount with the suffix money, and an int with the suffix number.
 * Every method is a plain getter or setter for a single field, with no calculation or validation.
 * Unset ints read as 0 and unset Strings as null.
 */
package com.norteren.noobmoney.entity.v2;

public class DailyCheck {
    /**
     * video1 group: the item value, its String amount and its count. The video2 group below
     * follows the same pattern.
     */
    private int video1;
    private String video1money;
    private int video1number;
    private int video2;
    private String video2money;
    private int video2number;
    /**
     * offernumber group. The pattern appends "money" and "number" to an item name that already
     * ends in number, which yields offernumbermoney and offernumbernumber.
     */
    private int offernumber;
    private String offernumbermoney;
    private int offernumbernumber;
    /**
     * checktype group. Its accessors come first in the class, though the order of members does not
     * matter.
     */
    private int checktype;
    private String checktypemoney;
    private int checktypenumber;
    /**
     * playforfunnumber group, built the same way as the offernumber group, so its count field is
     * playforfunnumbernumber.
     */
    private int playforfunnumber;
    private String playforfunnumbermoney;
    private int playforfunnumbernumber;
    /**
     * applets, littlegame and news each follow the plain item, money, number pattern.
     */
    private int applets;
    private String appletsmoney;
    private int appletsnumber;
    private int littlegame;
    private String littlegamemoney;
    private int littlegamenumber;
    private int news;
    private String newsmoney;
    private int newsnumber;
    /**
     * tj group breaks the pattern: after tj and the String tjmoney come two ints ending in now and
     * count instead of a single number field. Code that loops over items by suffix must handle
     * this group separately.
     */
    private int tj;
    private String tjmoney;
    private int tjmoneynow;
    private int tjmoneycount;

    /**
     * From here on, each method reads or writes exactly one field. No setter touches another field
     * in the same group, so the amount and count of an item are never kept in sync.
     */
    public int getChecktype() {
        return checktype;
    }

    public void setChecktype(int checktype) {
        this.checktype = checktype;
    }

    public String getChecktypemoney() {
        return checktypemoney;
    }

    public void setChecktypemoney(String checktypemoney) {
        this.checktypemoney = checktypemoney;
    }

    public int getChecktypenumber() {
        return checktypenumber;
    }

    public void setChecktypenumber(int checktypenumber) {
        this.checktypenumber = checktypenumber;
    }

    public int getVideo1() {
        return video1;
    }

    public void setVideo1(int video1) {
        this.video1 = video1;
    }

    public String getVideo1money() {
        return video1money;
    }

    public void setVideo1money(String video1money) {
        this.video1money = video1money;
    }

    public int getVideo1number() {
        return video1number;
    }

    public void setVideo1number(int video1number) {
        this.video1number = video1number;
    }

    public int getVideo2() {
        return video2;
    }

    public void setVideo2(int video2) {
        this.video2 = video2;
    }

    public String getVideo2money() {
        return video2money;
    }

    public void setVideo2money(String video2money) {
        this.video2money = video2money;
    }

    public int getVideo2number() {
        return video2number;
    }

    public void setVideo2number(int video2number) {
        this.video2number = video2number;
    }

    public int getOffernumber() {
        return offernumber;
    }

    public void setOffernumber(int offernumber) {
        this.offernumber = offernumber;
    }

    public String getOffernumbermoney() {
        return offernumbermoney;
    }

    public void setOffernumbermoney(String offernumbermoney) {
        this.offernumbermoney = offernumbermoney;
    }

    public int getOffernumbernumber() {
        return offernumbernumber;
    }

    public void setOffernumbernumber(int offernumbernumber) {
        this.offernumbernumber = offernumbernumber;
    }

    public int getPlayforfunnumber() {
        return playforfunnumber;
    }

    public void setPlayforfunnumber(int playforfunnumber) {
        this.playforfunnumber = playforfunnumber;
    }

    public String getPlayforfunnumbermoney() {
        return playforfunnumbermoney;
    }

    public void setPlayforfunnumbermoney(String playforfunnumbermoney) {
        this.playforfunnumbermoney = playforfunnumbermoney;
    }

    public int getPlayforfunnumbernumber() {
        return playforfunnumbernumber;
    }

    public void setPlayforfunnumbernumber(int playforfunnumbernumber) {
        this.playforfunnumbernumber = playforfunnumbernumber;
    }

    public int getApplets() {
        return applets;
    }

    public void setApplets(int applets) {
        this.applets = applets;
    }

    public String getAppletsmoney() {
        return appletsmoney;
    }

    public void setAppletsmoney(String appletsmoney) {
        this.appletsmoney = appletsmoney;
    }

    public int getAppletsnumber() {
        return appletsnumber;
    }

    public void setAppletsnumber(int appletsnumber) {
        this.appletsnumber = appletsnumber;
    }

    public int getLittlegame() {
        return littlegame;
    }

    public void setLittlegame(int littlegame) {
        this.littlegame = littlegame;
    }

    public String getLittlegamemoney() {
        return littlegamemoney;
    }

    public void setLittlegamemoney(String littlegamemoney) {
        this.littlegamemoney = littlegamemoney;
    }

    public int getLittlegamenumber() {
        return littlegamenumber;
    }

    public void setLittlegamenumber(int littlegamenumber) {
        this.littlegamenumber = littlegamenumber;
    }

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public String getNewsmoney() {
        return newsmoney;
    }

    public void setNewsmoney(String newsmoney) {
        this.newsmoney = newsmoney;
    }

    public int getNewsnumber() {
        return newsnumber;
    }

    public void setNewsnumber(int newsnumber) {
        this.newsnumber = newsnumber;
    }

    public int getTj() {
        return tj;
    }

    public void setTj(int tj) {
        this.tj = tj;
    }

    public String getTjmoney() {
        return tjmoney;
    }

    public void setTjmoney(String tjmoney) {
        this.tjmoney = tjmoney;
    }

    public int getTjmoneynow() {
        return tjmoneynow;
    }

    public void setTjmoneynow(int tjmoneynow) {
        this.tjmoneynow = tjmoneynow;
    }

    public int getTjmoneycount() {
        return tjmoneycount;
    }

    public void setTjmoneycount(int tjmoneycount) {
        this.tjmoneycount = tjmoneycount;
    }
}
