// Stand-in for the file browser library (com.aditya.filebrowser, not served by Maven Central):
// the selection modes a FileChooser is started with.
package com.aditya.filebrowser;

public class Constants {
    public enum SELECTION_MODES {
        SINGLE_SELECTION, MULTIPLE_SELECTION
    }
}
