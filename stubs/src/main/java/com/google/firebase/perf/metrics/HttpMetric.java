/*
 * Stand-in for Firebase Performance's HttpMetric (see FirebasePerformance): measures the time from
 * start() to stop() of one call to a URL, kept on the device (nothing is sent).
 */
package com.google.firebase.perf.metrics;

public class HttpMetric {

    private final String url;
    private final String httpMethod;
    private long startNanos;
    private long durationNanos = -1;

    public HttpMetric(String url, String httpMethod) {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        durationNanos = System.nanoTime() - startNanos;
    }

    @Override
    public String toString() {
        return httpMethod + " " + url + (durationNanos < 0 ? "" : " " + durationNanos / 1000 + " us");
    }
}
