package com.microsoft.clarity.a3;

/**
 * Why an ad failed to load: no fill, the network (or the SDK's internals), anything else.
 */
public enum a {
    NO_FIIL, NETWORK, FATAL
}
