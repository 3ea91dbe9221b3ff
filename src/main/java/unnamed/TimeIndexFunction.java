package unnamed;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class TimeIndexFunction implements Function {
    public final long origin;

    public TimeIndexFunction(long origin) {
        this.origin = origin;
    }

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf((int) ((((Long) obj).longValue() - this.origin) / RecentAccessHelper.BUCKET.length));
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
