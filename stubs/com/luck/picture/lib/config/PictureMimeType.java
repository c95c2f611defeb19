// Stand-in for PictureSelector 2.x (LuckSiege; support-library line not served): the media kinds a selection can ask for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    private PictureMimeType() {
    }
}
