// Stand-in for the DTF face verification SDK (not served): camera settings of the device.
package com.dtf.face.config;

public class DeviceSetting {
}
