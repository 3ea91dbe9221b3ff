package unnamed;

/**
 * The action a TaggedLogger made by its (AlertListDialog, DialogAction, int) constructor holds;
 * nothing in the tree builds one, so it names no members.
 */
public interface DialogAction {}
