/*
 * Receives statistics events as a type plus a string key-value map.
 */
package statistics;

import java.util.Map;

public interface StatisticsListener {
    void post(String type, Map<String, String> map);
}
