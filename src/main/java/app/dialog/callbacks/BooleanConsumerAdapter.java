/*
 * Lets a Kotlin one-argument function receive the Boolean items of an RxJava stream.
 */
package app.dialog.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class BooleanConsumerAdapter<T> implements Consumer {
    public final Function1 action;

    public BooleanConsumerAdapter(Function1 action) {
        this.action = action;
    }

    @Override
    public void accept(Object t) {
        // An item that is not a Boolean throws ClassCastException here.
        Boolean it = (Boolean) t;
        action.invoke(it);
    }
}
