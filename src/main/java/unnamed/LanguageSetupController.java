package unnamed;

/**
 * Controller of a screen where the languages are picked and their offline packs offered; the
 * picker's result comes back through ActivityResultHandler kind 5.
 */
public abstract class LanguageSetupController {
  /** The offline packs of the chosen languages. */
  public interface PackController {
    /** Reads the packs' state again. */
    void refresh();

    /** Starts downloading the packs still missing. */
    void startDownload();
  }

  public LanguagePreferencesManager languageSettings;
  public PackController packController;

  /** Shows the languages and packs as they now are. */
  public abstract void updateViews();
}
