/*
 * Receives the streamed reply to a voice model availability check for one locale and settles the
 * caller's future. On a reply, it records in the static availabilityByLocale cache whether the
 * model is already present. When the model is not present, it searches the reply for the first
 * downloadable voice DM model and asks TtsModelManager to download it. Each completion path first
 * removes this locale's entry from localeRequests, but only while that entry still maps to this
 * future, and then completes the future.
 */
package unnamed;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.Locale;
import com.google.common.flogger.GoogleLogger;
import com.google.common.util.concurrent.SettableFuture;

final class LocaleModelCheckCallback implements io.grpc.stub.StreamObserver {
    final TtsModelManager manager;
    final SettableFuture future;
    final Locale locale;

    public LocaleModelCheckCallback(TtsModelManager ttsModelManager, Locale locale, SettableFuture resultFuture) {
        this.locale = locale;
        this.future = resultFuture;
        this.manager = ttsModelManager;
    }

    @Override
    public final void onCompleted() {
        this.manager.localeRequests.remove(this.locale, this.future);
        // If onNext already completed the future, this set is ignored, so a normal reply followed
        // by completion keeps its result.
        this.future.set(false);
    }

    @Override
    public final void onError(Throwable th) {
        this.manager.localeRequests.remove(this.locale, this.future);
        ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) TtsModelManager.LOGGER.atSevere()).withCause(th)).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager$1", "onError", 298, "TtsModelManager.java")).log("Failed to check VoiceDM model availability.");
        // Errors report false without caching anything for the locale.
        this.future.set(false);
    }

    @Override
    public final void onNext(Object obj) {
        TripleItemsMessage tripleItemsMessage = (TripleItemsMessage) obj;
        // After shutdown the reply is dropped without caching or triggering a download.
        if (this.manager.shutdown) {
            this.manager.localeRequests.remove(this.locale, this.future);
            this.future.set(false);
            return;
        }
        // True when any item reached through the two flatMap steps over list b passes the
        // predicate; this becomes both the cached value and the future's result.
        boolean anyMatch = tripleItemsMessage.b.stream().flatMap(new StreamFunction(3)).flatMap(new StreamFunction(4)).anyMatch(new StreamPredicate(11));
        Locale locale = this.locale;
        ConcurrentHashMap concurrentHashMap = TtsModelManager.availabilityByLocale;
        concurrentHashMap.put(locale, Boolean.valueOf(anyMatch));
        this.manager.localeRequests.remove(this.locale, this.future);
        if (anyMatch) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) TtsModelManager.LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager$1", "onNext", 277, "TtsModelManager.java")).log("Voice DM model is already downloaded for locale: %s", this.locale);
        } else {
            // Find the first downloadable voice DM model across all results.
            Optional empty = Optional.empty();
            Iterator it = tripleItemsMessage.c.iterator();
            search:
            while (it.hasNext()) {
                ResultMessage resultMessage = (ResultMessage) it.next();
                // Only results whose case field is 7 carry a StateProto; for the others the
                // default instance is scanned instead.
                Iterator it2 = (resultMessage.c == 7 ? (StateProto) resultMessage.d : StateProto.DEFAULT_INSTANCE).chunks.iterator();
                while (it2.hasNext()) {
                    ModelGroup modelGroup = (ModelGroup) it2.next();
                    Iterator it3 = modelGroup.models.iterator();
                    while (it3.hasNext()) {
                        ModelInfo modelInfo = (ModelInfo) it3.next();
                        if (TtsModelManager.isVoiceDmType(modelInfo)) {
                            int i = modelGroup.sizeMb;
                            // sizeMb is scaled by 1024 in long arithmetic, so 50 gives 51200
                            // without int overflow; a size of zero or less is passed as 0.
                            empty = Optional.of(new ModelSize(modelInfo.modelId, i > 0 ? i * 1024L : 0L));
                            // Leaves all three loops at the first voice DM model, so later results
                            // are never considered.
                            break search;
                        }
                    }
                }
            }
            if (empty.isPresent()) {
                String str = ((ModelSize) empty.get()).modelId;
                long j = ((ModelSize) empty.get()).sizeBytes;
                ((GoogleLogger.Api) ((GoogleLogger.Api) TtsModelManager.LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager$1", "onNext", 284, "TtsModelManager.java")).log("Found downloadable voice DM model: %s, size: %d", str, j);
                // Reached only when no model is present and a candidate was found;
                // triggerTtsModelDownload ignores it if a download for that id is already pending.
                this.manager.triggerTtsModelDownload(str, j);
            } else {
                ((GoogleLogger.Api) ((GoogleLogger.Api) TtsModelManager.LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager$1", "onNext", 289, "TtsModelManager.java")).log("No matching downloadable voice DM model found in the list.");
            }
        }
        // Completed after the cache write and the localeRequests removal, so a waiter sees both.
        this.future.set(Boolean.valueOf(anyMatch));
    }
}
