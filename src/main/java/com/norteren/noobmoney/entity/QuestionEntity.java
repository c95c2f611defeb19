package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 常见问题, under question.
 */
public class QuestionEntity {

    private String code;
    private String rinfo;
    private List<QuestionBean> question;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }

    public static class QuestionBean {

        private String question;
        /** HTML text */
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
