/*
 * Wires the app's object graph and injects the application and its activities. A Builder takes the
 * Application, fills in a default AppModule, and passes itself to the constructor, which runs
 * initialize once. initialize chains providers from the HTTP interceptor and OkHttp client through
 * Retrofit and the webservice, and from the database to its DAOs, then on to repositories and view
 * models. Providers wrapped in DoubleCheck keep one instance per component, while bare factories
 * are called on every get. View model providers go into a class-keyed map behind one shared
 * FactoryViewModel, and activities are injected through per-activity subcomponents that a
 * DispatchingAndroidInjector looks up by class.
 */
package pcx.indianoil.in.di.component;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pcx.indianoil.in.App;
import pcx.indianoil.in.App_MembersInjector;
import pcx.indianoil.in.di.module.ActivityModule_ContributeCreatePasswordOTPActivity.CreatePasswordOTPActivitySubcomponent;
import pcx.indianoil.in.di.module.ActivityModule_ContributeFuelIoclHomeActivity.FuelIoclHomeActivitySubcomponent;
import pcx.indianoil.in.di.module.ActivityModule_ContributeMaintenanceActivity.MaintenanceActivitySubcomponent;
import pcx.indianoil.in.di.module.ActivityModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent;
import pcx.indianoil.in.di.module.AppModule;
import pcx.indianoil.in.di.module.AppModule_ProvideClientFactory;
import pcx.indianoil.in.di.module.AppModule_ProvideDataBaseFactory;
import pcx.indianoil.in.di.module.AppModule_ProvideDeliveryWebserviceFactory;
import pcx.indianoil.in.di.module.AppModule_ProvideFuelIoclDAOFactory;
import pcx.indianoil.in.di.module.AppModule_ProvideGsonFactory;
import pcx.indianoil.in.di.module.AppModule_ProvideRetrofitFactory;
import pcx.indianoil.in.di.module.AppModule_ProvideSENDOTPDAOFactory;
import pcx.indianoil.in.di.module.AppModule_ProvideTaskDAOFactory;
import pcx.indianoil.in.lpg.module.deliveryboy.api.DeliveryWebservice;
import pcx.indianoil.in.lpg.module.deliveryboy.database.DeliveryDB;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.FuelIoclDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.SENDOTPDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.TaskDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.FuelIoclHomeRepository;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.FuelIoclHomeRepository_Factory;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.GenerateEmailOTPRepository;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.GenerateEmailOTPRepository_Factory;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.LoggingRepository_Factory;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.SendOTPRepository;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.SendOTPRepository_Factory;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.ValidateEmailOTPRepository;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.ValidateEmailOTPRepository_Factory;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.ValidateOTPRepository;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.ValidateOTPRepository_Factory;
import pcx.indianoil.in.lpg.module.deliveryboy.view.activity.FuelIoclHomeActivity;
import pcx.indianoil.in.lpg.module.deliveryboy.view.activity.FuelIoclHomeActivity_MembersInjector;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.FactoryViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.FactoryViewModel_Factory;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.FuelIoclHomeViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.FuelIoclHomeViewModel_Factory;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.GenerateEmailOTPViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.GenerateEmailOTPViewModel_Factory;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.LoggingViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.LoggingViewModel_Factory;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.SendOTPViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.SendOTPViewModel_Factory;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.ValidateEmailOTPViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.ValidateEmailOTPViewModel_Factory;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.ValidateOTPViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.ValidateOTPViewModel_Factory;
import pcx.indianoil.in.utils.AppExecutors;
import pcx.indianoil.in.utils.AppExecutors_Factory;
import pcx.indianoil.in.utils.HttpInterceptor;
import pcx.indianoil.in.utils.HttpInterceptor_Factory;
import pcx.indianoil.in.view.CreatePasswordOTPActivity;
import pcx.indianoil.in.view.CreatePasswordOTPActivity_MembersInjector;
import pcx.indianoil.in.view.MaintenanceActivity;
import pcx.indianoil.in.view.MaintenanceActivity_MembersInjector;
import pcx.indianoil.in.view.login.WelcomeActivity;
import pcx.indianoil.in.view.login.WelcomeActivity_MembersInjector;

