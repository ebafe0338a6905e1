/*
 * Runs the host's loadPainting as a task, printing any exception it throws instead of letting it
 * leave run.
 */
package app.game;

import com.calvofen.jesus.Completed;

public class CompletedTask implements Runnable {
    public final Completed completed;

    public CompletedTask(Completed host) {
        completed = host;
    }

    @Override
    public void run() {
        try {
            completed.loadPainting();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
