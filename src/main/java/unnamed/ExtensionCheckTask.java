/*
 * Runs one of many unrelated deferred jobs on a stored target, chosen by caseId. The jobs forward
 * to another jwo, run a Runnable or Callable, build objects from configuration values, check a
 * requested database name against a driver, pack version numbers, or probe through reflection
 * whether window-extension classes expose given methods. Each case casts target to the type it
 * expects, so a caseId paired with the wrong target type fails with ClassCastException. Every
 * Throwable raised inside `a` leaves through `rethrow` unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

// Deferred task; caseId selects which piece of work runs on the target.
public final class ExtensionCheckTask implements jwo {
    /**
     * Values 0 to 19 have their own branch; any other value, negatives included, falls to the
     * default branch, which checks isActivityEmbedded.
     */
    private final int caseId;
    public final Object target;

    public ExtensionCheckTask(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object a() {
        try {
            int caseId = this.caseId;
            // Starts true; the boolean branches return it unless one of their checks fails.
            boolean result = true;
            switch (caseId) {
                case 0:
                    // The delegate's result is cast to Executor, so a result of another type fails
                    // here rather than at the caller.
                    return (Executor) ((jwo) this.target).a();
                case 1:
                    return ((jwo) this.target).a();
                case 2:
                    {
                        Object ignored = aiz.a;
                        Object context = this.target;
                        return new aki((Context) context);
                    }
                case 3:
                    {
                        blj source = (blj) this.target;
                        // The same state object goes into the md wrapper registered with the
                        // source and into the returned kgg, so both share it.
                        kgw state = kgx.a(source.a());
                        source.b(new md(state, 3, null));
                        return new kgg(state, null);
                    }
                case 4:
                    {
                        bqw status = ((bql) this.target).a;
                        // Returns false only when `r()` is true and `t()` is false; for example r
                        // true and t true gives true.
                        return status.r() && !status.t() ? false : result;
                    }
                case 5:
                    ((Runnable) this.target).run();
                    // A Runnable has no result, so the unit value is returned in its place.
                    return jtz.a;
                case 6:
                    return ((Callable) this.target).call();
                case 7:
                    {
                        bxp config = (bxp) this.target;
                        Object driver = ((bta) config.c).a_2;
                        String configuredName = ((btl) driver).c();
                        Object requestedName = config.d;
                        // A null configured name means the driver is in-memory, and then only
                        // ":memory:" is accepted as the requested name.
                        if (configuredName == null) {
                            if (!jxu.b(requestedName, ":memory:")) {
                                String message = a.au((String) requestedName,
                                        "This driver is configured to open an in-memory database but a file-based named '",
                                        "' was requested.");
                                throw new IllegalArgumentException(message);
                            }
                        } else if (!jxu.b(configuredName, requestedName)) {
                            // When the names differ exactly, the results of jxr.s applied to each
                            // name are compared, so two distinct strings are still accepted when
                            // those results match.
                            String configuredFile = jxr.s(configuredName, configuredName);
                            String requested = (String) requestedName;
                            if (!jxu.b(configuredFile, jxr.s(requested, requested))) {
                                String message = "This driver is configured to open a database named '"
                                        + ((btl) driver).c() + "' but '" + requested + "' was requested.";
                                throw new IllegalArgumentException(message);
                            }
                        }
                        return new bty(((btl) driver).b());
                    }
                case 8:
                    {
                        Object owner = this.target;
                        ((btb) owner).getLifecycle().b(new bsw((btb) owner));
                        return jtz.a;
                    }
                case 9:
                    {
                        btu config = (btu) this.target;
                        String name = config.b;
                        btt helper;
                        // With a name and `config.d` set, the database path becomes an absolute
                        // path under the no-backup files directory; otherwise the name is passed
                        // as is and may be null.
                        if (name != null && config.d) {
                            Context context = config.a;
                            File file = new File(context.getNoBackupFilesDir(), name);
                            helper = new btt(context, file.getAbsolutePath(), new ich(null, null, null), config.c,
                                    config.e);
                        } else {
                            Context context = config.a;
                            helper = new btt(context, name, new ich(null, null, null), config.c, config.e);
                        }
                        // Write-ahead logging follows `config.f` whichever path was chosen above.
                        helper.setWriteAheadLoggingEnabled(config.f);
                        return helper;
                    }
                case 10:
                    {
                        // Only loads the class; a ClassNotFoundException leaves through `rethrow`
                        // rather than becoming a false result.
                        Class providerClass = ((ClassLoader) ((bta) this.target).a_2)
                                .loadClass("androidx.window.extensions.WindowExtensionsProvider");
                        return providerClass;
                    }
                case 11:
                    {
                        bta loader = (bta) this.target;
                        Class<?> providerClass = ((ClassLoader) loader.a_2)
                                .loadClass("androidx.window.extensions.WindowExtensionsProvider");
                        // getDeclaredMethod and the getMethod calls in later branches throw
                        // NoSuchMethodException when the method is absent, which is rethrown
                        // instead of yielding false.
                        Method declaredMethod = providerClass.getDeclaredMethod("getWindowExtensions");
                        Class extensionsClass = loader.h();
                        // True only when `bfd.n` accepts the method against the extensions class
                        // and `bfd.q` also accepts it.
                        return !bfd.n(declaredMethod, extensionsClass) || !bfd.q(declaredMethod) ? false : result;
                    }
                case 12:
                    {
                        byl version = (byl) this.target;
                        // Packs three longs into one number: b is shifted left 64 bits, c left 32
                        // bits and d sits in the low bits. For example b=1, c=2, d=3 gives 2^64 +
                        // 2·2^32 + 3. The parts are combined with `or`, so a value needing more
                        // than 32 bits overlaps the bits of the part above it.
                        return BigInteger.valueOf(version.b).shiftLeft(32).or(BigInteger.valueOf(version.c))
                                .shiftLeft(32).or(BigInteger.valueOf(version.d));
                    }
                case 13:
                    {
                        Method method = ((bzm) this.target).c()
                                .getMethod("setEmbeddedActivityWindowInfoCallback", Executor.class,
                                cc$$ExternalSyntheticApiModelOutline0.m$3());
                        return bfd.q(method);
                    }
                case 14:
                    {
                        // The isSticky lookup is made on the same class that pinTopActivityStack
                        // takes as its second parameter.
                        Method method = cc$$ExternalSyntheticApiModelOutline0.m$2().getMethod("isSticky");
                        bzm embedding = (bzm) this.target;
                        Method pinMethod = embedding.c()
                                .getMethod("pinTopActivityStack", int.class,
                                cc$$ExternalSyntheticApiModelOutline0.m$2());
                        Method unpinMethod = embedding.c().getMethod("unpinTopActivityStack", int.class);
                        // The result stays true only if all three checks pass: isSticky and the
                        // pin method must pass both `bfd.q` and a boolean `bfd.n` check, and the
                        // unpin method must pass `bfd.q`.
                        if (bfd.q(method) && bfd.n(method, boolean.class)) {
                            if (bfd.q(pinMethod) && bfd.n(pinMethod, boolean.class)) {
                                if (!bfd.q(unpinMethod)) {
                                    result = false;
                                }
                            } else {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                        return result;
                    }
                case 15:
                    {
                        Method method = ((bzm) this.target).c().getMethod("clearEmbeddedActivityWindowInfoCallback");
                        return bfd.q(method);
                    }
                case 16:
                    {
                        Method method = ((bzm) this.target).c()
                                .getMethod("getEmbeddedActivityWindowInfo", Activity.class);
                        // True only when the method passes `bfd.q` and `bfd.n` against the class
                        // given by `m$1()`.
                        return !bfd.q(method) || !bfd.n(method, cc$$ExternalSyntheticApiModelOutline0.m$1())
                                ? false : result;
                    }
                case 17:
                    {
                        Method method = ((bzm) this.target).c().getMethod("clearSplitInfoCallback");
                        return bfd.q(method);
                    }
                case 18:
                    {
                        Method method = ((bzm) this.target).c()
                                .getMethod("updateSplitAttributes", IBinder.class,
                                cc$$ExternalSyntheticApiModelOutline0.m());
                        return bfd.q(method);
                    }
                case 19:
                    {
                        Method method = ((bzm) this.target).c().getMethod("invalidateTopVisibleSplitAttributes");
                        return bfd.q(method);
                    }
                default:
                    {
                        Method method = ((bzm) this.target).c().getMethod("isActivityEmbedded", Activity.class);
                        // The default branch applies the same two checks as branch 16, with
                        // boolean as the class passed to `bfd.n`.
                        return !bfd.q(method) || !bfd.n(method, boolean.class) ? false : result;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as NoSuchMethodException or a Callable's exception pass
            // through without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is and the
        // compiler demands no throws clause; the RuntimeException return type only lets callers
        // write `throw rethrow(...)`.
        throw (T) thrown;
    }
}
