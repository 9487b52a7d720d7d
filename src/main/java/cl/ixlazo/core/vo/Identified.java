package cl.ixlazo.core.vo;

import java.io.Serializable;

/**
 * Para definir que un objeto tiene un identificador único
 */
public interface Identified<ID extends Serializable> extends Serializable {
        /**
         * The identifier type must be serializable, like every implementing object.
         */
        ID getId();
}
