/*
 * Stand-in for com.google.android.gms.tasks.Task (Google Play services tasks). Every task here has
 * already succeeded when it is made, so a listener is called at once.
 */
package com.google.android.gms.tasks;

public class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Calls the listener at once, on the calling thread. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Play services instead calls it later, on the main thread.
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return true;
    }

    /** Always null: a task here never fails. */
    public Exception getException() {
        return null;
    }

    public T getResult() {
        return result;
    }
}
