package unnamed;

import androidx.work.WorkInfo;
import java.util.function.Predicate;

/**
 * Tests over WorkManager work infos. Kind 13: a send-logs request that is still pending or
 * running (not finished) means nothing new is scheduled.
 */
public final class WorkInfoPredicate implements Predicate {
    private final int kind;

    public WorkInfoPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 13:
                return !((WorkInfo) value).getState().isFinished();
            default:
                return false;
        }
    }
}
