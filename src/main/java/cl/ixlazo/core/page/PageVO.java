/*
 * One page of results, plus the total row count and the number of pages that total spans at a
 * given page size. Rows start empty and are either added one by one or replaced as a list.
 */
package cl.ixlazo.core.page;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageVO<T extends Serializable> implements Serializable {
    List<T> data;
    int pages;
    int total;

    public PageVO(int total, int pageSize) {
        this.data = new ArrayList<T>();
        // Ceiling division: total 25 with size 10 gives 34 / 10 = 3 pages, total 0 gives 0, and
        // pageSize 0 throws ArithmeticException.
        this.pages = (total + pageSize - 1) / pageSize;
        this.total = total;
    }

    public List<T> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void addData(T t) {
        data.add(t);
    }

    @Override
    public String toString() {
        return "PageVO{" +
                "data=" + data +
                ", pages=" + pages +
                ", total=" + total +
                '}';
    }

    public void setData(List<T> ts) {
        this.data = ts;
    }
}
