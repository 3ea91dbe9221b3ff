package unnamed;

/**
 * A keyword that the transcript is searched for; BiasWordMatcher's word sets hold them as
 * BiasWordEntry.
 */
public interface KeywordPattern {
}
