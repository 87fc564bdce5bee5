// Stand-in for Grox's RxJava 1 commands (com.groupon.grox:grox-commands-rx1, not served): a command is a
// stream of actions that a store dispatches one by one.
package com.groupon.grox.commands.rxjava1;

import com.groupon.grox.Action;

import rx.Observable;

public interface Command {
  Observable<? extends Action> actions();
}
