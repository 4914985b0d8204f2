// Stand-in for the Google Directions routing library (com.directions.route, not served by Maven
// Central): a failed route request.
package com.directions.route;

public class RouteException extends Exception {
    public RouteException(String message) {
        super(message);
    }
}
