/*
 * Wraps a Runnable so that after one normal run the task is cleared and later runs do nothing. A
 * Throwable from the task is printed rather than rethrown, and the task stays set.
 */
package app.ui.util;

public class DelayedRunnable implements Runnable {
  public long delayMillis;

  public Runnable task = null;
  
  public DelayedRunnable(Runnable task) {
    this.task = task;
  }

  public DelayedRunnable(Runnable task, long delayMillis) {
    this.task = task;
    this.delayMillis = delayMillis;
  }

  @Override
  public void run() {
    try {
      if (task != null) {
        task.run();
        task = null;
      }
    }
    catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
