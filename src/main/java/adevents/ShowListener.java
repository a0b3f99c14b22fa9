/*
 * Declares the callbacks for a full-screen ad appearing and being dismissed.
 */
package adevents;

/**
 * Told when a full-screen ad opens and closes.
 */
public interface ShowListener {
    void onAdOpened();

    void onAdClosed();
}
