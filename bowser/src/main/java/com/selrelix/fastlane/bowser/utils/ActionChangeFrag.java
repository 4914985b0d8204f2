/*
 * Single-method callback that passes an int action type to an implementer, which decides what to
 * remove.
 */
package com.selrelix.fastlane.bowser.utils;

public interface ActionChangeFrag {
    void removeFragFromBackStack(int actionType);

}
