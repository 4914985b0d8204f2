/*
 * Registers a Dagger subcomponent that can inject WelcomeActivity. Including this module exposes
 * the subcomponent builder for creating that activity's AndroidInjector.
 */
package pcx.indianoil.in.di.module;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import pcx.indianoil.in.view.login.WelcomeActivity;

@Module(subcomponents = ActivityModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWelcomeActivity {
    /**
     * The private constructor keeps the class from being instantiated, because only its annotation
     * matters.
     */
    private ActivityModule_ContributeWelcomeActivity() {}

    @Subcomponent
    public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WelcomeActivity> {}
    }
}
