package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** The host set-up page's name field as typed so far. */
public final class SessionNameInput implements TextWatcher {
  public String text = "";

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {
    text = s.toString();
  }
}
