/*
 * An empty class: Gson accepts any data object into it and keeps nothing.
 */
package com.obnedor.fillnows.model.Logout;

public class Data {
}
