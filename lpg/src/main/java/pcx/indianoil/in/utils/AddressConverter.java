/*
 * Builds a one-line address from up to seven parts. Each non-empty part from house number through
 * city is joined with a comma and space, and a non-empty pin code is added after a spaced hyphen.
 */
package pcx.indianoil.in.utils;

import android.text.TextUtils;

/**
 * A Utils class to format the address
 *
 */
public class AddressConverter {

    public static String formatAddress(String HouseNo, String FlatNo, String BldgName,
                                        String AreaName, String LandMark, String CityName,
                                        String PinCode) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(HouseNo)) {
            sb.append(HouseNo);
        }
        if (!TextUtils.isEmpty(FlatNo)) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(FlatNo);
        }
        if (!TextUtils.isEmpty(BldgName)) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(BldgName);
        }
        if (!TextUtils.isEmpty(AreaName)) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(AreaName);
        }
        if (!TextUtils.isEmpty(LandMark)) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(LandMark);
        }
        if (!TextUtils.isEmpty(CityName)) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(CityName);
        }
         // The pin code joins with " - " whether or not anything precedes it. House "A", city "B"
         // and pin "P" give "A, B - P", while a pin alone gives " - P".
         if (!TextUtils.isEmpty(PinCode)) {
            sb.append(" - ");
             sb.append(PinCode);
        }

        return sb.toString();
    }
}
