package com.microsoft.clarity.utils;

public final class DialogUtils {
}
