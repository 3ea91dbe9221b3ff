package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A value observers can watch (MutableLiveData): set on the main thread, posted from others. */
public class StateHolder<T> extends MutableLiveData<T> {

  public StateHolder() {
    super();
  }

  public StateHolder(T value) {
    super(value);
  }
}
