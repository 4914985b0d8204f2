package pcx.indianoil.in.model;

/**
 * A phone number entry of a SCIM user (NewPassword.phoneNumbers); the app reads none of its keys.
 */
public class PhoneNumber {
}
