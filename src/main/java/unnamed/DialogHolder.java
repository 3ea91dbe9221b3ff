package unnamed;

/** State of a download dialog: whether it was dismissed by its own buttons, and its download. */
public final class DialogHolder {
  public boolean dismissed;
  public DownloadController downloadController;
}
