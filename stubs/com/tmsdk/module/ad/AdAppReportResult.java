// Stand-in for the Tencent TMSDK coin/ad module (not served): the answer to an ad event report.
package com.tmsdk.module.ad;

public class AdAppReportResult {
}
