package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Source callback of a mapped MediatorLiveData (kind 9, TranscriptSearchViewModel): every value of
 * the source goes through the mapper and the result becomes the mediator's value. It can be called
 * as an Observer or as the Kotlin function the observer wrapper holds.
 */
public final class MapSourceCallback implements Observer, Function1 {
    private final int kind;
    public final MediatorLiveData mediator;
    public final Object mapper;

    public MapSourceCallback(MediatorLiveData mediator, Object mapper, int kind) {
        this.kind = kind;
        this.mediator = mediator;
        this.mapper = mapper;
    }

    @Override
    public final void onChanged(Object value) {
        mediator.setValue(MappedSource.map(mapper, value));
    }

    @Override
    public final Object invoke(Object value) {
        onChanged(value);
        return Unit.INSTANCE;
    }
}
