/*
 * Collects per-class encoders for JSON output in two maps: object encoders, whose output is
 * wrapped as a JSON object, and value encoders, which write one bare value. String, Boolean and
 * Date start with value encoders. Each registration removes the class from the other map, so
 * through these methods a class never sits in both. DateEncoder writes dates in UTC with
 * millisecond precision.
 */
package app.json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import config.EncoderConfig;

import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

public final class JsonEncoderBuilder implements EncoderConfig<JsonEncoderBuilder> {
    public static final DefaultObjectEncoder DEFAULT_CONFIG = new DefaultObjectEncoder();
    public static final StringEncoder STRING_ENCODER = new StringEncoder();
    public static final BooleanEncoder BOOLEAN_ENCODER = new BooleanEncoder();
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    /**
     * Filled by registerEncoder; JsonValueWriter consults this map before valueEncoders.
     */
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders;
    public final DefaultObjectEncoder fallbackEncoder;
    public boolean ignoreNullValues;

    public JsonEncoderBuilder() {
        HashMap hashMap = new HashMap();
        this.valueEncoders = hashMap;
        this.fallbackEncoder = DEFAULT_CONFIG;
        this.ignoreNullValues = false;
        hashMap.put(String.class, STRING_ENCODER);
        // Each preset removes its class from objectEncoders, mirroring registerEncoder's rule in
        // the other direction. On a fresh builder the map is empty, so these removals change
        // nothing.
        this.objectEncoders.remove(String.class);
        hashMap.put(Boolean.class, BOOLEAN_ENCODER);
        this.objectEncoders.remove(Boolean.class);
        hashMap.put(Date.class, DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
    }

    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        // Dropping any value encoder for the class makes the new object encoder the only one for
        // it. Returns this so registrations can be chained.
        this.valueEncoders.remove(cls);
        return this;
    }

    public static final class DateEncoder implements ValueEncoder {
        public static final SimpleDateFormat FORMAT;

        static {
            // Z is a quoted literal, not a zone pattern, so output matches real UTC only because
            // the time zone is set to UTC just below.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            FORMAT = simpleDateFormat;
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override // encoders.Encoder
        public final void encode(Object obj, Object obj2) throws IOException {
            ((ValueEncoderContext) obj2).add(FORMAT.format((Date) obj));
        }
    }
}
