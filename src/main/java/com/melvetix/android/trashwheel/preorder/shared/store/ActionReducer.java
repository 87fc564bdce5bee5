/*
 * Combines several actions into one composite action whose newState passes the state through each
 * action in array order, so a command can dispatch a whole sequence of reductions as a single
 * store update. One factory returns the composite as a bare action and the other wraps it in a
 * one-item Observable.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.Action;

import rx.Observable;

public class ActionReducer {

    /**
     * In many cases this is removing the need to coerce the Action to an Observable for return in the Command.
     */
    public static <STATE> Observable<Action<STATE>> reduceActionsAsObservable(Action<STATE>... actions) {
        return Observable.just(new ReducerAction<STATE>(actions));
    }

    public static <STATE> Action<STATE> reduceActionsAsAction(Action<STATE>... actions) {
        return new ReducerAction<>(actions);
    }

    private static class ReducerAction<STATE> implements Action<STATE> {

        private Action<STATE>[] actions;

        public ReducerAction(Action<STATE>[] actions) {
            this.actions = actions;
        }

        @Override
        public STATE newState(STATE state) {
            // Each action receives the previous action's output; with an empty array the input
            // state comes back unchanged.
            for (Action<STATE> singleAction : actions) {
                state = singleAction.newState(state);
            }
            return state;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(super.toString());
            for (Action<STATE> singleAction : actions) {
                sb.append("\n");
                sb.append(singleAction.toString());
            }

            return sb.toString();
        }
    }
}
