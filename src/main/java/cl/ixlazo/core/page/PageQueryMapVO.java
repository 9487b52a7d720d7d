/*
 * A paging request holding a zero-based page number, a page size, filter values and sort flags
 * keyed by field name. The default maps are TreeMaps, so their keys iterate in sorted order.
 * Constructors that take maps keep the caller's map objects instead.
 */
package cl.ixlazo.core.page;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class PageQueryMapVO implements Serializable {
    int page;
    int size;

    Map<String, Object> query = new TreeMap<>();
    Map<String, Boolean> sort = new TreeMap<>();

    public PageQueryMapVO(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public PageQueryMapVO(int page, int size, Map<String, Object> query) {
        this.page = page;
        this.size = size;
        this.query = query;
    }

    public PageQueryMapVO(int page, int size, Map<String, Object> query, Map<String, Boolean> sort) {
        this.page = page;
        this.size = size;
        this.query = query;
        this.sort = sort;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getFirst() {
        // Offset of the first row: page 2 with size 20 starts at row 40.
        return page * size; // 0 based
    }

    public Map<String, Object> getQuery() {
        return query;
    }

    public Map<String, Boolean> getSort() {
        return sort;
    }
}
