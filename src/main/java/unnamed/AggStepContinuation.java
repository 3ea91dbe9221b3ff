/*
 * Resumable state for agg.b, with saved slots including a job and a PairState; b stores input,
 * sets the top bit of flags, and re-enters agg.b.
 */
package unnamed;

final class AggStepContinuation extends jwc {
	   Object firstSaved;
	   Object secondSaved;
	   Object thirdSaved;
	   jya job;
	   int savedIndex;
	   int savedCount;
	   PairState pair;
	   Object input;
	   int flags;
	   final agg owner;

	   public AggStepContinuation(agg owner, jvo continuation) {
	      super(continuation);
	      this.owner = owner;
	   }

	   @Override
	   public final Object b(Object input) {
	      this.input = input;
	      this.flags |= Integer.MIN_VALUE;
	      return this.owner.b(null, 0, null, this);
	   }
	}
