/*
 * Holds five untyped fields that four constructors fill with different kinds of objects, from
 * flag-store settings to a transcript buffer and a text flow layout. loadFlags, loadFlagsAsync and
 * isStable cast provider to cvh, which only the constructor taking a cvh stores. loadFlags and
 * loadFlagsAsync return futures that complete on the executor from provider.b().
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.regex.Pattern;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.common.base.Suppliers;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.base.Optional;

public final class PhenotypeFlagStore {
  public final Object name;
  public final Object config;
  public final Object context;
  public final Object provider;
  public final boolean enabled;

  public PhenotypeFlagStore(
      Context context, String name, hne config, String provider, boolean enabled) {
    this.context = context;
    this.name = name;
    this.config = config;
    this.provider = provider;
    this.enabled = enabled;
  }

  public final ListenableFuture loadFlags(String key) {
    coj client = ((cvh) this.provider).e();
    // getClass() rejects a null key with NullPointerException before the call is built.
    key.getClass();
    Object api = client.a;
    TaskApiCall.Builder requestBuilder = TaskApiCall.builder();
    requestBuilder.run(new cdx(this.name, key, 0));
    TaskApiCall request = requestBuilder.build();
    // The read's continuation runs cwa on the direct executor; only the final cxr transform runs
    // on provider.b().
    return Futures.transform(coj.c(((GoogleApi) api).doRead(request).continueWith(MoreExecutors.directExecutor(), new cwa())), new cxr(), ((cvh) this.provider).b());
  }

  public final ListenableFuture loadFlagsAsync(cxu snapshot) {
    return Futures.submit(new bzc(this, snapshot, 5), ((cvh) this.provider).b());
  }

  /**
   * Check if a flag is stable within this process.
   */
  public final boolean isStable() {
    return ((cvh) this.provider).e.b(this.enabled).a(fqk.PROCESS_STABLE);
  }

  public PhenotypeFlagStore(Context context,
                            ScrollTextFlowLayout textFlowLayout,
                            boolean enabled) {
    this.name = new CaptionLine("", "");
    this.config = new TranscriptBuffer();
    this.context = context;
    this.provider = textFlowLayout;
    this.enabled = enabled;
  }

  public PhenotypeFlagStore(Context context,
                            Optional source,
                            cun provider,
                            ClearcutMetricSnapshotTransmitter client
  ) {
    this.config = context;
    // Suppliers.memoize builds the ckq value once, on the first get(), and returns that same
    // instance afterwards.
    this.name = Suppliers.memoize(new ckq(context, 8));
    // An absent Optional counts as false.
    this.enabled = (Boolean) source.or(false);
    this.provider = provider;
    this.context = client;
  }

  public PhenotypeFlagStore(cvh provider,
                            String name,
                            String directory,
                            boolean enabled) {
    this.provider = provider;
    this.name = name;
    this.context = directory;
    this.enabled = enabled;
    Context appContext = provider.c;
    Pattern pattern = czj.a;
    czi uriBuilder = new czi(appContext);
    uriBuilder.c("phenotype");
    // Example: directory "flags" and name "app" give "flags/app.pb" under the "phenotype" segment.
    uriBuilder.d(directory + "/" + name + ".pb");
    // Only when enabled is b() called on the builder before it is built into config.
    if (enabled) {
      int flag = cif.a;
      uriBuilder.b();
    }

    this.config = uriBuilder.a();
  }
}
