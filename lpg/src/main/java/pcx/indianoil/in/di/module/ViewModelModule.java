/*
 * Declares an empty Dagger module, included by AppModule, that binds no ViewModels yet.
 */
package pcx.indianoil.in.di.module;

import dagger.Module;

@Module
public abstract class ViewModelModule {


}
