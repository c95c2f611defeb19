// Stand-in for PictureSelector 2.x (LuckSiege; support-library line not served): the media type code and the result extra (an ArrayList of LocalMedia).
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int TYPE_IMAGE = 1;

    /** Both names carry the same key: callers read the result under either, or as "extra_result_media". */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_RESULT_MEDIA = EXTRA_RESULT_SELECTION;

    private PictureConfig() {
    }
}
