// Stand-in for Grox (com.groupon.grox): an action reduces the store's state to a new one.
package com.groupon.grox;

public interface Action<STATE> {
  STATE newState(STATE oldState);
}
