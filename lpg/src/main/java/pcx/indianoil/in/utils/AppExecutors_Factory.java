/*
 * Dagger factory that hands out one shared stateless instance of itself; each get call builds a
 * fresh AppExecutors.
 */
package pcx.indianoil.in.utils;

import dagger.internal.Factory;

public final class AppExecutors_Factory implements Factory<AppExecutors> {
  private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();

  public static AppExecutors_Factory create() {
    return INSTANCE;
  }

  @Override
  public AppExecutors get() {
    return new AppExecutors();
  }
}
