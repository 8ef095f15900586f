package data.tasks;

public final class DelayedTask implements Runnable {
  public final long startMillis;
  public final long endMillis;
  public final long delayMillis;
  public final boolean RUNTASK;

  public DelayedTask(long startMillis, long endMillis, long delayMillis, boolean RUNTASK) {
    this.startMillis = startMillis;
    this.endMillis = endMillis;
    this.delayMillis = delayMillis;
    this.RUNTASK = RUNTASK;
  }

  @Override public void run() {
  }

}
