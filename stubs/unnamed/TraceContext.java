// Stand-in for tiktok tracing's TraceContext: the context a trace span carries. Spans here are
// no-op (nothing is traced), so a context holds nothing.
package unnamed;

public class TraceContext {}
