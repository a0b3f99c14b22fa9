package com.google.android.play.core.tasks;

/**
 * Stand-in for Play Core's Task: a finished, successful task that hands its result to each
 * listener as it is added.
 */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    /**
     * Calls the listener synchronously, while Play Core runs it later on the main thread.
     */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
