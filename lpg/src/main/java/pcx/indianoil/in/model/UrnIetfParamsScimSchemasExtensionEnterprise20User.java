package pcx.indianoil.in.model;

/**
 * The SCIM enterprise extension of a user (NewPassword); the app reads none of its keys.
 */
public class UrnIetfParamsScimSchemasExtensionEnterprise20User {
}
