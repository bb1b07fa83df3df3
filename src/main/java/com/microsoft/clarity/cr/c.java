package com.microsoft.clarity.cr;

/**
 * Tracks the delivery of one published message; stands where Paho's IMqttDeliveryToken stands.
 */
public class c extends e {

    public c(a listener) {
        super(listener);
    }
}
