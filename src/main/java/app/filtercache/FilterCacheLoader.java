package app.filtercache;

import android.content.Context;

import f4.r_2;
import f4.s_2;
import f4.v_2;

import java.io.InputStream;

import t4.d_2;

import yg.j_2;

import z3.h;

public final class FilterCacheLoader implements r_2 {

    public final Context context;

    public FilterCacheLoader(Context context) {
        j_2.f(context, "context");

        this.context = context;
    }

    @Override
    public final boolean a(Object obj) {
        FilterCacheModel filterCacheModel = (FilterCacheModel) obj;

        j_2.f(filterCacheModel, "filterCacheModel");

        return true;
    }

    @Override
    public final r_2.a_2 b(Object obj, int width, int height, h options) {
        FilterCacheModel filterCacheModel = (FilterCacheModel) obj;

        j_2.f(filterCacheModel, "filterCacheModel");
        j_2.f(options, "options");
        return new r_2.a_2(new d_2(filterCacheModel), new FilterCacheFetcher(this.context, filterCacheModel));
    }

    /**
     * Each call to d builds a new FilterCacheLoader that shares this context. multiFactory is not
     * otherwise used.
     */
    public static final class Factory implements s_2<FilterCacheModel, InputStream> {

        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final r_2<FilterCacheModel, InputStream> d(v_2 multiFactory) {
            j_2.f(multiFactory, "multiFactory");
            return new FilterCacheLoader(this.context);
        }
    }
}
