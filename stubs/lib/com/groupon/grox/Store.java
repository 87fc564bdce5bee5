// Stand-in for Grox (com.groupon.grox): a redux store; actions pass the middlewares, then reduce the state.
package com.groupon.grox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Store<STATE> {

  public interface StateChangeListener<STATE> {
    void onStateChanged(STATE state);
  }

  public interface Middleware<STATE> {
    void intercept(Chain<STATE> chain);

    interface Chain<STATE> {
      Action<STATE> action();

      STATE state();

      void proceed(Action<STATE> action);
    }
  }

  private final List<Middleware<STATE>> middlewares;
  private final List<StateChangeListener<STATE>> listeners = new CopyOnWriteArrayList<>();
  private STATE state;

  @SafeVarargs
  public Store(STATE initialState, Middleware<STATE>... middlewares) {
    this.state = initialState;
    this.middlewares = Arrays.asList(middlewares);
  }

  /** Runs action through the middlewares in order; the last one's proceed reduces the state. */
  public void dispatch(Action<STATE> action) {
    proceed(0, action);
  }

  public synchronized STATE getState() {
    return state;
  }

  /** The listener hears the current state at once, then every state that follows. */
  public void subscribe(StateChangeListener<STATE> listener) {
    listeners.add(listener);
    listener.onStateChanged(getState());
  }

  public void unsubscribe(StateChangeListener<STATE> listener) {
    listeners.remove(listener);
  }

  private void proceed(final int index, final Action<STATE> action) {
    if (index == middlewares.size()) {
      reduce(action);
      return;
    }
    middlewares.get(index).intercept(new Middleware.Chain<STATE>() {
      @Override
      public Action<STATE> action() {
        return action;
      }

      @Override
      public STATE state() {
        return getState();
      }

      @Override
      public void proceed(Action<STATE> next) {
        Store.this.proceed(index + 1, next);
      }
    });
  }

  private void reduce(Action<STATE> action) {
    STATE newState;
    synchronized (this) {
      newState = action.newState(state);
      state = newState;
    }
    for (StateChangeListener<STATE> listener : listeners) {
      listener.onStateChanged(newState);
    }
  }
}
