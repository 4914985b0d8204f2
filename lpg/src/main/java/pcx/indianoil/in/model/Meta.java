package pcx.indianoil.in.model;

/**
 * The SCIM meta block of a user (NewPassword.meta); the app reads none of its keys.
 */
public class Meta {
}
