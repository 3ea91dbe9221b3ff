package unnamed;

/** Callback a transcript manager keeps for the text flow it writes to. */
public interface FlowCallback {}
