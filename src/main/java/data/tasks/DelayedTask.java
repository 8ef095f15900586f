/*
 * Immutable Runnable carrying start, end and delay times in milliseconds plus a flag. Its run
 * method performs no work.
 */
package data.tasks;

public final class DelayedTask implements Runnable {
  public final long startMillis;
  public final long endMillis;
  public final long delayMillis;
  public final boolean runTask;

  public DelayedTask(long startMillis, long endMillis, long delayMillis, boolean runTask) {
    this.startMillis = startMillis;
    this.endMillis = endMillis;
    this.delayMillis = delayMillis;
    this.runTask = runTask;
  }

  @Override public void run() {
  }

}
