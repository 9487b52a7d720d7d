/*
 * Checks that AbstractFactory looks up Spring beans by class, by class and id, and by id. An
 * unknown type becomes a FactoryException. A missing bundle or context file fails while the
 * factory is being constructed. Each test builds its own factory from the test resources.
 */
package cl.ixlazo.core.factory;

import java.util.MissingResourceException;

import org.junit.Test;
import org.springframework.beans.BeansException;

import cl.ixlazo.core.tools.Closer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class AbstractFactoryTest {
    /**
     * Passes both names straight to the base constructor, so each test can choose its own context
     * file and bundle.
     */
    static class TestFactory extends AbstractFactory {
        TestFactory(String configFileName, String propertiesFileName) {
            super(configFileName, propertiesFileName);
        }
    }

    @Test
    public void getsBeansByClassByClassAndIdAndById() {
        TestFactory factory = new TestFactory("factory-test.xml", "factory-test");
        Closer closer = factory.doGetBean(Closer.class);
        // The id chooses one bean among those of its class, here a different instance from the one
        // found by class alone.
        Closer reversed = factory.doGetBean(Closer.class, "reversedCloser");
        assertNotSame(closer, reversed);
        assertEquals(reversed, factory.doGetBean("reversedCloser"));
    }

    @Test
    public void anUnknownBeanGivesFactoryException() {
        TestFactory factory = new TestFactory("factory-test.xml", "factory-test");
        try {
            // The context has no String bean, so the lookup must throw.
            factory.doGetBean(String.class);
            fail();
        } catch (FactoryException x) {
            // The message is fixed text followed by the class's simple name.
            assertEquals("no puede crear Bean: String", x.getMessage());
        }
    }

    @Test
    public void aMissingBundleOrConfigThrowsFromTheConstructor() {
        try {
            // The bundle name resolves through ResourceBundle, which throws
            // MissingResourceException when no such bundle exists.
            new TestFactory("factory-test.xml", "no-such-bundle");
            fail();
        } catch (MissingResourceException x) {
            // expected
        }
        try {
            new TestFactory("no-such-config.xml", "factory-test");
            fail();
        } catch (BeansException x) {
            // The Spring exception's message names the missing context file.
            assertTrue(x.getMessage().contains("no-such-config.xml"));
        }
    }
}
