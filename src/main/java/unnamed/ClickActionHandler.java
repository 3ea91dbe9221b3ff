package unnamed;

/**
 * Target of ActionClickListener2 kind 14: the close button of the download tip's floating dialog
 * (DownloadTipController, which implements this).
 */
public interface ClickActionHandler {
  void onActionClick();
}
