/*
 * Mutable data holder that pairs a set of totals with two lists of per-record rows. The outer
 * fields keep money amounts as Strings and counts as ints. Both the student1 and student2 lists
 * are typed with Student1Bean. The nested Student2Bean has the same shape, but no field here uses
 * it. No method computes, converts or checks anything: each getter returns the value last set, or
 * the Java default (null for Strings and Lists, 0 for int, 0.0 for double) if it was never set.
 */
package com.norteren.noobmoney.entity;

import java.util.List;

public class TuiGuangListEntity {

    /**
     * countmoney and todaymoney are Strings while the counters below are ints, so any arithmetic
     * on these amounts needs the caller to parse them and to handle null.
     */
    private String countmoney;
    private String todaymoney;
    private String code;
    /**
     * The four int counters default to 0, so a counter that was never set reads the same as a real
     * zero.
     */
    private int countnumber1;
    private int countnumber2;
    private int todaynumber1;
    private int todaynumber2;

    public String getTodaymoney() {
        return todaymoney;
    }

    public void setTodaymoney(String todaymoney) {
        this.todaymoney = todaymoney;
    }

    public int getTodaynumber1() {
        return todaynumber1;
    }

    public void setTodaynumber1(int todaynumber1) {
        this.todaynumber1 = todaynumber1;
    }

    public int getTodaynumber2() {
        return todaynumber2;
    }

    public void setTodaynumber2(int todaynumber2) {
        this.todaynumber2 = todaynumber2;
    }

    public String getCountmoney() {
        return countmoney;
    }

    public void setCountmoney(String countmoney) {
        this.countmoney = countmoney;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCountnumber2() {
        return countnumber2;
    }

    public void setCountnumber2(int countnumber2) {
        this.countnumber2 = countnumber2;
    }

    public int getCountnumber1() {
        return countnumber1;
    }

    public void setCountnumber1(int countnumber1) {
        this.countnumber1 = countnumber1;
    }

    /**
     * Both list accessors store and return the caller's List reference directly, with no copy. A
     * null list stays null, and later changes to the list through either reference show up in the
     * other.
     */
    public List<Student1Bean> getStudent2() {
        return student2;
    }

    public void setStudent2(List<Student1Bean> student2) {
        this.student2 = student2;
    }

    public List<Student1Bean> getStudent1() {
        return student1;
    }

    public void setStudent1(List<Student1Bean> student1) {
        this.student1 = student1;
    }

    /**
     * These fields are declared after their accessors; source order of fields has no effect on
     * behaviour.
     */
    private List<Student1Bean> student2;
    private List<Student1Bean> student1;

    /**
     * Row type held by both lists. money, moneycount, price and pricecount are doubles, so they
     * carry binary floating-point error; for example 0.1 + 0.2 gives 0.30000000000000004, and sums
     * meant for display need rounding.
     */
    public static class Student1Bean {
        private int u_id;
        private String type;
        private String typename;
        public double getMoneycount() {
            return moneycount;
        }

        public void setMoneycount(double moneycount) {
            this.moneycount = moneycount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPricecount() {
            return pricecount;
        }

        public void setPricecount(double pricecount) {
            this.pricecount = pricecount;
        }

        private double money;
        private String createtime;
        private String nick;
        private double moneycount;
        private double price;
        private double pricecount;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getU_id() {
            return u_id;
        }

        public void setU_id(int u_id) {
            this.u_id = u_id;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }

    /**
     * Has the same fields and accessors as Student1Bean, but the two classes share no supertype. A
     * Student2Bean therefore cannot be added to the student1 or student2 lists, which accept only
     * Student1Bean.
     */
    public static class Student2Bean {
        private int u_id;
        private String type;
        private String typename;
        private double price;
        private double pricecount;
        public double getMoneycount() {
            return moneycount;
        }

        public void setMoneycount(double moneycount) {
            this.moneycount = moneycount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPricecount() {
            return pricecount;
        }

        public void setPricecount(double pricecount) {
            this.pricecount = pricecount;
        }

        private double money;
        private String createtime;
        private String nick;
        private double moneycount;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getU_id() {
            return u_id;
        }

        public void setU_id(int u_id) {
            this.u_id = u_id;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
