package pcx.indianoil.in.model;

/**
 * A phone number entry of a registered user (RegisterSubResponseUsers); the app reads none of its keys.
 */
public class RegisterSubResponseLinks {
}