/**
 * The unchecked and rawtypes suppressions cover the raw Provider casts used while filling the
 * activity map and the view model map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Like the three builder providers below it, this is assigned in initialize to an anonymous
  // Provider whose get returns a new builder on every call, so each activity injection seeds its
  // own builder.
  private Provider<MaintenanceActivitySubcomponent.Builder> 
      maintenanceActivitySubcomponentBuilderProvider;

  private Provider<WelcomeActivitySubcomponent.Builder> 
      welcomeActivitySubcomponentBuilderProvider;

  private Provider<FuelIoclHomeActivitySubcomponent.Builder> 
      fuelIoclHomeActivitySubcomponentBuilderProvider;

  private Provider<CreatePasswordOTPActivitySubcomponent.Builder>
      createPasswordOTPActivitySubcomponentBuilderProvider;

  private Provider<FuelIoclHomeRepository> fuelIoclHomeRepositoryProvider;

  // Held as its bare factory type rather than wrapped in DoubleCheck, so Gson is requested from
  // the module on every get of this provider.
  private AppModule_ProvideGsonFactory provideGsonProvider;

  private Provider<HttpInterceptor> httpInterceptorProvider;

  private Provider<OkHttpClient> provideClientProvider;

  // Also unwrapped, but its only reader is the DoubleCheck webservice provider, which calls
  // through to it just once, on the first webservice request.
  private AppModule_ProvideRetrofitFactory provideRetrofitProvider;

  private Provider<DeliveryWebservice> provideDeliveryWebserviceProvider;

  // Wraps the Application passed to the Builder; every get returns that same object.
  private Provider<Application> applicationProvider;

  private Provider<DeliveryDB> provideDataBaseProvider;

  private Provider<TaskDAO> provideTaskDAOProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  // Unlike the other five repositories, which are wrapped in DoubleCheck, this one is a bare
  // factory, so each LoggingViewModel built from it gets its own LoggingRepository.
  private LoggingRepository_Factory loggingRepositoryProvider;

  // The six view model providers are bare factories, so each get builds a new view model around
  // its repository provider.
  private LoggingViewModel_Factory loggingViewModelProvider;

  private Provider<SENDOTPDAO> provideSENDOTPDAOProvider;

  private Provider<SendOTPRepository> sendOTPRepositoryProvider;

  private SendOTPViewModel_Factory sendOTPViewModelProvider;

  private Provider<ValidateEmailOTPRepository> validateEmailOTPRepositoryProvider;

  private ValidateEmailOTPViewModel_Factory validateEmailOTPViewModelProvider;

  private Provider<GenerateEmailOTPRepository> generateEmailOTPRepositoryProvider;

  private GenerateEmailOTPViewModel_Factory generateEmailOTPViewModelProvider;

  private Provider<ValidateOTPRepository> validateOTPRepositoryProvider;

  private ValidateOTPViewModel_Factory validateOTPViewModelProvider;

  private Provider<FuelIoclDAO> provideFuelIoclDAOProvider;

  private FuelIoclHomeViewModel_Factory fuelIoclHomeViewModelProvider;

  // Maps each ViewModel class to the provider that builds it; the map is filled once in initialize
  // and handed to FactoryViewModel.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  // Wrapped in DoubleCheck, so all four activity subcomponents inject the same FactoryViewModel
  // instance.
  private Provider<FactoryViewModel> factoryViewModelProvider;

  // Only Builder.build calls this, after it has ensured both appModule and application are
  // non-null, so initialize can read them without checks.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // Entry point for callers: set the application on the returned builder, then call build.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new DispatchingAndroidInjector over a freshly built activity map each time it is
  // called, which happens once for App and once per injected activity other than
  // CreatePasswordOTPActivity.
  private DispatchingAndroidInjector<Activity> 
      getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  // Keys are the four activity classes with subcomponents; each value is a provider of that
  // activity's subcomponent builder, which serves as its AndroidInjector.Factory.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The size hint of 4 matches the entries put below; keep it in step when an activity is added.
    // The raw Provider casts are needed because Provider<X.Builder> is not a
    // Provider<AndroidInjector.Factory<? extends Activity>> under Java generics.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(4)
        .put(MaintenanceActivity.class, (Provider) maintenanceActivitySubcomponentBuilderProvider)
        .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentBuilderProvider)
        .put(
            FuelIoclHomeActivity.class, (Provider) fuelIoclHomeActivitySubcomponentBuilderProvider)
        .put(
            CreatePasswordOTPActivity.class,
            (Provider) createPasswordOTPActivitySubcomponentBuilderProvider)
        .build();
  }

  // The order of assignments matters because each factory stores the provider fields passed to it
  // at that moment. For example, moving the provideClientProvider assignment below
  // provideRetrofitProvider would hand the Retrofit factory a null client provider. Wrapping a
  // factory in DoubleCheck does not call get, so these assignments only wire providers together.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The four anonymous providers create inner-class builders bound to this component, which is
    // how each subcomponent later reaches factoryViewModelProvider and the activity injector.
    this.maintenanceActivitySubcomponentBuilderProvider =
        new Provider<MaintenanceActivitySubcomponent.Builder>() {
          @Override
          public MaintenanceActivitySubcomponent.Builder get() {
            return new MaintenanceActivitySubcomponentBuilder();
          }
        };
    this.welcomeActivitySubcomponentBuilderProvider =
        new Provider<WelcomeActivitySubcomponent.Builder>() {
          @Override
          public WelcomeActivitySubcomponent.Builder get() {
            return new WelcomeActivitySubcomponentBuilder();
          }
        };
    this.fuelIoclHomeActivitySubcomponentBuilderProvider =
        new Provider<FuelIoclHomeActivitySubcomponent.Builder>() {
          @Override
          public FuelIoclHomeActivitySubcomponent.Builder get() {
            return new FuelIoclHomeActivitySubcomponentBuilder();
          }
        };
    this.createPasswordOTPActivitySubcomponentBuilderProvider =
        new Provider<CreatePasswordOTPActivitySubcomponent.Builder>() {
          @Override
          public CreatePasswordOTPActivitySubcomponent.Builder get() {
            return new CreatePasswordOTPActivitySubcomponentBuilder();
          }
        };
    // Every factory in this method receives the same builder.appModule, which build has already
    // defaulted if the caller left it null.
    this.provideGsonProvider = AppModule_ProvideGsonFactory.create(builder.appModule);
    // One HttpInterceptor is kept for the component, so the same instance reaches the OkHttp
    // client and each of the four OTP-related repositories.
    this.httpInterceptorProvider =
        DoubleCheck.provider(HttpInterceptor_Factory.create());
    // The client is created at most once, on the first Retrofit request, and keeps the single
    // interceptor instance.
    this.provideClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideClientFactory.create(builder.appModule, httpInterceptorProvider));
    this.provideRetrofitProvider =
        AppModule_ProvideRetrofitFactory.create(
            builder.appModule, provideGsonProvider, provideClientProvider);
    // Memoized, so every repository shares one DeliveryWebservice, and the unscoped Retrofit
    // factory behind it runs only for that first creation.
    this.provideDeliveryWebserviceProvider =
        DoubleCheck.provider(
            AppModule_ProvideDeliveryWebserviceFactory.create(
                builder.appModule, provideRetrofitProvider));
    // build has already rejected a null application, so this instance factory never wraps null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // A single DeliveryDB backs all three DAO providers below, so TaskDAO, SENDOTPDAO and
    // FuelIoclDAO come from the same database object.
    this.provideDataBaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataBaseFactory.create(builder.appModule, applicationProvider));
    this.provideTaskDAOProvider =
        DoubleCheck.provider(
            AppModule_ProvideTaskDAOFactory.create(builder.appModule, provideDataBaseProvider));
    // One AppExecutors is shared by all six repositories wired in this method.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Combines the webservice, the TaskDAO and the executors; it is the only repository that uses
    // TaskDAO.
    this.loggingRepositoryProvider =
        LoggingRepository_Factory.create(
            provideDeliveryWebserviceProvider, provideTaskDAOProvider, appExecutorsProvider);
    this.loggingViewModelProvider = LoggingViewModel_Factory.create(loggingRepositoryProvider);
    // This single SENDOTPDAO is shared by the send, validate-email, generate-email and validate
    // OTP repositories.
    this.provideSENDOTPDAOProvider =
        DoubleCheck.provider(
            AppModule_ProvideSENDOTPDAOFactory.create(builder.appModule, provideDataBaseProvider));
    // Memoized, so every SendOTPViewModel built from the map shares one repository even though the
    // view models themselves are new on each get.
    this.sendOTPRepositoryProvider =
        DoubleCheck.provider(
            SendOTPRepository_Factory.create(
                provideDeliveryWebserviceProvider,
                provideSENDOTPDAOProvider,
                appExecutorsProvider,
                httpInterceptorProvider));
    this.sendOTPViewModelProvider = SendOTPViewModel_Factory.create(sendOTPRepositoryProvider);
    // Takes the same four providers as the send OTP repository, in the same order, and is also
    // held once per component.
    this.validateEmailOTPRepositoryProvider =
        DoubleCheck.provider(
            ValidateEmailOTPRepository_Factory.create(
                provideDeliveryWebserviceProvider,
                provideSENDOTPDAOProvider,
                appExecutorsProvider,
                httpInterceptorProvider));
    this.validateEmailOTPViewModelProvider =
        ValidateEmailOTPViewModel_Factory.create(validateEmailOTPRepositoryProvider);
    // Same four dependencies as the two repositories above, again wrapped in DoubleCheck.
    this.generateEmailOTPRepositoryProvider =
        DoubleCheck.provider(
            GenerateEmailOTPRepository_Factory.create(
                provideDeliveryWebserviceProvider,
                provideSENDOTPDAOProvider,
                appExecutorsProvider,
                httpInterceptorProvider));
    this.generateEmailOTPViewModelProvider =
        GenerateEmailOTPViewModel_Factory.create(generateEmailOTPRepositoryProvider);
    // The fourth repository built from the same webservice, DAO, executors and interceptor
    // providers.
    this.validateOTPRepositoryProvider =
        DoubleCheck.provider(
            ValidateOTPRepository_Factory.create(
                provideDeliveryWebserviceProvider,
                provideSENDOTPDAOProvider,
                appExecutorsProvider,
                httpInterceptorProvider));
    this.validateOTPViewModelProvider =
        ValidateOTPViewModel_Factory.create(validateOTPRepositoryProvider);
    // Taken from the shared database provider, and only the FuelIoclHome repository uses it.
    this.provideFuelIoclDAOProvider =
        DoubleCheck.provider(
            AppModule_ProvideFuelIoclDAOFactory.create(builder.appModule, provideDataBaseProvider));
    // Unlike the OTP repositories, it takes no interceptor; it combines the webservice, the
    // FuelIoclDAO and the executors.
    this.fuelIoclHomeRepositoryProvider =
        DoubleCheck.provider(
            FuelIoclHomeRepository_Factory.create(
                provideDeliveryWebserviceProvider, provideFuelIoclDAOProvider, appExecutorsProvider));
    this.fuelIoclHomeViewModelProvider =
        FuelIoclHomeViewModel_Factory.create(fuelIoclHomeRepositoryProvider);
    // The size hint of 6 matches the six entries; keep them in step when a view model is added.
    // The raw casts are needed because each concrete factory type is not a Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6)
            .put(
                LoggingViewModel.class,
                (Provider) loggingViewModelProvider)
            .put(
                SendOTPViewModel.class,
                (Provider) sendOTPViewModelProvider)
            .put(
                ValidateEmailOTPViewModel.class,
                (Provider) validateEmailOTPViewModelProvider)
            .put(
                GenerateEmailOTPViewModel.class,
                (Provider) generateEmailOTPViewModelProvider)
            .put(
                ValidateOTPViewModel.class,
                (Provider) validateOTPViewModelProvider)
            .put(
                FuelIoclHomeViewModel.class,
            	(Provider) fuelIoclHomeViewModelProvider)
            .build();
    // The FactoryViewModel receives the map provider rather than the map, so the view models
    // themselves are built only when it asks for them.
    this.factoryViewModelProvider =
        DoubleCheck.provider(
            FactoryViewModel_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Stores a newly built activity injector on the App instance and returns the same instance so
  // that callers can chain calls on it.
  @CanIgnoreReturnValue
  private App injectApp(App instance) {
    App_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  // Nothing else in this component sets App's injector, so this must be called with the App
  // instance for that field to be filled.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // build throws IllegalStateException unless seedInstance was called first, so callers must seed
  // the builder before building.
  private final class MaintenanceActivitySubcomponentBuilder
      extends MaintenanceActivitySubcomponent.Builder {
    private MaintenanceActivity seedInstance;

    @Override
    public MaintenanceActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MaintenanceActivity.class.getCanonicalName() + " must be set");
      }
      return new MaintenanceActivitySubcomponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull rejects a null activity here with an exception, so a null seed
     * never reaches the check in build.
     */
    @Override
    public void seedInstance(MaintenanceActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Each inject call gives the activity a fresh dispatching injector but the component-wide
  // FactoryViewModel.
  private final class MaintenanceActivitySubcomponentImpl
      implements MaintenanceActivitySubcomponent {
    private MaintenanceActivitySubcomponentImpl(MaintenanceActivitySubcomponentBuilder builder) {
    }

    /**
     * Sets the dispatching injector first, then the shared view model factory, and returns the
     * same activity.
     */
    @CanIgnoreReturnValue
    private MaintenanceActivity injectMaintenanceActivity(MaintenanceActivity instance) {
      MaintenanceActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfActivity());
      MaintenanceActivity_MembersInjector.injectFactoryModel(
          instance, DaggerAppComponent.this.factoryViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(MaintenanceActivity activity) {
      injectMaintenanceActivity(activity);
    }
  }

  // Same seeding rule as the other builders: seedInstance with a non-null WelcomeActivity must
  // come before build.
  private final class WelcomeActivitySubcomponentBuilder
      extends WelcomeActivitySubcomponent.Builder {
    private WelcomeActivity seedInstance;

    @Override
    public WelcomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WelcomeActivity.class.getCanonicalName() + " must be set");
      }
      return new WelcomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WelcomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Injects WelcomeActivity with a new activity injector and the shared FactoryViewModel, as the
  // maintenance subcomponent does.
  private final class WelcomeActivitySubcomponentImpl implements WelcomeActivitySubcomponent {
    private WelcomeActivitySubcomponentImpl(WelcomeActivitySubcomponentBuilder builder) {
    }

    /**
     * Calls the two member injectors in the same order as for MaintenanceActivity.
     */
    @CanIgnoreReturnValue
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfActivity());
      WelcomeActivity_MembersInjector.injectFactoryModel(
          instance, DaggerAppComponent.this.factoryViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }
  }

  // build refuses to create the subcomponent until a non-null FuelIoclHomeActivity has been
  // seeded.
  private final class FuelIoclHomeActivitySubcomponentBuilder
      extends FuelIoclHomeActivitySubcomponent.Builder {
    private FuelIoclHomeActivity seedInstance;

    @Override
    public FuelIoclHomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FuelIoclHomeActivity.class.getCanonicalName() + " must be set");
      }
      return new FuelIoclHomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FuelIoclHomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Its injections reach the FuelIoclHome view model only through the shared factory's class-keyed
  // map, never directly.
  private final class FuelIoclHomeActivitySubcomponentImpl
      implements FuelIoclHomeActivitySubcomponent {
    private FuelIoclHomeActivitySubcomponentImpl(FuelIoclHomeActivitySubcomponentBuilder builder) {
    }

    /**
     * Like the other activities, this one receives both the dispatching injector and the
     * FactoryViewModel.
     */
    @CanIgnoreReturnValue
    private FuelIoclHomeActivity injectFuelIoclHomeActivity(FuelIoclHomeActivity instance) {
      FuelIoclHomeActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfActivity());
      FuelIoclHomeActivity_MembersInjector.injectFactoryModel(
          instance, DaggerAppComponent.this.factoryViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(FuelIoclHomeActivity activity) {
      injectFuelIoclHomeActivity(activity);
    }
  }

  // Follows the same seed-then-build rule as the other three builders.
  private final class CreatePasswordOTPActivitySubcomponentBuilder
      extends CreatePasswordOTPActivitySubcomponent.Builder {
    private CreatePasswordOTPActivity seedInstance;

    @Override
    public CreatePasswordOTPActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CreatePasswordOTPActivity.class.getCanonicalName() + " must be set");
      }
      return new CreatePasswordOTPActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreatePasswordOTPActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Unlike the other three subcomponents, this one has no separate member-injection helper method.
  private final class CreatePasswordOTPActivitySubcomponentImpl
      implements CreatePasswordOTPActivitySubcomponent {
    private CreatePasswordOTPActivitySubcomponentImpl(
        CreatePasswordOTPActivitySubcomponentBuilder builder) {
    }

    /**
     * Only the view model factory is injected here; CreatePasswordOTPActivity receives no
     * dispatching injector from this component.
     */
    @Override
    public void inject(CreatePasswordOTPActivity activity) {
      CreatePasswordOTPActivity_MembersInjector.injectFactoryModel(
          activity, DaggerAppComponent.this.factoryViewModelProvider.get());
    }
  }

  // Collects the inputs for the component: application is required, and appModule stays null until
  // build supplies a default.
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      // The module is defaulted before the application is checked, so a builder with no
      // application still fails even when a module is present.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // A missing application stops the build here, before initialize can wrap it in
      // applicationProvider.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
