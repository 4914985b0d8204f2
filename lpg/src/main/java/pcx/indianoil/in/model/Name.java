package pcx.indianoil.in.model;

/**
 * The name of a SCIM user (NewPassword.name); the app reads none of its keys.
 */
public class Name {
}
