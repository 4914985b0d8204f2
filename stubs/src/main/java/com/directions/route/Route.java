// Stand-in for the Google Directions routing library (com.directions.route, not served by Maven
// Central): one route of a result (the app reads none of its members).
package com.directions.route;

public class Route {
}
