/*
 * Shows how a caller builds a factory over a Spring XML context and a resource bundle, then uses
 * the page, RUT, string and date helpers. The factory is built first and then looked up by class
 * and by bean id. The later calls are independent static helpers whose results are only printed,
 * so they can be reordered freely.
 */
import java.util.Date;
import java.util.TimeZone;

import cl.ixlazo.core.date.DateTools;
import cl.ixlazo.core.factory.AbstractFactory;
import cl.ixlazo.core.page.PageQueryMapVO;
import cl.ixlazo.core.page.PageVO;
import cl.ixlazo.core.string.RutTools;
import cl.ixlazo.core.string.StringTools;
import cl.ixlazo.core.tools.Closer;
import cl.ixlazo.core.tools.MapTools;

/**
 * What a caller writes: a factory over example-context.xml and the bundle example.properties, then
 * a few calls on the other parts. README.md tells how to run it.
 */
public class Example extends AbstractFactory {
    Example() {
        // The constructor loads the context and the bundle straight away, and throws if either is
        // missing, as AbstractFactoryTest shows.
        super("example-context.xml", "example");
    }

    public static void main(String[] args) {
        Example factory = new Example();
        System.out.println("bean by class: " + factory.doGetBean(Closer.class).getClass().getName());
        // Lookup by id gives no type, so the cast fails with ClassCastException unless the context
        // defines secondPage as a PageQueryMapVO.
        PageQueryMapVO secondPage = (PageQueryMapVO) factory.doGetBean("secondPage");
        System.out.println("bean by id, its first row: " + secondPage.getFirst());

        String rut = RutTools.rut(11111111);
        // leeRUT gives back the number only when the check digit after the hyphen matches, and
        // null otherwise.
        System.out.println("rut: " + rut + ", read back: " + RutTools.leeRUT(rut) + ", wrong digit: " + RutTools.leeRUT("11111111-2"));
        System.out.println("terms: " + StringTools.splitTerminos("Av. Los Leones, Santiago"));
        TimeZone santiago = TimeZone.getTimeZone("America/Santiago");
        System.out.println("now in Santiago: " + DateTools.format(new Date(), "dd-MM-yyyy HH:mm", santiago));

        // Pages count from zero, so page 2 with size 10 starts at row 2 * 10 = 20.
        PageQueryMapVO query = new PageQueryMapVO(2, 10, MapTools.makeQuery("nombre", "ana"), MapTools.makeSort("fecha", false));
        System.out.println("page 2 of 10 rows: first row " + query.getFirst() + ", query " + query.getQuery() + ", sort " + query.getSort());
        // The page count is the ceiling of rows over size: 25 / 10 rounds up to 3.
        System.out.println("25 rows in pages of 10: " + new PageVO<String>(25, 10).getPages() + " pages");
    }
}
