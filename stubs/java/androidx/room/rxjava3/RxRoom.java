/*
 * Stand-in for androidx.room:room-rxjava3 (androidx.room.rxjava3.RxRoom), which the Maven
 * repositories here do not serve. Only the member the hand-kept DAOs call, on RxJava 3.
 */
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {

    private RxRoom() {
    }

    /** Runs the query when subscribed; an empty result reaches the subscriber as EmptyResultSetException. */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
