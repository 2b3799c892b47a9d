package app.di;

import android.content.Context;
import android.util.Base64;

import app.api.ApiService;
import app.config.AppConfig;
import app.export.SlideShow;
import app.export.SlideShowSaveData;
import app.network.CacheControlInterceptor;
import app.repository.FrameRepository;
import com.google.android.gms.internal.ads.g8_2;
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
import java.util.concurrent.Executor;

import kb.p0_2;
import kb.x_2;

import ki.a0_2;
import ki.j0_2;
import ki.n0_2;
import ki.o0_2;

import sh.s_2;
import sh.w_2;

public final class SingletonComponentImpl extends AbstractActivityBindings {
    public final SingletonComponentImpl selfComponent = this;

    public final bg.a_2 applicationModule;

    public final gg.a_2<AppConfig> appSettingsProvider;

    public final gg.a_2<ExoPlayerVideo> localDataSourceProvider;

    public final gg.a_2<w_2> okHttpClientProvider;

    public final gg.a_2<o0_2> retrofitProvider;

    public final gg.a_2<ApiService> apiServiceProvider;

    public final gg.a_2<FrameRepository> repositoryProvider;

    public final gg.a_2<SlideShow> dataStoreProvider;

    public final gg.a_2<SlideShowSaveData> billingProvider;

    public final gg.a_2<PlayerSlideshowManager> roomProvider;

    public final gg.a_2<EditVideoPlayer> dbProvider;

    public SingletonComponentImpl(bg.a_2 applicationModule) {
        this.applicationModule = applicationModule;
        // Each switchId selects a branch in SingletonProvider.get(); ids need not follow field
        // order, but each must match the case that builds its type.
        this.appSettingsProvider = eg.a_2.a(new SingletonProvider<AppConfig>(selfComponent, 0));
        this.localDataSourceProvider = eg.a_2.a(new SingletonProvider<ExoPlayerVideo>(selfComponent, 1));
        // Other providers are read only inside get(), so the order of these assignments does not
        // matter as long as all are set before the first get().
        this.okHttpClientProvider = eg.a_2.a(new SingletonProvider<w_2>(selfComponent, 5));
        this.retrofitProvider = eg.a_2.a(new SingletonProvider<o0_2>(selfComponent, 4));
        this.apiServiceProvider = eg.a_2.a(new SingletonProvider<ApiService>(selfComponent, 3));
        this.repositoryProvider = eg.a_2.a(new SingletonProvider<FrameRepository>(selfComponent, 2));
        this.dataStoreProvider = eg.a_2.a(new SingletonProvider<SlideShow>(selfComponent, 6));
        this.billingProvider = eg.a_2.a(new SingletonProvider<SlideShowSaveData>(selfComponent, 7));
        this.roomProvider = eg.a_2.a(new SingletonProvider<PlayerSlideshowManager>(selfComponent, 8));
        this.dbProvider = eg.a_2.a(new SingletonProvider<EditVideoPlayer>(selfComponent, 9));
    }


    @Override
    public final ActivityRetainedBuilder c() {
        return new ActivityRetainedBuilder(selfComponent);
    }

    @Override
    public final p0_2 b() {
        int ignored = x_2.g;
        return p0_2.Q;
    }

    @Override
    public final void inject(MyApp myApp) {
        myApp.appConfig = appSettingsProvider.get();

    }

    public static final class SingletonProvider<T> implements  gg.a_2<T> {
        public final SingletonComponentImpl singletonComponent;
        public final int switchId;

