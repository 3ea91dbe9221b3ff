/*
 * A completion listener that does nothing, for alerts that need no follow-up step.
 */
package unnamed;

final class EmptyCompletionListener implements DemoTrigger {
    @Override
    public final void trigger() {
    }

    public EmptyCompletionListener() {
    }
}
