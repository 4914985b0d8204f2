package pcx.indianoil.in.lpg.module.deliveryboy.model;

/**
 * A user of a user creation answer (UserCreationModel.users); the app reads none of its keys.
 */
public class UserCreation {
}
