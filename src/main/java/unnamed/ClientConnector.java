package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.wrappers.InstantApps;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Play services plumbing: SafeParcel writing, argument checks, resources and settings. */
public class ClientConnector {

    /** Subclassed by PausedDownload, which R8 merged under this class. */
    protected ClientConnector() {
    }

    /**
     * The exception mapper a LooperBuilder puts in its settings when none is set (GoogleApi's
     * default ApiExceptionMapper); it holds nothing.
     */
    public ClientConnector(Object unused) {
    }

    /** Opens a SafeParcelable object header; header is the object header id, 20293. */
    public static int beginHeader(Parcel parcel, int header) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishHeader(Parcel parcel, int headerPosition) {
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    /** Writes a list of SafeParcelables; a null list writes nothing. */
    @SuppressWarnings("unchecked")
    public static void writeList(Parcel parcel, int id, List list) {
        SafeParcelWriter.writeTypedList(parcel, id, list, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static <T> T requireNonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkPresent(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkInitialized(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static String requireNonEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    /** The string resource of that name in the package, or null when there is none. */
    public static String readResourceString(String name, Resources resources, String packageName) {
        int id = resources.getIdentifier(name, "string", packageName);
        if (id == 0) {
            return null;
        }
        return resources.getString(id);
    }

    /** A Settings.Global float, 1.0 when unset (the scales' system default). */
    public static float getGlobalFloat(Context context, String name) {
        return Settings.Global.getFloat(context.getContentResolver(), name, 1.0f);
    }

    public static boolean isPrimaryProcess(Context context) {
        return InstantApps.isInstantApp(context);
    }

    /** Pings the URL with a GET; failures are only logged. */
    public static void sendRequest(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int responseCode = connection.getResponseCode();
                if (responseCode < 200 || responseCode >= 300) {
                    Log.w("HttpUrlPinger", "Received non-success response code " + responseCode + " from pinging URL: " + url);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            Log.w("HttpUrlPinger", "Error while pinging URL: " + url + ". " + e.getMessage(), e);
        }
    }

    /**
     * The case value of a model type number (number + 1), or 0 for a negative number; TTS voice
     * models are the types whose case is 14 or 15.
     */
    public static int getCategory(int type) {
        return type >= 0 ? type + 1 : 0;
    }

    /** The data a report source adds to a report as files; the base adds none. */
    public List toList() {
        return new java.util.ArrayList();
    }

    /** A new feedback report id. */
    public static String createReportId() {
        return java.util.UUID.randomUUID().toString();
    }

    /**
     * The options of a feedback report: its screenshot, product data, category, files (the given
     * ones, then the source's data when there is a source) and id. The account is not carried:
     * nothing here signs a report in.
     */
    public static com.google.android.gms.feedback.FeedbackOptions buildReport(
            android.graphics.Bitmap screenshot, android.os.Bundle productData, String category,
            List files, ClientConnector source, String reportId, String account) {
        List allFiles = new java.util.ArrayList(files == null ? new java.util.ArrayList() : files);
        if (source != null) {
            allFiles.addAll(source.toList());
        }
        return new com.google.android.gms.feedback.FeedbackOptions(screenshot, productData, category, allFiles, reportId);
    }
    /**
     * The cheapest word alignment of src into dst (TextDiffer): one EditOperation per step, in
     * order; INSERTION takes a dst word, DELETION a src word, the others one of each. Steps are
     * priced by strategy, first by words, then by characters.
     */
    public static List<EditOperation> computeEdits(List src, List dst, DiffStrategy strategy) {
        int n = src.size();
        int m = dst.size();
        int[][] words = new int[n + 1][m + 1];
        int[][] chars = new int[n + 1][m + 1];
        EditOperation[][] step = new EditOperation[n + 1][m + 1];
        for (int i = 0; i <= n; i++) {
            for (int j = 0; j <= m; j++) {
                if (i == 0 && j == 0) {
                    continue;
                }
                int bestWords = Integer.MAX_VALUE;
                int bestChars = Integer.MAX_VALUE;
                EditOperation best = null;
                // On equal cost the trailing step is an insertion or deletion rather than a pair, so
                // the pairs stay as early as they can: a text that grows keeps its shown words.
                AlignmentCost[] options = {
                    j > 0 ? strategy.single(EditOperation.INSERTION, (CharSequence) dst.get(j - 1)) : null,
                    i > 0 ? strategy.single(EditOperation.DELETION, (CharSequence) src.get(i - 1)) : null,
                    i > 0 && j > 0 ? strategy.pair((CharSequence) src.get(i - 1), (CharSequence) dst.get(j - 1)) : null};
                for (int k = 0; k < options.length; k++) {
                    AlignmentCost cost = options[k];
                    if (cost == null) {
                        continue;
                    }
                    int pi = k == 0 ? i : i - 1;
                    int pj = k == 1 ? j : j - 1;
                    int w = words[pi][pj] + cost.tokenCost;
                    int c = chars[pi][pj] + cost.characterCost;
                    if (w < bestWords || (w == bestWords && c < bestChars)) {
                        bestWords = w;
                        bestChars = c;
                        best = cost.alignmentCode;
                    }
                }
                words[i][j] = bestWords;
                chars[i][j] = bestChars;
                step[i][j] = best;
            }
        }
        java.util.LinkedList<EditOperation> edits = new java.util.LinkedList<>();
        for (int i = n, j = m; i > 0 || j > 0; ) {
            EditOperation op = step[i][j];
            edits.addFirst(op);
            if (op != EditOperation.INSERTION) {
                i--;
            }
            if (op != EditOperation.DELETION) {
                j--;
            }
        }
        return new java.util.ArrayList<>(edits);
    }
}
