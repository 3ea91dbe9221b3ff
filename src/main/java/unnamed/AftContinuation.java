/*
 * Keeps the saved state of a resumable call on an aft; b stores the resumed value, sets the top
 * bit of resultFlags, and re-enters aft.b with itself.
 */
package unnamed;

final class AftContinuation extends jwc {
	   Object result;
	   int label;
	   zc holder;
	   agm session;
	   Long timestamp;
	   int resultFlags;
	   final aft owner;

	   public AftContinuation(aft owner, jvo continuation) {
	      super(continuation);
	      this.owner = owner;
	   }

	   @Override
	   public final Object b(Object result) {
	      this.result = result;
	      this.resultFlags = this.resultFlags | Integer.MIN_VALUE;
	      return this.owner.b(null, null, 0, null, null, this);
	   }
	}
