/*
 * Builds the TesService client. getTesService creates a Retrofit instance whose OkHttp client sets
 * timeouts, headers, basic logging, an optional SSL socket factory and a cookie jar. It then wraps
 * the Retrofit implementation in InterceptorService, so methods without @Route, or TES routes in
 * DM80-only mode, return an error Observable instead of reaching the network. Gson comes in two
 * forms that share one date format.
 */
package se.dravavia.tesapp.tesrest.tes;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import se.dravavia.tesapp.tesrest.ApplicationScope;
import se.dravavia.tesapp.tesrest.AwesomeCookieJar;
import se.dravavia.tesapp.tesrest.actionhandler.PersistOnly;

@ApplicationScope
public class TesServiceHandler {

    /**
     * Read each time a client is built; it is not final, so a change affects only clients built
     * afterwards.
     */
    private static boolean LOGGING = true;

    /**
     * In seconds, used alike for the connect, read and write timeouts.
     */
    public static final int TIMEOUT = 30;

    public static TesService getTesService(String url, boolean onlyDm80, String userAgent,
                                           SSLSocketFactory socketFactory, boolean isBusy) {
        Retrofit retrofit = getRetrofit(url, onlyDm80, userAgent, socketFactory, isBusy);
        TesService delegate = retrofit.create(TesService.class);
        // The proxy checks routes against onlyDm80 alone, while the dm80-only header is driven by
        // isBusy or onlyDm80.
        return InterceptorService.create(onlyDm80, delegate, TesService.class);
    }

    public static Gson getGson() {
        return getBaseGson()
                .setExclusionStrategies(
                        new ExclusionStrategy() {
                            @Override
                            public boolean shouldSkipField(FieldAttributes f) {
                                // Fields annotated @PersistOnly are left out of request and
                                // response JSON but are kept by getPersistableGson.
                                return f.getAnnotation(PersistOnly.class) != null;
                            }

                            @Override
                            public boolean shouldSkipClass(Class<?> clazz) {
                                return false;
                            }
                        })
                .create();
    }

    public static Gson getPersistableGson() {
        return getBaseGson().create();
    }

    private static GsonBuilder getBaseGson() {
        // Shared base so both Gson forms read and write dates with the same pattern, including a
        // numeric zone offset such as +0200.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public static Retrofit getRetrofit(String url, boolean onlyDm80, String userAgent, SSLSocketFactory socketFactory, boolean isBusy) {
        // Busy and DM80-only states are collapsed into the one flag that sets the dm80-only
        // header.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .client(getOkHttpClient(isBusy || onlyDm80, userAgent, socketFactory))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static OkHttpClient getOkHttpClient(final boolean onlyDm80, final String userAgent, final SSLSocketFactory socketFactory) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS);

        // Added before the logging interceptor, so the logged request already carries these
        // headers.
        builder.addInterceptor(chain -> {
            Request original = chain.request();

            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder();

            addHeaders(original, requestBuilder, onlyDm80, userAgent);

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

        if (LOGGING) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Only request lines and response codes; headers and bodies may carry credentials
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(logging);
        }

        // Without a factory, OkHttp's default TLS setup is used; with one, the platform default
        // trust manager is passed alongside it, because OkHttp takes both together.
        if (socketFactory != null) {
            // Sets a specific SSLSocketFactory
            builder.sslSocketFactory(socketFactory, TransportDependentSSLSocketFactory.getTrustManager());
        }
        // A new jar instance is created for each client.
        builder.cookieJar(new AwesomeCookieJar());

        return builder.build();
    }

    /**
     * header() replaces any existing value of the same name, and the original method and body are
     * carried over unchanged.
     */
    private static void addHeaders(Request original, Request.Builder builder, Boolean onlyDm80, String userAgent) {
        builder
                // Set User-Agent.
                .header("User-Agent", userAgent)
                .header("Accept", "*/*")
                // Is in DM80 only mode?
                .header("dm80-only", onlyDm80.toString())
                .method(original.method(), original.body());
    }
}
