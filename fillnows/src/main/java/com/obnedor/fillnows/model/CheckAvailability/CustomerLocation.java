package com.obnedor.fillnows.model.CheckAvailability;

import com.obnedor.fillnows.model.viewLocation.Site;

/**
 * The customer location an availability check names (key "0" of Locations): the keys of a Site.
 */
public class CustomerLocation extends Site {
}
