/*
 * Fragment with no members, adding nothing beyond the base Fragment class.
 */
package com.cynotro.fillnows.fragment;

import androidx.fragment.app.Fragment;

public class FragmentLogout extends Fragment {
}
