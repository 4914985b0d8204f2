/*
 * Registers a Dagger subcomponent that can inject FuelIoclHomeActivity. A component that includes
 * this module gains the subcomponent's builder, from which the activity's AndroidInjector is made.
 */
package pcx.indianoil.in.di.module;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import pcx.indianoil.in.lpg.module.deliveryboy.view.activity.FuelIoclHomeActivity;

@Module(subcomponents = ActivityModule_ContributeFuelIoclHomeActivity.FuelIoclHomeActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFuelIoclHomeActivity {
    /**
     * The private constructor blocks instantiation, because the class exists only to carry the
     * module annotation.
     */
    private ActivityModule_ContributeFuelIoclHomeActivity() {}

    @Subcomponent
    public interface FuelIoclHomeActivitySubcomponent extends AndroidInjector<FuelIoclHomeActivity> {
        /**
         * Dagger uses this builder to create the subcomponent for one activity instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FuelIoclHomeActivity> {}
    }
}
