/*
 * Static entry points that forward each call unchanged, to TypedValueParser for typed parsing and
 * to RawValueParser for defaultValue and normalize, so callers depend on a single class.
 */
package parse;

public final class ValueParser {

    public static final boolean parseBoolean(String source, boolean fallback) {
        return TypedValueParser.parseBoolean(source, fallback);
    }

    public static final int parseInt(String source, int min, int max, int fallback) {
        return TypedValueParser.parseInt(source, min, max, fallback);
    }

    public static final long parseLong(String source, long min, long max, long fallback) {
        return TypedValueParser.parseLong(source, min, max, fallback);
    }

    public static final int defaultValue() {
        return RawValueParser.defaultValue();
    }

    /**
     * flags and marker are passed through as given, and TypedValueParser decides what they mean.
     */
    public static int parseIntDefault(String source, int min, int max, int fallback, int flags, Object marker) {
        return TypedValueParser.parseIntDefault(source, min, max, fallback, flags, marker);
    }

    public static final String normalize(String value) {
        return RawValueParser.normalize(value);
    }

    public static long parseLongDefault(String source, long min, long max, long fallback, int flags, Object marker) {
        return TypedValueParser.parseLongDefault(source, min, max, fallback, flags, marker);
    }



}
