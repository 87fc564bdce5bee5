// Stand-in for Icepick (frankiesardo:icepick, only on Clojars): writes and reads one custom-typed value.
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
  void put(String key, T value, Bundle bundle);

  T get(String key, Bundle bundle);
}
