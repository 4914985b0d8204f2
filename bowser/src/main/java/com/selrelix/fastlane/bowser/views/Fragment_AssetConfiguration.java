/*
 * Declares an empty fragment with no view or behaviour of its own.
 */
package com.selrelix.fastlane.bowser.views;

import androidx.fragment.app.Fragment;

public class Fragment_AssetConfiguration extends Fragment {

}
