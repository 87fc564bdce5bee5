// Stand-in for Grox's RxJava 1 commands (not served): a command that is its own single action.
package com.groupon.grox.commands.rxjava1;

import com.groupon.grox.Action;

import rx.Observable;

public abstract class SingleActionCommand<STATE> implements Command, Action<STATE> {
  @Override
  public Observable<? extends Action> actions() {
    return Observable.just(this);
  }
}
