package pcx.indianoil.in.di.module;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import pcx.indianoil.in.view.CreatePasswordOTPActivity;

/**
 * Declaring the subcomponent here lets dagger-android build a member injector for
 * CreatePasswordOTPActivity.
 */
@Module(subcomponents = ActivityModule_ContributeCreatePasswordOTPActivity.CreatePasswordOTPActivitySubcomponent.class)
public abstract class ActivityModule_ContributeCreatePasswordOTPActivity {
    /**
     * Holds only declarations, so it is never instantiated.
     */
    private ActivityModule_ContributeCreatePasswordOTPActivity() {}

    @Subcomponent
    public interface CreatePasswordOTPActivitySubcomponent extends AndroidInjector<CreatePasswordOTPActivity> {
        /**
         * The builder is seeded with the CreatePasswordOTPActivity being injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CreatePasswordOTPActivity> {}
    }
}
