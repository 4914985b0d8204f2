/*
 * FileProvider subclass with no added code; all behavior comes from androidx FileProvider.
 */
package com.obnedor.fillnows;

import androidx.core.content.FileProvider;

public class FillNowFileProvider extends FileProvider {
}
