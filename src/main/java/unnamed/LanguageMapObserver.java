/*
 * Receives model-availability responses for LanguagePackRequester, rebuilds its per-language state
 * map from each one, and notifies its listener only when a language list differs from the previous
 * response. onComplete and onError do nothing, so a failed check leaves the last map in place.
 */
package unnamed;

import java.util.stream.Stream;

import java.util.List;
import java.util.Map;
import com.google.common.collect.ImmutableMap;

final class LanguageMapObserver
  implements ResultObserver
{
  final LanguagePackRequester owner;
  
  public LanguageMapObserver(LanguagePackRequester paramLanguagePackRequester)
  {
    owner = paramLanguagePackRequester;
  }
  
  @Override
  public final void onComplete() {}
  
  @Override
  public final void onError(Throwable paramThrowable) {}
  
  @Override
  public final void onNext(Object paramObject)
  {
    CheckModelAvailabilityResponse response = (CheckModelAvailabilityResponse) paramObject;
    // The three lists are flattened into one stream, and each value comes from DispatchFunction
    // branch 0. IndexedBinaryOperator picks the value when a language appears in more than one
    // list, since toImmutableMap would otherwise reject the duplicate key.
    Map map = (Map) Stream.of(new List[]{response.installedLanguages, response.supportedLanguages, response.pendingLanguages}).flatMap(new IndexedFunction(14))
        .collect(ImmutableMap.toImmutableMap(new IndexedFunction(15), new DispatchFunction(response, 0), new IndexedBinaryOperator(0)));
    LanguagePackRequester requester = this.owner;
    requester.localeStates = map;
    CheckModelAvailabilityResponse last = requester.lastResponse;
    // Listeners are only told when the language lists changed.
    if (last == null || !last.installedLanguages.equals(response.installedLanguages)
        || !requester.lastResponse.pendingLanguages.equals(response.pendingLanguages)
        || !requester.lastResponse.supportedLanguages.equals(response.supportedLanguages))
    {
      requester.listener.onStatesUpdated(requester.localeStates);
    }
    // Stored only after the comparison above; storing it earlier would make every response look
    // unchanged.
    this.owner.lastResponse = response;
  }
}
