package pcx.indianoil.in.di.component;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

import pcx.indianoil.in.App;
import pcx.indianoil.in.di.module.ActivityModule;
import pcx.indianoil.in.di.module.AppModule;

/**
 * The app's object graph (DaggerAppComponent implements it): the activities of ActivityModule and
 * the services and ViewModels of AppModule.
 */
@Singleton
@Component(modules = {AndroidInjectionModule.class, ActivityModule.class, AppModule.class})
public interface AppComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    void inject(App app);
}
