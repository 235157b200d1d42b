/*
 * Stand-in for androidx.room:room-rxjava3 (androidx.room.rxjava3.EmptyResultSetException), which the
 * Maven repositories here do not serve: thrown when a query for a single row finds none.
 */
package androidx.room.rxjava3;

public final class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
