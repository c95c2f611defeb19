// Stand-in for PictureSelector 2.x (LuckSiege; support-library line not served): one picked picture, as a local file path.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
