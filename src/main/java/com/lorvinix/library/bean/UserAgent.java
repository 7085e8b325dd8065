package com.lorvinix.library.bean;

/**
 * Sent as JSON in the User-Agent header of every request.
 */
public class UserAgent {
    private String appVersion;
    private DeviceEntity device;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDevice(DeviceEntity device) {
        this.device = device;
    }

    public static class DeviceEntity {
        private String brand;
        private String deviceModel;
        private String osVersion;
        private int platform;
        private String nickname;
        private String imei;
        private String deviceId;

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
