/*
 * Declares a single call that reports an analytics event by its id.
 */
package com.belrebex.router.service;

public interface AnalyticsService {
    void sendAnalyticsDot(String eventId);
}
