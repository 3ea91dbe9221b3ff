package unnamed;
// Stand-in for the survey library listener type a TranscriptController keeps (not served); nothing
// in the tree calls it.
public interface ihw {}
