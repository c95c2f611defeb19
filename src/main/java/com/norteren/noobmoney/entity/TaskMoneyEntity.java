package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 发布排行: the week rank under taskweekrank, the month rank under commissionmonthrank.
 */
public class TaskMoneyEntity {

    private String code;
    private String rinfo;
    private List<TaskweekrankBean> taskweekrank;
    private List<TaskweekrankBean> commissionmonthrank;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public List<TaskweekrankBean> getTaskweekrank() {
        return taskweekrank;
    }

    public List<TaskweekrankBean> getCommissionmonthrank() {
        return commissionmonthrank;
    }

    public static class TaskweekrankBean {

        private String u_id;
        private String avatar;
        private String summoney;
        private String money;

        public String getU_id() {
            return u_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSummoney() {
            return summoney;
        }

        public String getMoney() {
            return money;
        }
    }
}
