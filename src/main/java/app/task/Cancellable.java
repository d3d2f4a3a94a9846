package app.task;

/**
 * Super interface for common task methods
 */
public interface Cancellable {

    /**
     * Only the method pair is declared here; any ordering between start and cancel is left to
     * implementations.
     */
    void start();

    void cancel();

}
