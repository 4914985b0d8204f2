/*
 * Empty fragment with no layout or behavior of its own.
 */
package com.obnedor.fillnows.fragment;

import androidx.fragment.app.Fragment;

public class FragmentLogout extends Fragment {
}
