// Stand-in for the Datecs pinpad SDK (com.datecs.pinpad, not served by Maven Central): the
// identification a pinpad gives.
package com.datecs.pinpad;

public class DeviceInfo {
    public final String deviceSerialNumber, firmwareName, applicationName, applicationVersion;

    public DeviceInfo(String deviceSerialNumber, String firmwareName, String applicationName, String applicationVersion) {
        this.deviceSerialNumber = deviceSerialNumber;
        this.firmwareName = firmwareName;
        this.applicationName = applicationName;
        this.applicationVersion = applicationVersion;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public String getFirmwareName() {
        return firmwareName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }
}
