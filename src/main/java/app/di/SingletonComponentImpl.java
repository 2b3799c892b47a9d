package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
// [not in the build yet] import kotlin.text.Charsets;
// [not in the build yet] import kotlin.text.StringsKt;
// [not in the build yet] import okhttp3.Cache;
// [not in the build yet] import retrofit2.BuiltInConverters;
// [not in the build yet] import retrofit2.CallAdapter;
// [not in the build yet] import retrofit2.CompletableFutureCallAdapterFactory;
// [not in the build yet] import retrofit2.DefaultCallAdapterFactory;
// [not in the build yet] import retrofit2.Retrofit$1;
// [not in the build yet] import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;
import android.util.Base64;

// [not in the build yet] import app.api.ApiService;
import config.AppConfig;
import app.export.SlideShow;
import app.export.SlideShowSaveData;
// [not in the build yet] import app.network.CacheControlInterceptor;
// [not in the build yet] import app.repository.FrameRepository;
// [not in the build yet] import com.google.gson.Gson;
import com.dorvetor.videomaker.app.MyApp;
// [not in the build yet] import player.EditVideoPlayer;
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

// [not in the build yet] import retrofit2.OptionalConverterFactory;
// [not in the build yet] import retrofit2.Platform;
// [not in the build yet] import retrofit2.Retrofit;

// [not in the build yet] import okhttp3.HttpUrl;
// [not in the build yet] import sh.w_2;

public final class SingletonComponentImpl extends AbstractActivityBindings {
    public final SingletonComponentImpl selfComponent = this;

    public final ApplicationContextModule applicationModule;

    public final Provider<AppConfig> appSettingsProvider;

    public final Provider<ExoPlayerVideo> localDataSourceProvider;

// [not in the build yet]     public final Provider<w_2> okHttpClientProvider;

// [not in the build yet]     public final Provider<Retrofit> retrofitProvider;

// [not in the build yet]     public final Provider<ApiService> apiServiceProvider;

// [not in the build yet]     public final Provider<FrameRepository> repositoryProvider;

    public final Provider<SlideShow> dataStoreProvider;

    public final Provider<SlideShowSaveData> billingProvider;

