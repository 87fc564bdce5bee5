// Stand-in for Icepick (only on Clojars): finds the generated TargetClass$$Icepick and lets it save or
// restore the target's fields.
package icepick;

import android.os.Bundle;

public final class Icepick {
  private Icepick() {}

  public static <T> void saveInstanceState(T target, Bundle state) {
    Injector.Object<T> injector = injectorFor(target);
    if (injector != null) {
      injector.save(target, state);
    }
  }

  public static <T> void restoreInstanceState(T target, Bundle state) {
    Injector.Object<T> injector = injectorFor(target);
    if (injector != null) {
      injector.restore(target, state);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T> Injector.Object<T> injectorFor(T target) {
    try {
      Class<?> c = Class.forName(target.getClass().getName() + "$$Icepick", true, target.getClass().getClassLoader());
      return (Injector.Object<T>) c.getDeclaredConstructor().newInstance();
    } catch (ClassNotFoundException e) {
      return null;
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Unable to save or restore " + target.getClass().getName(), e);
    }
  }
}
