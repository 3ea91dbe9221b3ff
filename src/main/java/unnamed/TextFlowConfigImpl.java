/*
 * Backs TextFlowConfig2 with three flags from ScribeFlagStore's factory, built once at class load:
 * a long defaulting to 3, a proto flag created with a PtzConfigFactory, and a boolean defaulting
 * to false. Each getter reads the flag's current value and casts it.
 */
package unnamed;

public final class TextFlowConfigImpl implements TextFlowConfig2 {
	private static final Flag lineBreakStyle = ScribeFlagStore.flagFactory.longFlag("TextFlow__line_break_style", 3L);
	private static final Flag ptzConfig = ScribeFlagStore.flagFactory.protoFlag("TextFlow__ptz_config", new PtzConfigFactory(15), "");
	private static final Flag showCaptionsToBraille = ScribeFlagStore.flagFactory.booleanFlag("TextFlow__show_captions_to_braille", false);

	@Override
	public long getLineBreakStyle() {
		return (Long) lineBreakStyle.get();
	}

	@Override
	public PtzConfig getPtzConfig() {
		final Flag flag = ptzConfig;
		final Object obj = flag.get();
		return (PtzConfig) obj;
	}

	@Override
	public boolean isShowCaptionsToBraille() {
		final Flag flag = showCaptionsToBraille;
		final Object obj = flag.get();
		return (Boolean) obj;
	}

}
