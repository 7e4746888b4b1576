/*
 * Holds the welcome data: a flag and a splash url at the top level and, nested inside, one config
 * object per video provider, each giving a private and a shared form of its keys.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * Data of company/welcome: the splash image url, whether updates are forced (forceUpdate 1) and
 * the video accounts of the company. The private_* keys, when set, win over the shared ones.
 */
public class LoadBean {
    /**
     * Kept as the server's int, so any value other than 1 reads as not forced.
     */
    private int forceUpdate;
    private String url;
    /**
     * Null when the answer has no videoAccount object; its blvs and cc may each be null in the
     * same way.
     */
    private VideoAccount videoAccount;

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getUrl() {
        return url;
    }

    public VideoAccount getVideoAccount() {
        return videoAccount;
    }

    public static class VideoAccount {
        private BLVSConfing blvs;
        private CCConfing cc;

        public BLVSConfing getBlvs() {
            return blvs;
        }

        public CCConfing getCc() {
            return cc;
        }
    }

    /**
     * Three keys come in both a private_ and a shared form, while appId and appSecret have only
     * one form.
     */
    public static class BLVSConfing {
        private String private_sdkSecretKey;
        private String private_sdkPramsKey;
        private String private_sdkScretStr;
        private String sdkSecretKey;
        private String sdkPramsKey;
        private String sdkScretStr;
        private String appId;
        private String appSecret;

        public String getPrivate_sdkSecretKey() {
            return private_sdkSecretKey;
        }

        public String getPrivate_sdkPramsKey() {
            return private_sdkPramsKey;
        }

        public String getPrivate_sdkScretStr() {
            return private_sdkScretStr;
        }

        public String getSdkSecretKey() {
            return sdkSecretKey;
        }

        public String getSdkPramsKey() {
            return sdkPramsKey;
        }

        public String getSdkScretStr() {
            return sdkScretStr;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }

    /**
     * Holds a user id and an API key, each in a private_ and a shared form; the getter names
     * mirror the JSON keys, underscores included.
     */
    public static class CCConfing {
        private String private_ccUserId;
        private String private_ccApiKey;
        private String ccUserId;
        private String ccApiKey;

        public String getPrivate_ccUserId() {
            return private_ccUserId;
        }

        public String getPrivate_ccApiKey() {
            return private_ccApiKey;
        }

        public String getCcUserId() {
            return ccUserId;
        }

        public String getCcApiKey() {
            return ccApiKey;
        }
    }
}
