/*
 * Serializable reply holding a code, an rinfo, one UserrankinfoBean and a list of WeekRank rows.
 * Each row carries a u_id, a money amount, counts, a rank number and avatar values. The two nested
 * static classes are plain holders with a getter and setter per field and no checks. Callers read
 * userrankinfo for the single entry and getData for the rows.
 */
package com.norteren.noobmoney.entity;

import java.io.Serializable;
import java.util.List;

public class RankFDEntity implements Serializable {
    private String code;
    private String rinfo;
    /**
     * userrankinfo stays null until set, so callers reading its fields must check it first.
     */
    private UserrankinfoBean userrankinfo;
    /**
     * data stays null until setData is called; the list set is the list returned.
     */
    private List<WeekRank> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public void setRinfo(String rinfo) {
        this.rinfo = rinfo;
    }

    public UserrankinfoBean getUserrankinfo() {
        return userrankinfo;
    }

    public void setUserrankinfo(UserrankinfoBean userrankinfo) {
        this.userrankinfo = userrankinfo;
    }

    public List<WeekRank> getData() {
        return data;
    }

    public void setData(List<WeekRank> data) {
        this.data = data;
    }

    public static class UserrankinfoBean {

        private int u_id;
        /**
         * ranknum is a String here but an int in WeekRank, so comparing the two needs a
         * conversion.
         */
        private String ranknum;
        private String avatarurl;
        /**
         * avatar is typed Object beside the avatarurl string; the two are stored separately and
         * never synced.
         */
        private Object avatar;

        public int getU_id() {
            return u_id;
        }

        public void setU_id(int u_id) {
            this.u_id = u_id;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }

        public String getRanknum() {
            return ranknum;
        }

        public void setRanknum(String ranknum) {
            this.ranknum = ranknum;
        }

        public Object getAvatar() {
            return avatar;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * One row of data. Its fields are declared between the accessors, and each one has its own
     * getter and setter.
     */
    public static class WeekRank {

        private int weekrank_id;
        private int u_id;
        /**
         * money is a float, so 12345.67 is held as 12345.669921875, while jlmoney below is a
         * String and keeps its text exactly.
         */
        private float money;
        private int invitenumber;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * number and invitenumber are separate ints; nothing links them.
         */
        private int number;
        /**
         * classes is a plain int with no fixed set of values enforced.
         */
        private int classes;
        private int ranknum;
        private String avatarurl;
        private String jlmoney;

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        /**
         * createtime is an int and defaults to 0 when unset.
         */
        private int createtime;

        public int getInvitenumber() {
            return invitenumber;
        }

        public void setInvitenumber(int invitenumber) {
            this.invitenumber = invitenumber;
        }

        public int getU_id() {
            return u_id;
        }

        public void setU_id(int u_id) {
            this.u_id = u_id;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }

        public int getRanknum() {
            return ranknum;
        }

        public void setRanknum(int ranknum) {
            this.ranknum = ranknum;
        }

        public int getClasses() {
            return classes;
        }

        public void setClasses(int classes) {
            this.classes = classes;
        }

        public int getWeekrank_id() {
            return weekrank_id;
        }

        public void setWeekrank_id(int weekrank_id) {
            this.weekrank_id = weekrank_id;
        }

        public String getJlmoney() {
            return jlmoney;
        }

        public void setJlmoney(String jlmoney) {
            this.jlmoney = jlmoney;
        }

        public Object getAvatar() {
            return avatar;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        /**
         * avatar is declared last, after its accessors; it defaults to null and accepts any type.
         */
        private Object avatar;
    }
}
