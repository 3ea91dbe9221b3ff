package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.util.AndroidUtilsLight;
import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import com.google.crypto.tink.subtle.Hex;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Both fields are typed Object and hold different things depending on the constructor used, so
 * every use casts them back; a cast that does not match the constructor throws ClassCastException.
 */
public final class TranscriptRepository {
    /** The singleton instance of {@code TranscriptRepository}. */
    private static TranscriptRepository instance;
    public final Object store;
    public final Object executor;

    /** Holds this package's name and its hex-encoded signing certificate. */
    public TranscriptRepository(Context context) {
        String packageName = context.getPackageName();
        ClientConnector.requireNonEmpty(packageName);
        this.executor = packageName;
        byte[] certificate;
        try {
            certificate = AndroidUtilsLight.getPackageCertificateHashBytes(context, (String) this.executor);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("FBA-PackageInfo", "no pkg: ".concat(String.valueOf(this.executor)));
            // Final fields must be set on every path, so a failed lookup leaves store null and
            // callers must check for it.
            store = null;
            return;
        }
        // A null certificate is logged as the package not having exactly one signing certificate.
        if (certificate == null) {
            Log.e("FBA-PackageInfo", "single cert required: ".concat(String.valueOf(this.executor)));
            store = null;
            return;
        }
        store = Hex.encode(certificate);
    }

    /**
     * Constructor for {@code TranscriptRepository}.
     *
     */
    private TranscriptRepository(Context context, byte[] ignored){
        store = TranscriptRoomDatabase.getDatabase(context);
        // Pool size 1 makes submitted requests run one at a time, in submission order.
        executor = new ScheduledThreadPoolExecutor(1);
    }

    /**
     * Both methods are synchronized on the class, so at most one instance is created; a second
     * call throws.
     */
    public static synchronized void initialize(Context context) {
        TranscriptRepository.initializeInstance(context);
    }

    public static synchronized void initializeInstance(Context context) {
        if (TranscriptRepository.instance != null) {
            throw new RuntimeException(
                "TranscriptRepository already initialized, " + "please use getInstance().");
          }

        TranscriptRepository.instance = new TranscriptRepository(context, null);
    }

    /**
     * Throws until initialize() has been called once.
     */
    public static TranscriptRepository getInstance() {
        TranscriptRepository instance = TranscriptRepository.instance;
        if (instance == null) {
            throw new RuntimeException("You forget to call initialize().");
        }
        return instance;
    }

    /**
     * The cast requires an instance whose executor field is an Executor, as set by the private or
     * the Executor constructor.
     */
    public final ListenableFuture runOnExecutor(final RepositoryRequest request) {
    // 1. Create the completion source whose task is handed back to the caller.
    final TaskSource taskCompletionSource = new TaskSource((char[]) null);

    // 2. Create a Runnable to do the actual work.
    //    It captures `this`, `request`, and `taskCompletionSource`.
    final Runnable workTask =
        new ggq(
            this,
            request,
            taskCompletionSource,
            4);

    // 3. Submit the runnable for execution.
    ((Executor) executor).execute(workTask);

    // 4. Return the task from the completion source. This returns immediately.
    return   (ListenableFuture) taskCompletionSource.task;
  }

    /** Marks which of the 256 byte values are contained in the given set. */
    public TranscriptRepository(Set set) {
        this.store = set;
        executor = new boolean[256];
        for (int i = 0; i < 256; i++) {
            // contains() receives a boxed Integer, so only Integer elements from 0 to 255 mark an
            // entry; a Set of Byte never matches.
            boolean contains = ((Set) this.store).contains(i);
            ((boolean[]) executor)[i] = contains;
        }
    }

    public TranscriptRepository(hpt firebaseApp, Executor executor) {
        store = new AppBackend(firebaseApp);
        this.executor = executor;
    }

  static ParcelableInfo createSession(hpt firebaseApp, AccountInfo accountInfo){
    ClientConnector.requireNonNull(firebaseApp);
    ClientConnector.requireNonNull(accountInfo);

        // Start the list with a representation of the base account itself.
        // This ensures the primary user's info is always first in the list.
        List<UserInfoEntry> providerData = new ArrayList<>();
        providerData.add(new UserInfoEntry(accountInfo));

        Object providerInfos = accountInfo.userInfo.items;
        // A null or empty provider list leaves only the base account entry.
        if (providerInfos != null && !((List) providerInfos).isEmpty()) {
            for (int i = 0; i < ((List) providerInfos).size(); i++) {
                providerData.add(new UserInfoEntry((ProviderUserInfo) ((List) providerInfos).get(i)));
            }
        }

        ParcelableInfo session = new ParcelableInfo(firebaseApp, providerData);
        long lastLoginAt = accountInfo.lastLoginAt;
        // The pair holds the last login time first and the creation time second.
        session.loginTimes = new LongPair(lastLoginAt, accountInfo.createdAt);
        session.anonymous = accountInfo.anonymous;
        session.providerInfo =accountInfo.providerInfo;
        List providers = accountInfo.providers;
        session.setProviders(ListConverter.convert(providers));
        session.setOptions(accountInfo.options);

        return session;

  }
}
