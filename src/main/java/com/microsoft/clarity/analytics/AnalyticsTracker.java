package com.microsoft.clarity.analytics;

public final class AnalyticsTracker {
}
