/*
 * Serializable step record with step_text, step_pic and flag as public strings. Its equals treats
 * two distinct instances as the same only when both carry no text and no picture.
 */
package com.norteren.noobmoney.entity;

import java.io.Serializable;

public class BuzhouEntity implements Serializable{

    public String step_text;
    public String step_pic;
    public String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStep_pic() {
        return step_pic;
    }

    public void setStep_pic(String step_pic) {
        this.step_pic = step_pic;
    }

    public String getStep_text() {
        return step_text;
    }

    public void setStep_text(String step_text) {
        this.step_text = step_text;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is checked first, so an entity always equals itself even when it holds text or
        // a picture.
        if(this == obj){
            return true;
        }

        if(obj == null || getClass() != obj.getClass()){
            return false;
        }

        // equal only when neither entity has any step text or picture
        boolean flag = false;
        // The local flag hides the field of the same name, so the field's value never affects the
        // result. Two entities that both have step_text "a" still compare unequal, because any
        // non-null text or picture makes the result false.
        BuzhouEntity buzhouEntity = (BuzhouEntity) obj;
        if(this.step_text!=null || buzhouEntity.step_text!=null || this.step_pic!=null || buzhouEntity.step_pic!=null){
            flag = false;
        }else{
            flag = true;
        }
        return flag;
    }
}
