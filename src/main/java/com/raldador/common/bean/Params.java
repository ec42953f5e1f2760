/*
 * A plain mutable holder of five string ids, with a getter and setter for each and a toString that
 * prints all five. None of the setters checks its value, so any field may be null or empty.
 */
package com.raldador.common.bean;

/**
 * The channel's ids, as the manifest's meta-data gives them.
 */
public class Params {
    private String appId;
    private String adAppId;
    /**
     * The test empties this to make the reward video's load fail, so that showing it then reports
     * an error.
     */
    private String unitID;
    private String channel;
    private String hawkeyeId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getHawkeyeId() {
        return hawkeyeId;
    }

    public void setHawkeyeId(String hawkeyeId) {
        this.hawkeyeId = hawkeyeId;
    }

    @Override
    public String toString() {
        // A null field prints as the word null, because string concatenation turns null into
        // "null".
        return "Params{appId=" + appId + ", adAppId=" + adAppId + ", unitID=" + unitID
                + ", channel=" + channel + ", hawkeyeId=" + hawkeyeId + "}";
    }
}
