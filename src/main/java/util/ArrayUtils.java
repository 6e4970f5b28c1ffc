package util;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    /**
     * Returns a fixed-size list backed by array, so writes go through to the array and add or remove
     * throws.
     */
    public static <T> List<T> asList(T[] array){
        return Arrays.asList(array);
    }

}
