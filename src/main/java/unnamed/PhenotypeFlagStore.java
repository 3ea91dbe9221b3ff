package unnamed;

import android.content.Context;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.regex.Pattern;
import com.google.common.base.Optional;

/**
 * The fields are Object because each constructor stores different types in them. loadFlags,
 * loadFlagsAsync and isStable cast provider to cvh, so only instances built with a cvh provider
 * can call them.
 */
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

  public final fdx loadFlags(String key) {
    coj client = ((cvh) this.provider).e();
    // A null key throws NullPointerException here, before any request is built.
    key.getClass();
    Object api = client.a;
    eds requestBuilder = new eds(null);
    requestBuilder.d = new cdx(this.name, key, 0);
    bpz request = requestBuilder.b();
    return fcl.f(coj.c(((bnw) api).e(request).c(fdb.INSTANCE, new cwa())), new cxr(), ((cvh) this.provider).b());
  }

  public final fdx loadFlagsAsync(cxu snapshot) {
    return cqe.S(new bzc(this, snapshot, 5), ((cvh) this.provider).b());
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
    this.name = cnx.ak(new ckq(context, 8));
    // Unboxing throws if source.d returns null.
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
    // Example: directory "app" and name "flags" give "app/flags.pb" under "phenotype".
    uriBuilder.d(directory + "/" + name + ".pb");
    // Only an enabled store calls b() on the builder before the URI is built.
    if (enabled) {
      int flag = cif.a;
      uriBuilder.b();
    }

    this.config = uriBuilder.a();
  }
}
