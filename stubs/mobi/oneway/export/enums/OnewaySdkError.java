// Stand-in for the OneWay ad SDK (not served): SDK errors (the stand-in never reports one).
package mobi.oneway.export.enums;

public enum OnewaySdkError {
}
