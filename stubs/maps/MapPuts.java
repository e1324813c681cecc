// Stands in for a helper that puts two entries.
package maps;

import java.util.Map;

public class MapPuts {
    public static void putPair(int v1, Map map, String k1, int v2, String k2) {
        map.put(k1, v1);
        map.put(k2, v2);
    }
}
