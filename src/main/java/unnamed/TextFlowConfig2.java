/*
 * Read-only text flow settings, answered by TextFlowConfigImpl from stored flags.
 */
package unnamed;

public interface TextFlowConfig2 {
	long getLineBreakStyle();

	boolean isShowCaptionsToBraille();

	PtzConfig getPtzConfig();
}