        public SingletonProvider(SingletonComponentImpl singletonComponent, int switchId) {
            this.singletonComponent = singletonComponent;
            this.switchId = switchId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Every branch constructs a new object; any caching comes from the eg.a_2.a wrapper.
            switch (switchId) {
                case 0:  {
                    Context context = singletonComponent.applicationModule.a;
                    g8_2.a(context);
                    return (T) new AppConfig(context);}

                case 1:  {
                    Context context = singletonComponent.applicationModule.a;
                    g8_2.a(context);
                    return (T) new ExoPlayerVideo(context);}

                case 2:  {
                    ApiService apiService = singletonComponent.apiServiceProvider.get();
                    return (T) new FrameRepository(apiService);}

                case 3:  {
                    o0_2 retrofit = singletonComponent.retrofitProvider.get();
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
                        j0_2 platform = j0_2.c;
                        for (Method method : ApiService.class.getDeclaredMethods()) {
                            if ((!platform.a || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                                retrofit.b(method);
                            }
                        }
                    }
                    // Calls on the returned ApiService are dispatched to an n0_2 that wraps this
                    // retrofit instance.
                    Object service = Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                            new Class[]{ApiService.class}, new n0_2(retrofit));
                    return (T) service;}

                case 4:  {
                    w_2 okHttpClient = singletonComponent.okHttpClientProvider.get();
                    j0_2 platform = j0_2.c;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    Gson gson = new Gson();
                    converterFactories.add(new li.a_2(gson));
                    // The base URL text is joined from two encoded parts and then Base64-decoded
                    // with charset fh.a_2.b.
                    String strEncode = "aHR0cHM6Ly92aWRlb3NsaWRlc2hvdy1kb3QtZ3MtcGhvdG8tZnJh" + fh.q_2.N("=8iclt2YpR3ct8GdvhGcvkGch9SbvNmL09GczBHch5icuMWduUWb").toString();
                    byte[] decoded = Base64.decode(strEncode, 0);
                    Charset charset = fh.a_2.b;
                    String baseUrlText = new String(decoded, charset);
                    s_2.a_2 urlBuilder = new s_2.a_2();
                    urlBuilder.c(null, baseUrlText);
                    s_2 baseUrl = urlBuilder.a();
                    List<String> pathSegments = baseUrl.f;
                    // A trailing slash leaves an empty last path segment; without it, relative
                    // endpoint paths would replace that segment instead of being appended.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                    }
                    Executor executor = platform.a();
                    ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
                    ki.m_2 executorCallAdapterFactory = new ki.m_2(executor);
                    // When platform.a is true, ki.h.a is added ahead of the executor call adapter
                    // and a0_2.a after the Gson converter.
                    int extraFactories = platform.a ? 1 : 0;
                    allCallAdapterFactories.addAll(extraFactories != 0
                            ? Arrays.asList(new ki.c_2.a_2[]{ki.h.a, executorCallAdapterFactory})
                            : Collections.singletonList(executorCallAdapterFactory));
                    // One Gson converter plus ki.a_2 gives 2 entries, or 3 with the extra factory.
                    int capacity = converterFactories.size() + 1 + extraFactories;
                    ArrayList allConverterFactories = new ArrayList<>(capacity);
                    // ki.a_2 comes ahead of the Gson converter; list order decides which factory
                    // is tried first.
                    allConverterFactories.add(new ki.a_2());
                    allConverterFactories.addAll(converterFactories);
                    allConverterFactories.addAll(extraFactories != 0 ? Collections.singletonList(a0_2.a) : Collections.emptyList());
                    // Both lists are made unmodifiable before they are handed to o0_2.
                    List converters = Collections.unmodifiableList(allConverterFactories);
                    List callAdapters = Collections.unmodifiableList(allCallAdapterFactories);
                    o0_2 result = new o0_2(okHttpClient, baseUrl, converters, callAdapters, executor);
                    return (T) result;}

                case 5:  {
                    Context context = singletonComponent.applicationModule.a;
                    g8_2.a(context);
                    // Responses are cached under the app's cache directory, and
                    // CacheControlInterceptor is appended to builder.c.
                    File cacheDir = context.getCacheDir();
                    sh.c_2 cache = new sh.c_2(cacheDir);
                    w_2.a_2 builder = new w_2.a_2();
                    builder.k = cache;
                    CacheControlInterceptor interceptor = new CacheControlInterceptor(context);
                    builder.c.add(interceptor);
                    w_2 okHttpClient = new w_2(builder);
                    return (T) okHttpClient;}

                case 6:  {
                    // SlideShow is the only binding built without the application context.
                    SlideShow slideShow = new SlideShow();
                    return (T) slideShow;}

                case 7:  {
                    Context context = singletonComponent.applicationModule.a;
                    g8_2.a(context);
                    SlideShowSaveData data = new SlideShowSaveData(context);
                    return (T) data;}

                case 8:  {
                    Context context = singletonComponent.applicationModule.a;
                    g8_2.a(context);
                    PlayerSlideshowManager data = new PlayerSlideshowManager(context);
                    return (T) data;}

                case 9: {
                    Context context = singletonComponent.applicationModule.a;
                    g8_2.a(context);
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
