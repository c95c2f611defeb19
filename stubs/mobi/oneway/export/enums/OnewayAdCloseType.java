// Stand-in for the OneWay ad SDK (not served): how a video ended.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    ERROR, SKIPPED, COMPLETED
}
