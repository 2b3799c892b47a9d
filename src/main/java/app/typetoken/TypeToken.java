/*
 * Captures a generic type either from the type argument of an anonymous direct subclass or from a
 * given Type. It stores that type after passing it through a_2.a, along with a raw class from
 * a_2.e and a cached hash. Equality compares the stored types through a_2.c, and toString renders
 * through a_2.g. Tokens built by the two constructors are therefore compared the same way.
 */
package app.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hash;

    public TypeToken() {
        // Example: new TypeToken<List<String>>() {} has TypeToken<List<String>> as its generic
        // superclass, so argument 0 is List<String>. A raw anonymous new TypeToken() {} reports
        // plain TypeToken.class and hits the first exception.
        Type superclass = this.getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            if (superclass == TypeToken.class) {
                throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
            }

            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        } else {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            if (parameterized.getRawType() != TypeToken.class) {
                throw new IllegalStateException("Must only create direct subclasses of TypeToken");
            }
            this.type = com.google.gson.internal.a_2.a(parameterized.getActualTypeArguments()[0]);
            this.rawType = (Class<? super T>) com.google.gson.internal.a_2.e(this.type);
            this.hash = this.type.hashCode();
        }
    }

    public final boolean equals(Object object) {
        return object instanceof TypeToken && com.google.gson.internal.a_2.c(this.type, ((TypeToken<?>)object).type);
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return com.google.gson.internal.a_2.g(this.type);
    }

    public TypeToken(Type typeValue) {
        this.type = com.google.gson.internal.a_2.a((Type)Objects.requireNonNull(typeValue));
        this.rawType = (Class<? super T>) com.google.gson.internal.a_2.e(this.type);
        this.hash = this.type.hashCode();
    }
}
