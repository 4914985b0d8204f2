/*
 * Empty payload type: a "data" object in the logout response is parsed into it, and no fields are
 * read.
 */
package com.cynotro.fillnows.model.Logout;

public class Data {
}
