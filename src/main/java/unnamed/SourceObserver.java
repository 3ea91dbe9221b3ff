package unnamed;

import androidx.lifecycle.Observer;

/** The observer a MediatorLiveData source is added with: hands each value to the source's callback. */
public final class SourceObserver implements Observer {
  private final Observer callback;

  public SourceObserver(Observer callback) {
    this.callback = callback;
  }

  @Override
  public void onChanged(Object value) {
    callback.onChanged(value);
  }
}
