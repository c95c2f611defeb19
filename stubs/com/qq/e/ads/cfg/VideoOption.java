// Stand-in for the Tencent GDT/YLH ad SDK (not served): video settings, kept as given.
package com.qq.e.ads.cfg;

public class VideoOption {
    boolean autoPlayMuted;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
