package unnamed;

/**
 * The transcript database and its query executor, as the view models read them: the same objects
 * TranscriptRepository holds (initialize must have run).
 */
public final class DatabaseHolder {
  public final Object store;
  public final Object executor;

  private DatabaseHolder(TranscriptRepository repository) {
    this.store = repository.store;
    this.executor = repository.executor;
  }

  public static DatabaseHolder getInstance3() {
    return new DatabaseHolder(TranscriptRepository.getInstance());
  }
}
