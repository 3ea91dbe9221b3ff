// Stand-in for the app-health ("AppDoctor") library's trigger: when a health check runs.
package unnamed;

public enum HealthTrigger {
  STARTUP
}
