/*
 * Registers a Dagger subcomponent that can inject MaintenanceActivity. Including this module in a
 * component makes the subcomponent builder available for creating that activity's AndroidInjector.
 */
package pcx.indianoil.in.di.module;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import pcx.indianoil.in.view.MaintenanceActivity;

@Module(subcomponents = ActivityModule_ContributeMaintenanceActivity.MaintenanceActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMaintenanceActivity {
    /**
     * The private constructor keeps the class from being instantiated, because only its annotation
     * matters.
     */
    private ActivityModule_ContributeMaintenanceActivity() {}

    @Subcomponent
    public interface MaintenanceActivitySubcomponent extends AndroidInjector<MaintenanceActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MaintenanceActivity> {}
    }
}
