package pcx.indianoil.in.lpg.module.deliveryboy.model;

/**
 * A link of a user creation answer (UserCreationModel.links); the app reads none of its keys.
 */
public class Links {
}
