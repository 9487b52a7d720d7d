/*
 * Checks the paging value objects. PageQueryMapVO turns a page index and size into a first row and
 * carries the query and sort maps from MapTools. PageVO turns a row count and page size into a
 * page count and collects the rows of one page.
 */
package cl.ixlazo.core.page;

import java.util.List;

import org.junit.Test;

import cl.ixlazo.core.tools.MapTools;

import static org.junit.Assert.assertEquals;

public class PageTest {
    @Test
    public void firstRowIsPageTimesSizeWithTheGivenMaps() {
        PageQueryMapVO query = new PageQueryMapVO(2, 10, MapTools.makeQuery("nombre", "ana"), MapTools.makeSort("fecha", false));
        // Page 2 with size 10 starts at row 2 * 10 = 20.
        assertEquals(20, query.getFirst());
        assertEquals("ana", query.getQuery().get("nombre"));
        // makeSort stores the direction flag as a Boolean under the field name.
        assertEquals(Boolean.FALSE, query.getSort().get("fecha"));
    }

    @Test
    public void pageCountIsTheCeilingAndZeroRowsGiveZeroPages() {
        // The count is the ceiling: 25 needs 3 pages, an exact 20 needs 2, and 0 rows needs none.
        assertEquals(3, new PageVO<String>(25, 10).getPages());
        assertEquals(2, new PageVO<String>(20, 10).getPages());
        assertEquals(0, new PageVO<String>(0, 10).getPages());
        PageVO<String> page = new PageVO<String>(2, 10);
        page.addData("a");
        page.addData("b");
        // addData appends, so getData keeps the order the rows were added.
        assertEquals(List.of("a", "b"), page.getData());
    }
}
