/*
 * Resumable state for agg.c: b records the delivered value in input, sets the top bit of flags,
 * then calls agg.c again, passing itself.
 */
package unnamed;

final class AggRunContinuation extends jwc {
	   Object firstSaved;
	   Object secondSaved;
	   int savedIndex;
	   int savedCount;
	   Object input;
	   int flags;
	   final agg owner;

	   public AggRunContinuation(agg owner, jvo continuation) {
	      super(continuation);
	      this.owner = owner;
	   }

	   @Override
	   public final Object b(Object output) {
	      this.input = output;
	      this.flags |= Integer.MIN_VALUE;
	      return this.owner.c(null, this);
	   }
	}
