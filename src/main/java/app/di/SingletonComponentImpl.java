package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
/* [not in the build yet]
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import okhttp3.Cache;
import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.Retrofit$1;
import retrofit2.converter.gson.GsonConverterFactory;
[not in the build yet] */

import android.content.Context;
import android.util.Base64;

/* [not in the build yet]
import app.api.ApiService;
[not in the build yet] */
import config.AppConfig;
import app.export.SlideShow;
import app.export.SlideShowSaveData;
/* [not in the build yet]
import app.network.CacheControlInterceptor;
import app.repository.FrameRepository;
import com.google.gson.Gson;
[not in the build yet] */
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

/* [not in the build yet]
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;

import okhttp3.HttpUrl;
import sh.w_2;
[not in the build yet] */

public final class SingletonComponentImpl extends AbstractActivityBindings {
    public final SingletonComponentImpl selfComponent = this;

    public final ApplicationContextModule applicationModule;

    public final Provider<AppConfig> appSettingsProvider;

    public final Provider<ExoPlayerVideo> localDataSourceProvider;

/* [not in the build yet]
    public final Provider<w_2> okHttpClientProvider;

    public final Provider<Retrofit> retrofitProvider;

    public final Provider<ApiService> apiServiceProvider;

    public final Provider<FrameRepository> repositoryProvider;
[not in the build yet] */

    public final Provider<SlideShow> dataStoreProvider;

    public final Provider<SlideShowSaveData> billingProvider;

    public final Provider<PlayerSlideshowManager> roomProvider;

