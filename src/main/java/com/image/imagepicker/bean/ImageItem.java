package com.image.imagepicker.bean;

import java.io.Serializable;

/**
 * One image on the device (or a photo just taken): where its file is, with the name, size, type
 * and time the media store gives. Two items are the same image when their paths are equal.
 */
public class ImageItem implements Serializable {

    private String name;       //图片的名字
    private String path;       //图片的路径
    private long size;         //图片的大小
    private String mimeType;   //图片的类型
    private long addTime;      //图片的创建时间

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem other = (ImageItem) o;
        return path != null && path.equalsIgnoreCase(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
