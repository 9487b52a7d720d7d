/*
 * Unchecked exception carrying a message and a cause, thrown by AbstractFactory when a bean cannot
 * be obtained.
 */
package cl.ixlazo.core.factory;

public class FactoryException extends RuntimeException {
    public FactoryException(String msg, Throwable t) {
        super(msg, t);
    }
}
