/*
 * Adds an execute step to the start and cancel pair of Cancellable.
 */
package app.task;

public interface Task extends Cancellable {

    void execute();
}
