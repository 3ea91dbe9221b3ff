package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.DatabaseModel;
import unnamed.ExcludedProperty;
import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch;
import unnamed.TranscriptUpdateType;

/**
 * Broadcast update structure for network request.
 */
@DatabaseModel
public class BroadcastUpdate {

  public String userKey;
  public TranscriptUpdateType type;
  // Needs to be public and mutable so the database mapper can read and write it.
  public List<Patch> patches;

  /**
   * The no-argument constructor is used by the database mapper, and patches starts empty rather
   * than null.
   */
  public BroadcastUpdate() {
    patches = new ArrayList<>();
  }

  /**
   * Excluded from the stored fields; only the public patches list is persisted.
   */
  @ExcludedProperty
  public List<DiffMatchPatch.Patch> getPatches() {
    List<DiffMatchPatch.Patch> diffs = new ArrayList<>();
    for (Patch patch : patches) {
      DiffMatchPatch.Patch diff = new DiffMatchPatch.Patch();
      diff.start1 = patch.start1;
      diff.length1 = patch.length1;
      diff.start2 = patch.start2;
      diff.length2 = patch.length2;
      diff.diffs = new LinkedList<>();
      // operation and text are parallel lists paired by index. If text is shorter than operation,
      // get throws.
      for (int j = 0; j < patch.operation.size(); ++j) {
        String text = patch.text.get(j);
        diff.diffs.add(new DiffMatchPatch.Diff(patch.operation.get(j), text));
      }
      diffs.add(diff);
    }
    return diffs;
  }

  /** Creates an update of the given type for a user from a list of text patches. */
  public BroadcastUpdate(String userKey, TranscriptUpdateType type, List<DiffMatchPatch.Patch> patches) {
    this.patches = new ArrayList<>();
    this.userKey = userKey;
    this.type = type;
    this.patches.clear();
    for (DiffMatchPatch.Patch entry : patches) {
      this.patches.add(new Patch(entry));
    }
  }

  @ExcludedProperty
  public TranscriptUpdateType getUpdateType() {
    return type;
  }

  @ExcludedProperty
  public String getUserKey() {
    return userKey;
  }

  /** Wrapper for a {@link TextPatch}. Capable of saving data onto database */
  @DatabaseModel
  public static class Patch {

    public int start1;
    public int length1;
    public int start2;
    public int length2;
    public List<DiffMatchPatch.Operation> operation = new ArrayList<>();
    public List<String> text = new ArrayList<>();

    public Patch() {}

    public Patch(DiffMatchPatch.Patch diff) {
      start1 = diff.start1;
      length1 = diff.length1;
      start2 = diff.start2;
      length2 = diff.length2;
      // Appending both lists in one loop keeps operation.get(i) and text.get(i) from the same
      // diff.
      for (DiffMatchPatch.Diff part : diff.diffs) {
        operation.add(part.operation);
        text.add(part.text);
      }
    }
  }
}
