package app.editor2;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.internal.measurement.x4_2;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.FilterItem;

import app.adapter.FilterAdapter2;
import app.extensions.ContextExKt;
import app.media.ColorUtilsKt;
import jsonparse.JsonAdapter;

import java.io.File;
import java.nio.charset.Charset;

/**
 * Receives the network check result. True starts the zip download; false shows a toast and has the
 * adapter recheck the item.
 */
public final class FilterDownloader implements xg.l_2 {

    public final Context context;
    public final EffectToolFragment fragment;
    public final int position;
    public final FilterItem filterItem;

    public FilterDownloader(
            Context context,
            EffectToolFragment fragment,
            int position,
            FilterItem filterItem) {
        this.context = context;
        this.fragment = fragment;
        this.position = position;
        this.filterItem = filterItem;
    }

    @Override
    public Object b(Object obj) {
        boolean isNetworkAvailable = (Boolean) obj;
        int i = EffectToolFragment.DEFAULT_POSITION;
        yg.j_2.f(context, "$context");
        yg.j_2.f(fragment, "this$0");
        yg.j_2.f(filterItem, "$filterItem");
        if (isNetworkAvailable) {
            // The adapter must be set even on the download path; a null adapter throws before any
            // request is made.
            if (fragment.effectStaticAdapter == null) {
                yg.j_2.l("effectStaticAdapter");
                throw null;
            }
            int id = filterItem.getId();
            // The download base URL is decoded once and cached.
            if (ColorUtilsKt.baseUrl.length() == 0) {
                String encoded = "aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL2"
                        + fh.q_2.N("==wLyVGdzFWbvIXZrFWbvVGZpZ3L0Z2bz5WZlJ3Rk5GdhR").toString();
                yg.j_2.f(encoded, "strEncode");
                byte[] bytes = Base64.decode(encoded, 0);
                yg.j_2.e(bytes, "decode(...)");
                Charset charset = fh.a_2.b;
                ColorUtilsKt.baseUrl = new String(bytes, charset);
            }
            // The URL and the saved file both use F_<id>.zip, so id 12 gives F_12.zip.
            String videoUrl = ColorUtilsKt.baseUrl + "videomaker2023/effect_april/F_" + id + ".zip";
            Context appContext = MyApp.appContext;
            // Files are kept in a Filter folder under the app's external files directory, which is
            // created when missing.
            String fileName = x4.d_2.a(MyApp.AppContextHolder.getAppContext().getExternalFilesDir(null), "/Filter");
            File file = new File(fileName);
            if (!file.exists()) {
                file.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            yg.j_2.e(absolutePath, "getAbsolutePath(...)");
            // The path ends in the separator, so the file name can be joined to it directly.
            String pathFileName = JsonAdapter.concat(absolutePath, File.separator);
            n5.a_2 httpRequest = x4_2.b(videoUrl, pathFileName, "F_" + filterItem.getId() + ".zip").a();
            // All three listeners are assigned before d() is called with the extractor.
            httpRequest.n = new NoOpPlayerListener();
            httpRequest.o = new BundleStateRestorer();
            httpRequest.l = new EmptyEventListener();
            httpRequest.d(
                    new FilterZipExtractor(
                            fragment,
                            filterItem,
                            pathFileName,
                            position
                    )
            );
        } else {
            ContextExKt.showNetworkToast(context);
            FilterAdapter2 filterAdapter = fragment.effectStaticAdapter;
            if (filterAdapter == null) {
                yg.j_2.l("effectStaticAdapter");
                throw null;
            }
            // The item was marked DOWNLOADING by the tap, so the adapter rechecks the item at this
            // position against its id.
            filterAdapter.checkItemDownload(position, filterItem.getId());
        }
        return kg.p_2.a;
    }
}
