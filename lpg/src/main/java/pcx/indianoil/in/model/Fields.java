package pcx.indianoil.in.model;

/**
 * A field of a new user (NewUser.fields); the app reads none of its keys.
 */
public class Fields {
}
