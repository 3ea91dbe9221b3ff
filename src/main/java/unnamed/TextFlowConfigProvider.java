/*
 * A supplier holding one TextFlowConfigImpl built in the constructor; get casts it to
 * TextFlowConfig2. The static getPtzConfig reaches the PtzConfig flag value through INSTANCE, so
 * callers never handle the config object.
 */
package unnamed;
import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class TextFlowConfigProvider implements Supplier {
	public static final TextFlowConfigProvider INSTANCE = new TextFlowConfigProvider();
	private final Supplier delegate;

	public TextFlowConfigProvider() {
		this.delegate = Suppliers.ofInstance(new TextFlowConfigImpl());
	}

	public static PtzConfig getPtzConfig() {
		final TextFlowConfig2 instance = INSTANCE.get();
		final PtzConfig config = instance.getPtzConfig();
		return config;
	}

	@Override
	public TextFlowConfig2 get() {
		return (TextFlowConfig2) delegate.get();
	}
}
