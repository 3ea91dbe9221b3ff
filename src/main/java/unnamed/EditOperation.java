/*
 * Four edit kinds, declared so their ordinals run from INSERTION at 0 to MATCH at 3.
 */
package unnamed;

public enum EditOperation {
    INSERTION,
    DELETION,
    SUBSTITUTION,
    MATCH;
    
    private EditOperation() {
    }
}
