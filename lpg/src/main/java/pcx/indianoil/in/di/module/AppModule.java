/*
 * Supplies the app-wide Dagger graph: a lenient Gson, an OkHttpClient carrying HttpInterceptor, a
 * Retrofit and the DeliveryWebservice built from it, the Room database with its three DAOs, and a
 * background executor. Retrofit is built on its own OkHttpClient, with 300-second timeouts and a
 * ForgotAuthInterceptor, and points at App.serverUrl(BASE_URL). The client, webservice, database,
 * DAOs and executor are @Singleton, so each is created once per component. Gson and Retrofit are
 * unscoped, so every injection gets a new instance. ViewModelModule is included, so its bindings
 * join the same graph.
 */
package pcx.indianoil.in.di.module;

import android.app.Application;

import androidx.room.Room;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pcx.indianoil.in.App;
import pcx.indianoil.in.lpg.module.deliveryboy.api.DeliveryWebservice;
import pcx.indianoil.in.lpg.module.deliveryboy.database.DeliveryDB;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.FuelIoclDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.SENDOTPDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.TaskDAO;
import pcx.indianoil.in.utils.ForgotAuthInterceptor;
import pcx.indianoil.in.utils.HttpInterceptor;
import pcx.indianoil.in.utils.LiveDataCallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(includes = ViewModelModule.class)
public class AppModule {
    public static String BASE_URL = "https://api.backend.example/CRMNexPRDExt/";

    @Provides
    Gson provideGson(){
        // Lenient mode lets Gson accept relaxed JSON, such as unquoted names or single-quoted
        // strings, instead of throwing.
        return new GsonBuilder().setLenient().create();
    }

    @Singleton @Provides
    OkHttpClient provideClient(HttpInterceptor httpAuthInterceptor) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        try {
            // Platform default trust store
            final TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is sent, and server certificates are
            // checked against the default trust managers.
            sslContext.init(null, trustManagers, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // OkHttp requires the trust manager that matches the socket factory, so the first
            // default trust manager is cast to X509TrustManager and passed along with it.
            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0])
                    .connectTimeout(50, TimeUnit.SECONDS)
                    .readTimeout(50, TimeUnit.SECONDS)
                    .addInterceptor(httpAuthInterceptor)
                    .addInterceptor(logging)
                    .build();
        }
        catch (Exception e) {
            // Any setup failure, such as an unavailable algorithm, is rethrown as an unchecked
            // exception, so the provider fails instead of returning null.
            throw new RuntimeException(e);
        }
    }

    @Provides
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        try {
            // Platform default trust store
            final TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // Calls through this Retrofit allow 300 seconds to connect and to read, and
            // ForgotAuthInterceptor runs before logging.
            final OkHttpClient newClient = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0])
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .addInterceptor(new ForgotAuthInterceptor("YOUR_API_USERNAME", "YOUR_API_PASSWORD"))
                    .addInterceptor(logging)
                    .build();


            // The injected Gson converts bodies, LiveDataCallAdapterFactory lets service methods
            // return LiveData, and the base URL is whatever App.serverUrl returns for BASE_URL.
            final Retrofit newRetrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .baseUrl(App.serverUrl(BASE_URL))
                    .client(newClient)
                    .build();

            //Firebase code for Http Metric
            HttpMetric metric = FirebasePerformance.getInstance().newHttpMetric(BASE_URL, FirebasePerformance.HttpMethod.GET);
            metric.start();
            metric.stop();
            return newRetrofit;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Singleton
    @Provides
    DeliveryWebservice provideDeliveryWebservice(Retrofit restAdapter) {
        // Retrofit creates the DeliveryWebservice implementation from the interface's annotations.
        // Because this binding is a singleton, the Retrofit from its first creation stays in use.
        return restAdapter.create(DeliveryWebservice.class);
    }

    // Database
    @Singleton
    @Provides
    DeliveryDB provideDataBase(Application application){
        // Opens delivery.db. If the stored schema version has no migration path,
        // fallbackToDestructiveMigration drops and recreates the tables, so local data is lost on
        // such upgrades.
        return Room.databaseBuilder(application,DeliveryDB.class, "delivery.db").fallbackToDestructiveMigration().build();
    }

    // DAO
    @Singleton
    @Provides
    TaskDAO provideTaskDAO(DeliveryDB deliveryDB){
        // All three DAOs come from the single DeliveryDB instance, so they read and write the same
        // database.
        return deliveryDB.taskDAO();
    }

    @Singleton
    @Provides
    FuelIoclDAO provideFuelIoclDAO(DeliveryDB deliveryDB){
        return deliveryDB.fuelIoclDAO();
    }


    @Singleton @Provides
    SENDOTPDAO provideSENDOTPDAO(DeliveryDB deliveryDB){
        return deliveryDB.sendotpdao();
    }

    // Executor
    @Singleton
    @Provides
    Executor provideExecutor(){
        // Singleton: all injections share one single-thread executor, so tasks run in submission
        // order.
        return Executors.newSingleThreadExecutor();
    }


}
