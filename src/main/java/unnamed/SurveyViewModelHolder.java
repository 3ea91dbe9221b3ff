/*
 * ViewModel exposing one untyped MutableLiveData that starts with no value.
 */
package unnamed;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SurveyViewModelHolder extends ViewModel {
  public final MutableLiveData state = new MutableLiveData();
}
