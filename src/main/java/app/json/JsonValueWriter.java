package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import encoders.Encoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

/**
 * Streams Java values as JSON through Android's JsonWriter. It is both the context that object
 * encoders write named fields into and the context that value encoders write single values into.
 * encodeValue picks a form by type in a fixed order: null, Number, arrays (byte arrays as Base64),
 * collections, string-keyed maps, object encoders, value encoders, enums, then the fallback
 * encoder. Encoders call back into the add methods, so nested values recurse through encodeValue
 * and all share one JsonWriter.
 */
public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    public final JsonWriter jsonWriter;
    public final boolean ignoreNullValues;
    public final boolean open;

    /**
     * The maps are stored as passed, not copied, so later changes to them are seen by this writer.
     */
    public JsonValueWriter(Writer writer, HashMap hashMap, HashMap hashMap2, DefaultObjectEncoder defaultObjectEncoder, boolean z) {
        this.open = true;
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = defaultObjectEncoder;
        this.ignoreNullValues = z;
    }

    /**
     * The branch order decides the output. For example, an Integer is caught by the Number check,
     * so an encoder registered for Integer is never used, while a Date falls through to the value
     * encoder lookup. Returns this.
     */
    public final JsonValueWriter encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        int i2 = 0;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        } else if (obj.getClass().isArray()) {
            // Flag 2 is Base64.NO_WRAP, which keeps the encoded bytes on a single line inside one
            // JSON string instead of an array of numbers.
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                close();
                jsonWriter.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                int[] iArr = (int[]) obj;
                int length = iArr.length;
                while (i2 < length) {
                    // JsonWriter has no int overload, so each element is widened to long.
                    jsonWriter.value((long) iArr[i2]);
                    i2++;
                }
            } else if (obj instanceof long[]) {
                long[] jArr = (long[]) obj;
                int length2 = jArr.length;
                while (i2 < length2) {
                    long value = jArr[i2];
                    close();
                    jsonWriter.value(value);
                    i2++;
                }
            } else if (obj instanceof double[]) {
                double[] dArr = (double[]) obj;
                int length3 = dArr.length;
                while (i2 < length3) {
                    jsonWriter.value(dArr[i2]);
                    i2++;
                }
            } else if (obj instanceof boolean[]) {
                boolean[] zArr = (boolean[]) obj;
                int length4 = zArr.length;
                while (i2 < length4) {
                    jsonWriter.value(zArr[i2]);
                    i2++;
                }
            } else if (obj instanceof Number[]) {
                for (Number number : (Number[]) obj) {
                    encodeValue(number);
                }
            } else {
                for (Object obj2 : (Object[]) obj) {
                    encodeValue(obj2);
                }
            }
            jsonWriter.endArray();
            return this;
        } else if (obj instanceof Collection) {
            Iterator it = ((Collection) obj).iterator();
            jsonWriter.beginArray();
            while (it.hasNext()) {
                encodeValue(it.next());
            }
            jsonWriter.endArray();
            return this;
        } else if (obj instanceof Map) {
            // Entries go through encodeField, so ignoreNullValues also drops null map values.
            Iterator it2 = ((Map) obj).entrySet().iterator();
            jsonWriter.beginObject();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                Object key = entry.getKey();
                try {
                    encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    // A non-String key fails the cast and is rethrown with the key and its class;
                    // for example, key 7 reports type class java.lang.Integer.
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        } else {
            // Lookup uses the exact runtime class, so a subclass of a registered class does not
            // match and falls through to the later checks.
            Class<?> cls = obj.getClass();
            Encoder objectEncoder = this.objectEncoders.get(cls);
            if (objectEncoder != null) {
                // Object encoders write only the members; the surrounding braces are written here.
                jsonWriter.beginObject();
                objectEncoder.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
            Class<?> cls2 = obj.getClass();
            Encoder valueEncoder = this.valueEncoders.get(cls2);
            if (valueEncoder != null) {
                valueEncoder.encode(obj, this);
                return this;
            } else if (obj instanceof Enum) {
                // Enums without a registered encoder become a number for NumberedEnum, otherwise
                // the constant's name; for example, a constant RED becomes "RED".
                if (obj instanceof NumberedEnum) {
                    int number2 = ((NumberedEnum) obj).getNumber();
                    close();
                    jsonWriter.value((long) number2);
                } else {
                    String name = ((Enum) obj).name();
                    close();
                    jsonWriter.value(name);
                }
                return this;
            } else {
                // Any other class is handed to the fallback encoder inside braces, just like a
                // registered object encoder.
                jsonWriter.beginObject();
                this.fallbackEncoder.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
        }
    }

    /**
     * Writes one named member. When ignoreNullValues is set, a null value drops both the name and
     * the value; otherwise the name is followed by a JSON null.
     */
    public final JsonValueWriter encodeField(Object obj, String name) throws IOException {
        if (this.ignoreNullValues) {
            if (obj != null) {
                close();
                JsonWriter writer = this.jsonWriter;
                writer.name(name);
                encodeValue(obj);
            }
        } else {
            close();
            JsonWriter writer = this.jsonWriter;
            writer.name(name);
            if (obj == null) {
                writer.nullValue();
            } else {
                encodeValue(obj);
            }
        }
        return this;
    }

    // Refuses writes once this context may no longer be used.
    public final void close() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double d) throws IOException {
        // The primitive add methods always write the name and then the value, so ignoreNullValues
        // has no effect on them.
        String name = fieldDescriptor.name;
        close();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(name);
        close();
        jsonWriter.value(d);
        return this;
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i2) throws IOException {
        String name = fieldDescriptor.name;
        close();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(name);
        close();
        // The int is widened to long because JsonWriter takes long, not int.
        jsonWriter.value((long) i2);
        return this;
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j2) throws IOException {
        String name = fieldDescriptor.name;
        close();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(name);
        close();
        jsonWriter.value(j2);
        return this;
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        // Object values go through encodeField, so nulls follow ignoreNullValues and non-null
        // values follow encodeValue's type rules.
        encodeField(obj, fieldDescriptor.name);
        return this;
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        String name = fieldDescriptor.name;
        close();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(name);
        close();
        jsonWriter.value(z);
        return this;
    }

    @Override // encoders.ValueEncoderContext
    public final ValueEncoderContext add(String str) throws IOException {
        close();
        this.jsonWriter.value(str);
        return this;
    }

    @Override // encoders.ValueEncoderContext
    public final ValueEncoderContext add(boolean z) throws IOException {
        close();
        this.jsonWriter.value(z);
        return this;
    }
}
