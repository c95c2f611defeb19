package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 任务分类列表, under catelist.
 */
public class CateListEntity {

    private String code;
    private String rinfo;
    private List<CatelistBean> catelist;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public List<CatelistBean> getCatelist() {
        return catelist;
    }

    public static class CatelistBean {

        private int c_id;
        private String catename;

        public int getC_id() {
            return c_id;
        }

        public String getCatename() {
            return catename;
        }
    }
}
