/*
 * Contract of three calls, start, stop and reset, none returning a value.
 */
package unnamed;

public interface PlaybackController {
	void start();
	void stop();
	void reset();
}
