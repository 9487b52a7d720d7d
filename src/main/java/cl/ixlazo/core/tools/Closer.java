/*
 * Closes registered objects by reflectively calling each one's public no-argument close method, in
 * the order they were added or, when reverse is set, last-added first.
 */
package cl.ixlazo.core.tools;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Closer {
  boolean reverse;
  boolean ignoreErrors;
  List<Object> objects = new ArrayList<Object>();

  public Closer(boolean reverse) {
    this.reverse = reverse;
  }

  public Closer() {
  }
  
  public void setIgnoreErrors(boolean ignoreErrors) {
    this.ignoreErrors = ignoreErrors;
  }
  
  public void add(Object o) {
    objects.add(o);
  }

  public void close() {
    if (reverse) Collections.reverse(objects);
    for (Object o : objects) {
      if(o == null) continue;
      try {
        // AutoCloseable's close stays callable when the runtime class is not public.
        Method m = (o instanceof AutoCloseable ? AutoCloseable.class : o.getClass()).getMethod("close");
        m.invoke(o);
      } catch(NoSuchMethodException e) {
        if(!ignoreErrors) throw new RuntimeException(e);
      } catch(InvocationTargetException e) {
        if(!ignoreErrors) {
          // Unwraps the reflection wrapper so that a runtime exception thrown by close propagates
          // as itself; checked exceptions get wrapped.
          Throwable x = e.getTargetException();
          if (x instanceof RuntimeException) throw (RuntimeException) x;
          throw new RuntimeException(x);
        }
      } catch(IllegalAccessException e) {
        if(!ignoreErrors) throw new RuntimeException(e);
      }
    }
    // Reached only after a full pass, so the closer can be refilled and reused; a thrown exception
    // leaves the list uncleared and, with reverse set, already reversed in place.
    objects.clear();
  }

}
