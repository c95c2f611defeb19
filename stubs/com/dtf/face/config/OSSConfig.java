// Stand-in for the DTF face verification SDK (not served): where uploads go.
package com.dtf.face.config;

public class OSSConfig {
    public String BucketName;
}
