package com.selrelix.fastlane.bowser.model;

/**
 * An entry of the WEBPINCRITERIA list in ModelData; the app reads none of its fields.
 */
public class WEBPINCRITERIum {
}
