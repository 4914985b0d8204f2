package pcx.indianoil.in.lpg.module.deliveryboy.database.entity.validateuser;

/**
 * A link of the validate-user answer; the app reads none of its keys.
 */
public class Link {
}
