/*
 * Takes tag-and-message calls at four levels; every body is empty, so the calls have no effect.
 */
package pcx.indianoil.in.utils;

public class LogUtils {
    public static void d(String TAG, String msg) {
    }

    public static void e(String TAG, String msg) {
    }

    public static void i(String TAG, String msg) {
    }

    public static void v(String TAG, String msg) {
    }
}
