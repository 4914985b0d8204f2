/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf is served only at
 * a version that wants a far newer Android stack). The members the LPG app calls: getInstance(),
 * newHttpMetric(url, method) and HttpMethod.GET. Metrics are kept on the device only.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.HttpMetric;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    /** HTTP method names for newHttpMetric. */
    public static final class HttpMethod {
        public static final String GET = "GET";

        private HttpMethod() {
        }
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public HttpMetric newHttpMetric(String url, String httpMethod) {
        return new HttpMetric(url, httpMethod);
    }
}
