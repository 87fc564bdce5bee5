// Stand-in for Icepick (only on Clojars): the base of the generated $$Icepick classes, which save and
// restore a target's fields in a Bundle under keys that carry the generated class's name.
package icepick;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

public class Injector {

  public static class Object<T> extends Injector {
    public void restore(T target, Bundle state) {}

    public void save(T target, Bundle state) {}
  }

  public static class Helper {
    private final String baseKey;
    private final Map<String, ?> bundlers;

    public Helper(String baseKey, Map<String, ?> bundlers) {
      this.baseKey = baseKey;
      this.bundlers = bundlers;
    }

    public boolean getBoolean(Bundle state, String key) {
      return state.getBoolean(baseKey + key);
    }

    public void putBoolean(Bundle state, String key, boolean value) {
      state.putBoolean(baseKey + key, value);
    }

    public String getString(Bundle state, String key) {
      return state.getString(baseKey + key);
    }

    public void putString(Bundle state, String key, String value) {
      state.putString(baseKey + key, value);
    }

    @SuppressWarnings("unchecked")
    public <T extends Serializable> T getSerializable(Bundle state, String key) {
      return (T) state.getSerializable(baseKey + key);
    }

    public void putSerializable(Bundle state, String key, Serializable value) {
      state.putSerializable(baseKey + key, value);
    }
  }
}
