/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected tag string before the matching BindingImpl is built.
 * getLayoutId goes the other way, from tag to resource id, and convertBrIdToString turns BR ids
 * into variable names. collectDependencies adds the base adapters mapper so its bindings can be
 * found too.
 */
package com.obnedor.fillnows;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnedor.fillnows.databinding.ForgotPasswordFragmentBindingImpl;
import com.obnedor.fillnows.databinding.FragmentAddAssetsBindingImpl;
import com.obnedor.fillnows.databinding.FragmentForgotPasswordBindingImpl;
import com.obnedor.fillnows.databinding.FragmentGetStartedBindingImpl;
import com.obnedor.fillnows.databinding.FragmentRegistrationBindingImpl;
import com.obnedor.fillnows.databinding.FragmentSignInBindingImpl;
import com.obnedor.fillnows.databinding.ItemMyLocationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not own.
   */
  private static final int LAYOUT_FORGOTPASSWORDFRAGMENT = 1;

  private static final int LAYOUT_FRAGMENTADDASSETS = 2;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 3;

  private static final int LAYOUT_FRAGMENTGETSTARTED = 4;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 5;

  private static final int LAYOUT_FRAGMENTSIGNIN = 6;

  private static final int LAYOUT_ITEMMYLOCATION = 7;

  /**
   * Capacity 7 matches the seven layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_fragment, LAYOUT_FORGOTPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_assets, LAYOUT_FRAGMENTADDASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_started, LAYOUT_FRAGMENTGETSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_location, LAYOUT_ITEMMYLOCATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_sign_in maps to 6; any layout not registered here gives 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag sits on the layout's root view; without one the binding cannot be checked, so this
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FORGOTPASSWORDFRAGMENT: {
          // Each layout accepts only its _0 tag; a different tag under a known layout id throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/forgot_password_fragment_0".equals(tag)) {
            return new ForgotPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDASSETS: {
          if ("layout/fragment_add_assets_0".equals(tag)) {
            return new FragmentAddAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGETSTARTED: {
          if ("layout/fragment_get_started_0".equals(tag)) {
            return new FragmentGetStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_started is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYLOCATION: {
          if ("layout/item_my_location_0".equals(tag)) {
            return new ItemMyLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_location is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null at once. For a registered layout it
   * still requires a tag on the first view, but no branch builds a binding, so every path that
   * does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse lookup from tag to R.layout id; an unknown tag yields 0, as a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in InnerBrLookup, such as 18 or any negative number.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Capacity 1 matches the single dependency added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Indexed by the BR constants, so sKeys.get(BR.email) gives "email"; capacity 18 covers ids 0
     * through 17.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "address");
      sKeys.put(3, "businessName");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "clickhandler");
      sKeys.put(6, "confromPassword");
      sKeys.put(7, "district");
      sKeys.put(8, "email");
      sKeys.put(9, "forgotpassword");
      sKeys.put(10, "mobile");
      sKeys.put(11, "mobileNumber");
      sKeys.put(12, "password");
      sKeys.put(13, "phone");
      sKeys.put(14, "registration");
      sKeys.put(15, "registrationClick");
      sKeys.put(16, "signInViewModel");
      sKeys.put(17, "state");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same _0 tags that getDataBinder checks, so getLayoutId and getDataBinder agree
     * on which tag belongs to which layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/forgot_password_fragment_0", com.obnedor.fillnows.R.layout.forgot_password_fragment);
      sKeys.put("layout/fragment_add_assets_0", com.obnedor.fillnows.R.layout.fragment_add_assets);
      sKeys.put("layout/fragment_forgot_password_0", com.obnedor.fillnows.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_get_started_0", com.obnedor.fillnows.R.layout.fragment_get_started);
      sKeys.put("layout/fragment_registration_0", com.obnedor.fillnows.R.layout.fragment_registration);
      sKeys.put("layout/fragment_sign_in_0", com.obnedor.fillnows.R.layout.fragment_sign_in);
      sKeys.put("layout/item_my_location_0", com.obnedor.fillnows.R.layout.item_my_location);
    }
  }
}