    public final Provider<PlayerSlideshowManager> roomProvider;

// [not in the build yet]     public final Provider<EditVideoPlayer> dbProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationModule) {
        this.applicationModule = applicationModule;
        // Each switchId selects a branch in SingletonProvider.get(); ids need not follow field
        // order, but each must match the case that builds its type.
        this.appSettingsProvider = DoubleCheck.provider(new SingletonProvider<AppConfig>(selfComponent, 0));
        this.localDataSourceProvider = DoubleCheck.provider(new SingletonProvider<ExoPlayerVideo>(selfComponent, 1));
        // Other providers are read only inside get(), so the order of these assignments does not
        // matter as long as all are set before the first get().
// [not in the build yet]         this.okHttpClientProvider = DoubleCheck.provider(new SingletonProvider<w_2>(selfComponent, 5));
// [not in the build yet]         this.retrofitProvider = DoubleCheck.provider(new SingletonProvider<Retrofit>(selfComponent, 4));
// [not in the build yet]         this.apiServiceProvider = DoubleCheck.provider(new SingletonProvider<ApiService>(selfComponent, 3));
// [not in the build yet]         this.repositoryProvider = DoubleCheck.provider(new SingletonProvider<FrameRepository>(selfComponent, 2));
        this.dataStoreProvider = DoubleCheck.provider(new SingletonProvider<SlideShow>(selfComponent, 6));
        this.billingProvider = DoubleCheck.provider(new SingletonProvider<SlideShowSaveData>(selfComponent, 7));
        this.roomProvider = DoubleCheck.provider(new SingletonProvider<PlayerSlideshowManager>(selfComponent, 8));
// [not in the build yet]         this.dbProvider = DoubleCheck.provider(new SingletonProvider<EditVideoPlayer>(selfComponent, 9));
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

// [not in the build yet]                 case 2:  {
// [not in the build yet]                     ApiService apiService = singletonComponent.apiServiceProvider.get();
// [not in the build yet]                     return (T) new FrameRepository(apiService);}

// [not in the build yet]                 case 3:  {
// [not in the build yet]                     Retrofit retrofit = singletonComponent.retrofitProvider.get();
// [not in the build yet]                     // Proxies can only implement interfaces, so a class here fails at once with an
// [not in the build yet]                     // explanatory message.
// [not in the build yet]                     if (!ApiService.class.isInterface()) {
// [not in the build yet]                         throw new IllegalArgumentException("API declarations must be interfaces.");
// [not in the build yet]                     }
// [not in the build yet]                     // Reject the service interface if it or any of its super-interfaces is generic
// [not in the build yet]                     ArrayDeque<Class<?>> pending = new ArrayDeque<>(1);
// [not in the build yet]                     pending.add(ApiService.class);
// [not in the build yet]                     while (!pending.isEmpty()) {
// [not in the build yet]                         Class<?> candidate = pending.removeFirst();
// [not in the build yet]                         // Walks ApiService and every super-interface breadth-first; the message
// [not in the build yet]                         // names ApiService only when the generic type is one of its ancestors.
// [not in the build yet]                         if (candidate.getTypeParameters().length != 0) {
// [not in the build yet]                             StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
// [not in the build yet]                             message.append(candidate.getName());
// [not in the build yet]                             if (candidate != ApiService.class) {
// [not in the build yet]                                 message.append(" which is an interface of ");
// [not in the build yet]                                 message.append(ApiService.class.getName());
// [not in the build yet]                             }
// [not in the build yet]                             throw new IllegalArgumentException(message.toString());
// [not in the build yet]                         }
// [not in the build yet]                         Collections.addAll(pending, candidate.getInterfaces());
// [not in the build yet]                     }
// [not in the build yet]                     // When retrofit.g is set, every non-static method is passed to b() up front,
// [not in the build yet]                     // skipping default methods when platform.a is true.
// [not in the build yet]                     if (retrofit.g) {
// [not in the build yet]                         Platform platform = Platform.c;
// [not in the build yet]                         for (Method method : ApiService.class.getDeclaredMethods()) {
// [not in the build yet]                             if ((!platform.a || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
// [not in the build yet]                                 retrofit.b(method);
// [not in the build yet]                             }
// [not in the build yet]                         }
// [not in the build yet]                     }
// [not in the build yet]                     // Calls on the returned ApiService are dispatched to an 1 that wraps this
// [not in the build yet]                     // retrofit instance.
// [not in the build yet]                     Object service = Proxy.newProxyInstance(ApiService.class.getClassLoader(),
// [not in the build yet]                             new Class[]{ApiService.class}, new 1(retrofit));
// [not in the build yet]                     return (T) service;}

// [not in the build yet]                 case 4:  {
// [not in the build yet]                     w_2 okHttpClient = singletonComponent.okHttpClientProvider.get();
// [not in the build yet]                     Platform platform = Platform.c;
// [not in the build yet]                     ArrayList converterFactories = new ArrayList<>();
// [not in the build yet]                     ArrayList callAdapterFactories = new ArrayList<>();
// [not in the build yet]                     Gson gson = new Gson();
// [not in the build yet]                     converterFactories.add(new GsonConverterFactory(gson));
// [not in the build yet]                     // The base URL text is joined from two encoded parts and then Base64-decoded
// [not in the build yet]                     // with charset Charsets.UTF_8.
// [not in the build yet]                     String strEncode = "aHR0cHM6Ly92aWRlb3NsaWRlc2hvdy1kb3QtZ3MtcGhvdG8tZnJh" + StringsKt.reversed("=8iclt2YpR3ct8GdvhGcvkGch9SbvNmL09GczBHch5icuMWduUWb").toString();
// [not in the build yet]                     byte[] decoded = Base64.decode(strEncode, 0);
// [not in the build yet]                     Charset charset = Charsets.UTF_8;
// [not in the build yet]                     String baseUrlText = new String(decoded, charset);
// [not in the build yet]                     HttpUrl.a_2 urlBuilder = new HttpUrl.a_2();
// [not in the build yet]                     urlBuilder.c(null, baseUrlText);
// [not in the build yet]                     HttpUrl baseUrl = urlBuilder.a();
// [not in the build yet]                     List<String> pathSegments = baseUrl.f;
// [not in the build yet]                     // A trailing slash leaves an empty last path segment; without it, relative
// [not in the build yet]                     // endpoint paths would replace that segment instead of being appended.
// [not in the build yet]                     if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
// [not in the build yet]                         throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
// [not in the build yet]                     }
// [not in the build yet]                     Executor executor = platform.a();
// [not in the build yet]                     ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
// [not in the build yet]                     DefaultCallAdapterFactory executorCallAdapterFactory = new DefaultCallAdapterFactory(executor);
// [not in the build yet]                     // When platform.a is true, CompletableFutureCallAdapterFactory.a is added ahead of the executor call adapter
// [not in the build yet]                     // and OptionalConverterFactory.a after the Gson converter.
// [not in the build yet]                     int extraFactories = platform.a ? 1 : 0;
// [not in the build yet]                     allCallAdapterFactories.addAll(extraFactories != 0
// [not in the build yet]                             ? Arrays.asList(new CallAdapter.a_2[]{CompletableFutureCallAdapterFactory.a, executorCallAdapterFactory})
// [not in the build yet]                             : Collections.singletonList(executorCallAdapterFactory));
// [not in the build yet]                     // One Gson converter plus BuiltInConverters gives 2 entries, or 3 with the extra factory.
// [not in the build yet]                     int capacity = converterFactories.size() + 1 + extraFactories;
// [not in the build yet]                     ArrayList allConverterFactories = new ArrayList<>(capacity);
// [not in the build yet]                     // BuiltInConverters comes ahead of the Gson converter; list order decides which factory
// [not in the build yet]                     // is tried first.
// [not in the build yet]                     allConverterFactories.add(new BuiltInConverters());
// [not in the build yet]                     allConverterFactories.addAll(converterFactories);
// [not in the build yet]                     allConverterFactories.addAll(extraFactories != 0 ? Collections.singletonList(OptionalConverterFactory.a) : Collections.emptyList());
// [not in the build yet]                     // Both lists are made unmodifiable before they are handed to Retrofit.
// [not in the build yet]                     List converters = Collections.unmodifiableList(allConverterFactories);
// [not in the build yet]                     List callAdapters = Collections.unmodifiableList(allCallAdapterFactories);
// [not in the build yet]                     Retrofit result = new Retrofit(okHttpClient, baseUrl, converters, callAdapters, executor);
// [not in the build yet]                     return (T) result;}

// [not in the build yet]                 case 5:  {
// [not in the build yet]                     Context context = singletonComponent.applicationModule.a;
// [not in the build yet]                     g8_2.a(context);
// [not in the build yet]                     // Responses are cached under the app's cache directory, and
// [not in the build yet]                     // CacheControlInterceptor is appended to builder.c.
// [not in the build yet]                     File cacheDir = context.getCacheDir();
// [not in the build yet]                     Cache cache = new Cache(cacheDir);
// [not in the build yet]                     w_2.a_2 builder = new w_2.a_2();
// [not in the build yet]                     builder.k = cache;
// [not in the build yet]                     CacheControlInterceptor interceptor = new CacheControlInterceptor(context);
// [not in the build yet]                     builder.c.add(interceptor);
// [not in the build yet]                     w_2 okHttpClient = new w_2(builder);
// [not in the build yet]                     return (T) okHttpClient;}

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

// [not in the build yet]                 case 9: {
// [not in the build yet]                     Context context = singletonComponent.applicationModule.a;
// [not in the build yet]                     g8_2.a(context);
// [not in the build yet]                     EditVideoPlayer editVideoPlayer = new EditVideoPlayer(context);
// [not in the build yet]                     return (T) editVideoPlayer;
// [not in the build yet]                 }

                default:
                    // Reached only if a provider is created with an id outside 0 to 9.
                    throw new AssertionError(switchId);
            }
        }
    }

}
