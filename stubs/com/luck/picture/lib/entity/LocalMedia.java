// Stand-in for PictureSelector 2.x (LuckSiege; support-library line not served): one picked picture, as a local file
// path, and its compressed copy when compress was on (no crop screen here, so never cut).
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }
}
