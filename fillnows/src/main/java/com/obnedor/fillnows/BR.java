/*
 * Integer ids for data-binding variable names, numbered in sorted name order from 1 with _all at
 * 0; DataBinderMapperImpl's InnerBrLookup maps the same numbers back to these names, so the two
 * lists must stay in step.
 */
package com.obnedor.fillnows;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int address = 2;

  public static final int businessName = 3;

  public static final int clickListener = 4;

  public static final int clickhandler = 5;

  public static final int confromPassword = 6;

  public static final int district = 7;

  public static final int email = 8;

  public static final int forgotpassword = 9;

  public static final int mobile = 10;

  public static final int mobileNumber = 11;

  public static final int password = 12;

  public static final int phone = 13;

  public static final int registration = 14;

  public static final int registrationClick = 15;

  public static final int signInViewModel = 16;

  public static final int state = 17;
}