    public final Provider<EditVideoPlayer> dbProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationModule) {
        this.applicationModule = applicationModule;
        // Each switchId selects a branch in SingletonProvider.get(); ids need not follow field
        // order, but each must match the case that builds its type.
        this.appSettingsProvider = DoubleCheck.provider(new SingletonProvider<AppConfig>(selfComponent, 0));
        this.localDataSourceProvider = DoubleCheck.provider(new SingletonProvider<ExoPlayerVideo>(selfComponent, 1));
        // Other providers are read only inside get(), so the order of these assignments does not
        // matter as long as all are set before the first get().
/* [not in the build yet]
        this.okHttpClientProvider = DoubleCheck.provider(new SingletonProvider<w_2>(selfComponent, 5));
        this.retrofitProvider = DoubleCheck.provider(new SingletonProvider<Retrofit>(selfComponent, 4));
        this.apiServiceProvider = DoubleCheck.provider(new SingletonProvider<ApiService>(selfComponent, 3));
        this.repositoryProvider = DoubleCheck.provider(new SingletonProvider<FrameRepository>(selfComponent, 2));
[not in the build yet] */
        this.dataStoreProvider = DoubleCheck.provider(new SingletonProvider<SlideShow>(selfComponent, 6));
        this.billingProvider = DoubleCheck.provider(new SingletonProvider<SlideShowSaveData>(selfComponent, 7));
        this.roomProvider = DoubleCheck.provider(new SingletonProvider<PlayerSlideshowManager>(selfComponent, 8));
        this.dbProvider = DoubleCheck.provider(new SingletonProvider<EditVideoPlayer>(selfComponent, 9));
    }


    @Override
    public final ActivityRetainedBuilder retainedComponentBuilder() {
        return new ActivityRetainedBuilder(selfComponent);
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    @Override
    public final void inject(MyApp myApp) {
        myApp.appConfig = appSettingsProvider.get();

    }

    public static final class SingletonProvider<T> implements  Provider<T> {
        public final SingletonComponentImpl singletonComponent;
        public final int switchId;

        public SingletonProvider(SingletonComponentImpl singletonComponent, int switchId) {
            this.singletonComponent = singletonComponent;
            this.switchId = switchId;
        }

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

/* [not in the build yet]
                case 2:  {
                    ApiService apiService = singletonComponent.apiServiceProvider.get();
                    return (T) new FrameRepository(apiService);}

                case 3:  {
                    Retrofit retrofit = singletonComponent.retrofitProvider.get();
                    // Proxies can only implement interfaces, so a class here fails at once with an
                    // explanatory message.
                    if (!ApiService.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // Reject the service interface if it or any of its super-interfaces is generic
                    ArrayDeque<Class<?>> pending = new ArrayDeque<>(1);
                    pending.add(ApiService.class);
                    while (!pending.isEmpty()) {
                        Class<?> candidate = pending.removeFirst();
                        // Walks ApiService and every super-interface breadth-first; the message
                        // names ApiService only when the generic type is one of its ancestors.
                        if (candidate.getTypeParameters().length != 0) {
                            StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                            message.append(candidate.getName());
                            if (candidate != ApiService.class) {
                                message.append(" which is an interface of ");
                                message.append(ApiService.class.getName());
                            }
                            throw new IllegalArgumentException(message.toString());
                        }
                        Collections.addAll(pending, candidate.getInterfaces());
                    }
                    // When retrofit.g is set, every non-static method is passed to b() up front,
                    // skipping default methods when platform.a is true.
                    if (retrofit.g) {
                        Platform platform = Platform.c;
                        for (Method method : ApiService.class.getDeclaredMethods()) {
                            if ((!platform.a || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                                retrofit.b(method);
                            }
                        }
                    }
                    // Calls on the returned ApiService are dispatched to an 1 that wraps this
                    // retrofit instance.
                    Object service = Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                            new Class[]{ApiService.class}, new 1(retrofit));
                    return (T) service;}

                case 4:  {
                    w_2 okHttpClient = singletonComponent.okHttpClientProvider.get();
                    Platform platform = Platform.c;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    Gson gson = new Gson();
                    converterFactories.add(new GsonConverterFactory(gson));
                    // The base URL text is joined from two encoded parts and then Base64-decoded
                    // with charset Charsets.UTF_8.
                    String strEncode = "aHR0cHM6Ly92aWRlb3NsaWRlc2hvdy1kb3QtZ3MtcGhvdG8tZnJh" + StringsKt.reversed("=8iclt2YpR3ct8GdvhGcvkGch9SbvNmL09GczBHch5icuMWduUWb").toString();
                    byte[] decoded = Base64.decode(strEncode, 0);
                    Charset charset = Charsets.UTF_8;
                    String baseUrlText = new String(decoded, charset);
                    HttpUrl.a_2 urlBuilder = new HttpUrl.a_2();
                    urlBuilder.c(null, baseUrlText);
                    HttpUrl baseUrl = urlBuilder.a();
                    List<String> pathSegments = baseUrl.f;
                    // A trailing slash leaves an empty last path segment; without it, relative
                    // endpoint paths would replace that segment instead of being appended.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                    }
                    Executor executor = platform.a();
                    ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
                    DefaultCallAdapterFactory executorCallAdapterFactory = new DefaultCallAdapterFactory(executor);
                    // When platform.a is true, CompletableFutureCallAdapterFactory.a is added ahead of the executor call adapter
                    // and OptionalConverterFactory.a after the Gson converter.
                    int extraFactories = platform.a ? 1 : 0;
                    allCallAdapterFactories.addAll(extraFactories != 0
                            ? Arrays.asList(new CallAdapter.a_2[]{CompletableFutureCallAdapterFactory.a, executorCallAdapterFactory})
                            : Collections.singletonList(executorCallAdapterFactory));
                    // One Gson converter plus BuiltInConverters gives 2 entries, or 3 with the extra factory.
                    int capacity = converterFactories.size() + 1 + extraFactories;
                    ArrayList allConverterFactories = new ArrayList<>(capacity);
                    // BuiltInConverters comes ahead of the Gson converter; list order decides which factory
                    // is tried first.
                    allConverterFactories.add(new BuiltInConverters());
                    allConverterFactories.addAll(converterFactories);
                    allConverterFactories.addAll(extraFactories != 0 ? Collections.singletonList(OptionalConverterFactory.a) : Collections.emptyList());
                    // Both lists are made unmodifiable before they are handed to Retrofit.
                    List converters = Collections.unmodifiableList(allConverterFactories);
                    List callAdapters = Collections.unmodifiableList(allCallAdapterFactories);
                    Retrofit result = new Retrofit(okHttpClient, baseUrl, converters, callAdapters, executor);
                    return (T) result;}

                case 5:  {
                    Context context = singletonComponent.applicationModule.a;
                    g8_2.a(context);
                    // Responses are cached under the app's cache directory, and
                    // CacheControlInterceptor is appended to builder.c.
                    File cacheDir = context.getCacheDir();
                    Cache cache = new Cache(cacheDir);
                    w_2.a_2 builder = new w_2.a_2();
                    builder.k = cache;
                    CacheControlInterceptor interceptor = new CacheControlInterceptor(context);
                    builder.c.add(interceptor);
                    w_2 okHttpClient = new w_2(builder);
                    return (T) okHttpClient;}
[not in the build yet] */

                case 6:  {
                    // SlideShow is the only binding built without the application context.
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
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    EditVideoPlayer editVideoPlayer = new EditVideoPlayer(context);
                    return (T) editVideoPlayer;
                }

                default:
                    // Reached only if a provider is created with an id outside 0 to 9.
                    throw new AssertionError(switchId);
            }
        }
    }

}
