/*
 * One row of per-user figures: an int u_id, two avatar Strings, money and monthmoney as doubles,
 * and an int ordernumber. The accessors store and return values unchanged with no checks, so unset
 * numbers read as 0 and unset strings as null.
 */
package com.norteren.noobmoney.entity.v2;

public class CommissionMonthRank {

    private int u_id;
    private String avatar;
    private String avatarurl;
    /**
     * money and monthmoney are independent fields; setting one never changes the other.
     */
    private double money;
    private int ordernumber;
    private double monthmoney;

    public int getU_id() {
        return u_id;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }

    public double getMonthmoney() {
        return monthmoney;
    }

    public void setMonthmoney(double monthmoney) {
        this.monthmoney = monthmoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public int getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(int ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
