/*
 * Base for factories that load a properties bundle and a Spring application context from the
 * classpath at construction, then hand out beans from that context. Beans can be fetched by id, by
 * type with an explicit id, or by type alone with the id derived from the type's simple name.
 * Lookup failures in the type-only form are wrapped in FactoryException.
 */
package cl.ixlazo.core.factory;

import java.util.ResourceBundle;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public abstract class AbstractFactory {

    ResourceBundle resources;

    private ApplicationContext ctxTransaction;

    protected AbstractFactory(String configFileName, String propertiesFileName) {
        try {
            resources = ResourceBundle.getBundle(propertiesFileName);
            // Any RuntimeException from either load is printed and rethrown, so constructing the
            // subclass fails.
            ctxTransaction = new ClassPathXmlApplicationContext(configFileName);
        } catch (RuntimeException x) {
            x.printStackTrace();
            throw x;
        }
    }

    // bean id is the simple class name with a lower-case first letter
    public final <T> T doGetBean(Class<T> p_interface) {
        String id = p_interface.getSimpleName();
        // For example, UserService resolves to the id "userService".
        String tempId = lowerFirst(id);

        try {
            return doGetBean(p_interface, tempId);

        } catch (Exception x) {
            throw new FactoryException("no puede crear Bean: " + id, x);
        } catch (NoClassDefFoundError x) {
            throw new FactoryException("no puede crear Bean: " + id, x);
        }
    }

    private static String lowerFirst(String arg) {
        // An empty name makes substring throw; the call sits outside the try in doGetBean, so that
        // exception is not wrapped.
        return arg.substring(0, 1).toLowerCase() + arg.substring(1);
    }


    public final <T> T doGetBean(Class<T> p_interface, String p_id) {
        return ctxTransaction.getBean(p_id, p_interface);
    }

    public final Object doGetBean(String id) {
        return ctxTransaction.getBean(id);
    }

}
