package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 我的推广好友, under student.
 */
public class TuiGuangListNewEntity {

    private String code;
    private String rinfo;
    private List<Student> student;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public List<Student> getStudent() {
        return student;
    }

    public static class Student {

        private String u_id;
        private String nick;
        private String pricecount;
        private String createtime;
        private String typename;
        /** 0: the newcomer tasks are not finished yet */
        private int alltype;

        public String getU_id() {
            return u_id;
        }

        public String getNick() {
            return nick;
        }

        public String getPricecount() {
            return pricecount;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getTypename() {
            return typename;
        }

        public int getAlltype() {
            return alltype;
        }
    }
}
