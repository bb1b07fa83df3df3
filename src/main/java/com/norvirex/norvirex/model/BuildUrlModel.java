/*
 * Holds four mutable strings: a build URL, a port, an MQTT URL and an MQTT port. The constructor
 * and each setter reject null through Kotlin's Intrinsics check, so every getter returns a
 * non-null value.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.Intrinsics;

public final class BuildUrlModel {

    private String buildUrl;
    private String port;
    private String mqttURl;
    private String mqttPort;

    /**
     * Each argument is checked before any field is assigned. A null in any position throws, so no
     * object with some fields unset is ever returned.
     */
    public BuildUrlModel(String buildUrl, String port, String mqttURl, String mqttPort) {
        Intrinsics.checkNotNullParameter(buildUrl, "buildUrl");
        Intrinsics.checkNotNullParameter(port, "port");
        Intrinsics.checkNotNullParameter(mqttURl, "mqttURl");
        Intrinsics.checkNotNullParameter(mqttPort, "mqttPort");

        this.buildUrl = buildUrl;
        this.port = port;
        this.mqttURl = mqttURl;
        this.mqttPort = mqttPort;
    }

    /**
     * "<set-?>" is the parameter name the check reports when this setter gets null. The other
     * three setters use the same check and label.
     */
    public final void setBuildUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.buildUrl = str;
    }

    public final void setMqttPort(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.mqttPort = str;
    }

    public final void setMqttURl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.mqttURl = str;
    }

    public final void setPort(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.port = str;
    }

    public final String getBuildUrl() {
        return this.buildUrl;
    }

    public final String getMqttPort() {
        return this.mqttPort;
    }

    public final String getMqttURl() {
        return this.mqttURl;
    }

    public final String getPort() {
        return this.port;
    }

}
