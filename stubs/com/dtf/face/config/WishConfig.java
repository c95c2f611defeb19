// Stand-in for the DTF face verification SDK (not served): the "wish" (read-aloud) verification settings.
package com.dtf.face.config;

import java.util.List;

public class WishConfig {
    public List<WishContent> wishContent;

    public static class WishContent {
        public String recognizeType;
        public List<String> content;
    }
}
