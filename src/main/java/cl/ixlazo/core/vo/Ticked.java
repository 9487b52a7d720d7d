/*
 * Declares a readable and writable long tick value for implementing objects.
 */
package cl.ixlazo.core.vo;

public interface Ticked {
    long getTick();
    void setTick(long tick);
}
