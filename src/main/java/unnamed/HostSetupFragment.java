package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * The host set-up page: the host names the session (an empty name takes the default one) and
 * starts it; the name goes to MainActivity as {@code new_session_name} (ActionClickListener2 kind
 * 6).
 */
public final class HostSetupFragment extends HiltBiasFragmentBase {
  public Context context;
  public final SessionNameInput sessionNameInput = new SessionNameInput();
  public final HostSetupSettings broadcastSettings = new HostSetupSettings();
  public String defaultSessionName;
  public String sessionName;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.create_broadcast_dialog_content, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    context = view.getContext();
    defaultSessionName = context.getString(R.string.broadcast_default_session_name);
    ((EditText) view.findViewById(R.id.session_name_edit_text))
        .addTextChangedListener(sessionNameInput);
    view.findViewById(R.id.host_setup_start_button)
        .setOnClickListener(new ActionClickListener2(this, 6));
  }
}
