package unnamed;

import dagger.hilt.android.flags.FragmentGetContextFix;
import java.util.Set;

/** Further entry points of the application component that nothing in the tree asks for. */
public interface AppScope extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  Set getSupportedFeatures();

  MessageBuilder getVibratorService();
}
