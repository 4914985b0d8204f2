package pcx.indianoil.in.model;

/**
 * An e-mail entry of a SCIM user (NewPassword.emails); the app reads none of its keys.
 */
public class Email {
}
