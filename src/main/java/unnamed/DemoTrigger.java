/*
 * Single-callback interface; DemoEventCallback implements it to add a demo sound chip.
 */
package unnamed;

public interface DemoTrigger {
   void trigger();
}
