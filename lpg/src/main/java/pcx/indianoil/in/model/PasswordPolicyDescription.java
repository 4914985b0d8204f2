package pcx.indianoil.in.model;

/**
 * One password policy line of the OIG user extension; the app reads none of its keys.
 */
public class PasswordPolicyDescription {
}
