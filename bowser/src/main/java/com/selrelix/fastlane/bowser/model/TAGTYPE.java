package com.selrelix.fastlane.bowser.model;

/**
 * An entry of the TAGTYPE list in ModelData; the app reads none of its fields.
 */
public class TAGTYPE {
}
