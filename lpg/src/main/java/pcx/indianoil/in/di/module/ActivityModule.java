/*
 * Declares an empty Dagger module that contributes no bindings yet.
 */
package pcx.indianoil.in.di.module;

import dagger.Module;

@Module
public abstract class ActivityModule {


}
