/*
 * Row model for a recent search: the query text plus the start time and time zone string of the
 * recognition result it came from.
 */
package unnamed;

public final class RecentSearch {
    public long id;
    public long time;
    public String timezone;
    public String queryText;

    public RecentSearch(RecognitionResult result, String query) {
        time = result.startTime;
        timezone = result.getTimeZoneInfo().timezone;
        queryText = query;
    }

    public RecentSearch() {}

    public RecentSearch(int i) {}
}
