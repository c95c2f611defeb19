/*
 * One row of per-user invite figures: an int u_id, two avatar Strings, an int money, a double
 * moneycount and an int invitenumber. The accessors pass values through unchanged, with 0 or null
 * as defaults.
 */
package com.norteren.noobmoney.entity.v2;

public class InviteMonthRank {

    private int u_id;
    private String avatar;
    private String avatarurl;
    /**
     * money is an int while moneycount is a double, so setMoney accepts only whole numbers and
     * getMoney returns an int.
     */
    private int money;

    public int getInvitenumber() {
        return invitenumber;
    }

    public void setInvitenumber(int invitenumber) {
        this.invitenumber = invitenumber;
    }

    private int invitenumber;

    public int getU_id() {
        return u_id;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }
    /**
     * moneycount sits between the accessors; it is separate from money and is never derived from
     * it.
     */
    private double moneycount;
    public int getMoney() {
        return money;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public double getMoneycount() {
        return moneycount;
    }

    public void setMoneycount(double moneycount) {
        this.moneycount = moneycount;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
