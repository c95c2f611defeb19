// Stand-in for the DTF face verification SDK (not served): event log levels.
package com.dtf.face.log;

public enum RecordLevel {
    LOG_INFO, LOG_ERROR
}
