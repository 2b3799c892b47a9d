/*
 * Application-wide Hilt component with ten DoubleCheck-wrapped providers, each dispatching by an
 * integer id to one branch of SingletonProvider.get. Every dependency is therefore built on first
 * request and then reused for the life of this component. Objects that need a Context take the
 * application Context from the ApplicationContextModule passed in. The networking objects form a
 * chain: the frame repository asks for the API service, which asks for Retrofit, which asks for
 * the OkHttp client, so one repository request builds all four. Activity, fragment and view model
 * components read these providers through references passed down from retainedComponentBuilder.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import okhttp3.Cache;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;
import android.util.Base64;

import app.api.ApiService;
import config.AppConfig;
import app.export.SlideShow;
import app.export.SlideShowSaveData;
import app.network.CacheControlInterceptor;
import app.repository.FrameRepository;
import com.google.gson.Gson;
import com.dorvetor.videomaker.app.MyApp;
import player.EditVideoPlayer;
import player.ExoPlayerVideo;
import player.PlayerSlideshowManager;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import com.google.common.collect.ImmutableSet;

import retrofit2.Retrofit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class SingletonComponentImpl extends AbstractActivityBindings {
    /**
     * Field initializers run before the constructor body, so this is already set when it is passed
     * to each SingletonProvider.
     */
    public final SingletonComponentImpl selfComponent = this;

    /** The frame server's address (Retrofit base URL), decoded on first use. */
    public static String frameBaseUrl = "";

    /**
     * Supplies the application Context for ids 0, 1, 5, 7, 8 and 9.
     */
    public final ApplicationContextModule applicationModule;

    public final Provider<AppConfig> appSettingsProvider;

    public final Provider<ExoPlayerVideo> localDataSourceProvider;

    public final Provider<OkHttpClient> okHttpClientProvider;

    public final Provider<Retrofit> retrofitProvider;

    public final Provider<ApiService> apiServiceProvider;

    public final Provider<FrameRepository> repositoryProvider;

    /**
     * Supplies the shared SlideShow, the only object built without a Context (id 6).
     */
    public final Provider<SlideShow> dataStoreProvider;

    /**
     * Supplies the shared SlideShowSaveData (id 7).
     */
    public final Provider<SlideShowSaveData> billingProvider;

    /**
     * Supplies the shared PlayerSlideshowManager (id 8).
     */
    public final Provider<PlayerSlideshowManager> roomProvider;

    /**
     * Supplies the shared EditVideoPlayer (id 9).
     */
    public final Provider<EditVideoPlayer> dbProvider;

    /**
     * The assignment order does not need to follow dependency order. No get() runs here, and the
     * chain from id 2 to 3 to 4 to 5 reads the other provider fields only later, once all are
     * assigned. The id given to each SingletonProvider must match the switch case that builds that
     * field's type, or get() returns a wrong-typed object behind an unchecked cast.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationModule) {
        this.applicationModule = applicationModule;
        this.appSettingsProvider = DoubleCheck.provider(new SingletonProvider<AppConfig>(selfComponent, 0));
        this.localDataSourceProvider = DoubleCheck.provider(new SingletonProvider<ExoPlayerVideo>(selfComponent, 1));
        this.okHttpClientProvider = DoubleCheck.provider(new SingletonProvider<OkHttpClient>(selfComponent, 5));
        this.retrofitProvider = DoubleCheck.provider(new SingletonProvider<Retrofit>(selfComponent, 4));
        this.apiServiceProvider = DoubleCheck.provider(new SingletonProvider<ApiService>(selfComponent, 3));
        this.repositoryProvider = DoubleCheck.provider(new SingletonProvider<FrameRepository>(selfComponent, 2));
        this.dataStoreProvider = DoubleCheck.provider(new SingletonProvider<SlideShow>(selfComponent, 6));
        this.billingProvider = DoubleCheck.provider(new SingletonProvider<SlideShowSaveData>(selfComponent, 7));
        this.roomProvider = DoubleCheck.provider(new SingletonProvider<PlayerSlideshowManager>(selfComponent, 8));
        this.dbProvider = DoubleCheck.provider(new SingletonProvider<EditVideoPlayer>(selfComponent, 9));
    }


    /**
     * Returns a new retained-component builder on each call, all sharing this singleton component.
     */
    @Override
    public final ActivityRetainedBuilder retainedComponentBuilder() {
        return new ActivityRetainedBuilder(selfComponent);
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty set, so this component supplies no value for that Hilt flag.
        return ImmutableSet.of();
    }

    @Override
    public final void inject(MyApp myApp) {
        // The application receives the same AppConfig instance that is later injected into
        // activities and fragments.
        myApp.appConfig = appSettingsProvider.get();

    }

    /**
     * One class serves every binding. switchId chooses the branch in get(), and the back-reference
     * gives branches access to the other providers and the module.
     */
    public static final class SingletonProvider<T> implements  Provider<T> {
        public final SingletonComponentImpl singletonComponent;
        public final int switchId;

        public SingletonProvider(SingletonComponentImpl singletonComponent, int switchId) {
            this.singletonComponent = singletonComponent;
            this.switchId = switchId;
        }

        /**
         * If a branch throws, the DoubleCheck wrapper stores nothing, so the next get() runs the
         * same branch again.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Every branch constructs a new object; any caching comes from the DoubleCheck.provider wrapper.
            switch (switchId) {
                case 0:  {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                    return (T) new AppConfig(context);}

                case 1:  {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                    return (T) new ExoPlayerVideo(context);}

                case 2:  {
                    // Pulls the API service through its DoubleCheck provider. The first repository
                    // build therefore also triggers ids 3, 4 and 5 if they have not been built
                    // yet.
                    ApiService apiService = singletonComponent.apiServiceProvider.get();
                    return (T) new FrameRepository(apiService);}

                case 3:  {
                    Retrofit retrofit = singletonComponent.retrofitProvider.get();
                    // Fails with IllegalArgumentException before the type walk below when
                    // ApiService is a class rather than an interface.
                    if (!ApiService.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // Reject the service interface if it or any of its super-interfaces is generic
                    ArrayDeque<Class<?>> pending = new ArrayDeque<>(1);
                    pending.add(ApiService.class);
                    while (!pending.isEmpty()) {
                        // Walks the interface tree breadth-first. For example, if ApiService
                        // extended a generic interface, the message would name that interface,
                        // followed by "which is an interface of" and ApiService's name.
                        Class<?> candidate = pending.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                            message.append(candidate.getName());
                            if (candidate != ApiService.class) {
                                message.append(" which is an interface of ");
                                message.append(ApiService.class.getName());
                            }
                            throw new IllegalArgumentException(message.toString());
                        }
                        // An interface reachable by two paths is queued and checked twice, which
                        // only repeats work.
                        Collections.addAll(pending, candidate.getInterfaces());
                    }
                    // When retrofit.g is set, every non-static method is passed to b() up front,
                    // skipping default methods when platform.a is true.
                    // (Retrofit.create validates the methods itself when asked to do so eagerly.)
                    // Calls on the returned ApiService are dispatched to a handler that wraps this
                    // retrofit instance.
                    Object service = retrofit.create(ApiService.class);
                    return (T) service;}

                case 4:  {
                    // Shares the OkHttp client from id 5, and its cache, with every other user of
                    // okHttpClientProvider.
                    OkHttpClient okHttpClient = singletonComponent.okHttpClientProvider.get();
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    // Uses a default Gson instance. Only this converter factory, taken from index
                    // 0, is passed to the builder.
                    Gson gson = new Gson();
                    converterFactories.add(GsonConverterFactory.create(gson));
                    // The base URL text is joined from two encoded parts and then Base64-decoded
                    // with charset Charsets.UTF_8.
                    if (frameBaseUrl.isEmpty()) {
                    // The second literal is reversed character by character before it is appended.
                    String strEncode = "aHR0cHM6Ly92aWRlb3NsaWRlc2hvdy1kb3QtZ3MtcGhvdG8tZnJh" + StringsKt.reversed("=8iclt2YpR3ct8GdvhGcvkGch9SbvNmL09GczBHch5icuMWduUWb").toString();
                    // Flag 0 is Base64.DEFAULT.
                    byte[] decoded = Base64.decode(strEncode, 0);
                    Charset charset = Charsets.UTF_8;
                    String baseUrlText = new String(decoded, charset);
                    frameBaseUrl = baseUrlText;
                    }
                    // HttpUrl.get throws IllegalArgumentException if the decoded text is not a
                    // valid http or https URL.
                    HttpUrl baseUrl = HttpUrl.get(frameBaseUrl);
                    List<String> pathSegments = baseUrl.pathSegments();
                    // Enforces a trailing slash. A path of /api/ yields the segments "api" and "",
                    // so it passes. A path of /api yields only "api", so it throws. A bare /
                    // yields one empty segment, so it passes.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                    }
                    // No call adapter factory is added, so ApiService methods rely on Retrofit's
                    // built-in call adapters.
                    Retrofit result = new Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl).addConverterFactory((Converter.Factory) converterFactories.get(0)).build();
                    return (T) result;}

                case 5:  {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                    File cacheDir = context.getCacheDir();
                    // Caps the disk cache at 10 × 1024 × 1024 = 10,485,760 bytes inside the app's
                    // cache directory.
                    Cache cache = new Cache(cacheDir, 10L * 1024 * 1024);
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.cache(cache);
                    CacheControlInterceptor interceptor = new CacheControlInterceptor(context);
                    // Because it is added with addInterceptor, it runs once per call as an
                    // application interceptor, ahead of the cache.
                    builder.addInterceptor(interceptor);
                    OkHttpClient okHttpClient = builder.build();
                    return (T) okHttpClient;}

                case 6:  {
                    SlideShow slideShow = new SlideShow();
                    return (T) slideShow;}

                case 7:  {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                    SlideShowSaveData data = new SlideShowSaveData(context);
                    return (T) data;}

                case 8:  {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                    PlayerSlideshowManager data = new PlayerSlideshowManager(context);
                    return (T) data;}

                case 9: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                    // Only this branch checks the Context; a null one throws NullPointerException
                    // before EditVideoPlayer is built.
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    EditVideoPlayer editVideoPlayer = new EditVideoPlayer(context);
                    return (T) editVideoPlayer;
                }

                default:
                    // The constructor only creates ids 0 to 9, so reaching this means a provider
                    // was made with some other id.
                    throw new AssertionError(switchId);
            }
        }
    }

}
