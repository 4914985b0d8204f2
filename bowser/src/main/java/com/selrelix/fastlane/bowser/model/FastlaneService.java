package com.selrelix.fastlane.bowser.model;

/**
 * Declares no methods, so a reference of this type offers nothing to call.
 */
public interface FastlaneService {
}
