/*
 * Holds a file path String and an int recode; the getters return whatever the setters stored,
 * defaulting to null and 0.
 */
package com.norteren.noobmoney.entity;

public class UploadFileEntity {

    private String filepath;
    private int recode;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public int getRecode() {
        return recode;
    }

    public void setRecode(int recode) {
        this.recode = recode;
    }
}
