/*
 * Maps a millisecond timestamp, given as a Long, to the number of whole days since origin.
 */
package unnamed;


import java.util.function.Function;

public final class TimeIndexFunction implements Function {
    public final long origin;

    public TimeIndexFunction(long origin) {
        this.origin = origin;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        // Division truncates toward zero. With origin 0, 172800000 gives 2, while -3600000 gives 0
        // rather than -1.
        return Integer.valueOf((int) ((((Long) obj).longValue() - this.origin) / java.util.concurrent.TimeUnit.DAYS.toMillis(1L)));
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
