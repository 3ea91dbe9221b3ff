// Stand-in for com.google.firebase.FirebaseOptions: the values read from the google-services
// resources, as TranscriptSessionHandler builds and reads them (fields, not getters).
package unnamed;

public final class FirebaseOptions {
  public final String applicationId;
  public final String apiKey;
  public final String databaseUrl;
  public final String gaTrackingId;
  public final String gcmSenderId;
  public final String storageBucket;
  public final String projectId;

  public FirebaseOptions(
      String applicationId,
      String apiKey,
      String databaseUrl,
      String gaTrackingId,
      String gcmSenderId,
      String storageBucket,
      String projectId) {
    this.applicationId = applicationId;
    this.apiKey = apiKey;
    this.databaseUrl = databaseUrl;
    this.gaTrackingId = gaTrackingId;
    this.gcmSenderId = gcmSenderId;
    this.storageBucket = storageBucket;
    this.projectId = projectId;
  }
}
