package unnamed;

/** A download a dialog offers; it is made only while shouldDownload stays true. */
public final class DownloadController {
  public boolean shouldDownload = true;
}
