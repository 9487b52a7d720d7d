/*
 * Builds single-entry TreeMaps that pair a key with a query value or a sort flag.
 */
package cl.ixlazo.core.tools;

import java.util.Map;
import java.util.TreeMap;

public class MapTools {
    public static Map<String,Object> makeQuery(String key,Object value){
        Map<String,Object> query=new TreeMap<String,Object>();
        // A null key throws NullPointerException from the TreeMap.
        query.put(key,value);
        return query;
    }
    public static Map<String,Boolean> makeSort(String key,Boolean order){
        Map<String,Boolean> sort=new TreeMap<String,Boolean>();
        sort.put(key,order);
        return sort;
    }
}
