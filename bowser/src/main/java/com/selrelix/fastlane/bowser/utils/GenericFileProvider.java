/*
 * Extends FileProvider without adding behaviour, so it serves files just as FileProvider does.
 */
package com.selrelix.fastlane.bowser.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
