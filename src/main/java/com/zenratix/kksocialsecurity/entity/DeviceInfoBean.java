/*
 * Holds a device description built from six strings that every constructor takes, plus optional
 * groups. Each constructor fills the six common fields and at most one optional group, so the
 * other optional fields stay null. The class declares no setters, so its values are fixed once it
 * is built.
 */
package com.zenratix.kksocialsecurity.entity;

public class DeviceInfoBean {

    private String brand;
    private String model;
    private String fingerprint;
    private String sdkVersion;
    private String androidVersion;
    private String browserVersion;

    public DeviceInfoBean(String brand, String model, String fingerprint, String sdkVersion, String androidVersion, String browserVersion) {
        this.brand = brand;
        this.model = model;
        this.fingerprint = fingerprint;
        this.sdkVersion = sdkVersion;
        this.androidVersion = androidVersion;
        this.browserVersion = browserVersion;
    }

    /**
     * This variant adds mac and imei, while longitude, latitude and addressDetails stay null.
     */
    public DeviceInfoBean(String brand, String model, String fingerprint, String sdkVersion, String androidVersion, String browserVersion, String mac, String imei) {
        this.brand = brand;
        this.model = model;
        this.fingerprint = fingerprint;
        this.sdkVersion = sdkVersion;
        this.androidVersion = androidVersion;
        this.browserVersion = browserVersion;
        this.mac = mac;
        this.imei = imei;
    }

    /**
     * This variant adds longitude, latitude and addressDetails, while mac and imei stay null.
     */
    public DeviceInfoBean(String brand, String model, String fingerprint, String sdkVersion, String androidVersion, String browserVersion, String longitude, String latitude, String addressDetails) {
        this.brand = brand;
        this.model = model;
        this.fingerprint = fingerprint;
        this.sdkVersion = sdkVersion;
        this.androidVersion = androidVersion;
        this.browserVersion = browserVersion;
        this.longitude = longitude;
        this.latitude = latitude;
        this.addressDetails = addressDetails;
    }

    /**
     * These fields are declared after the constructors but still default to null when a
     * constructor leaves them unassigned.
     */
    private String mac;
    private String imei;
    private String longitude;
    private String latitude;
    private String addressDetails;
}
