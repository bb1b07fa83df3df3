package com.microsoft.clarity.c3;

/**
 * Told whether ad settings were found (a) or not (b).
 */
public interface a {

    void a();

    void b();
}
