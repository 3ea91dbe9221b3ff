/*
 * Fits timer stats into StatConverter: HealthStatsUtil does the conversion and subtraction, and
 * timers are keyed by name text or by hex id.
 */
package unnamed;

import android.os.health.TimerStat;

public final class TimerStatConverter extends StatConverter {
    public static final TimerStatConverter INSTANCE = new TimerStatConverter();

    static TimerStatConverter getInstance() {
        return INSTANCE;
    }

    @Override
    public final igz convert(String tag, Object value) {
        return HealthStatsUtil.toTimerStat(tag, (TimerStat) value);
    }

    @Override
    public final igz subtract(igz msg1, igz msg2) {
        // Null handling is left entirely to HealthStatsUtil.subtractTimer.
        return HealthStatsUtil.subtractTimer((TimerStatProto) msg1, (TimerStatProto) msg2);
    }

    @Override
    public final String keyOf(igz item) {
        TimerStatProto proto = (TimerStatProto) item;
        ProtoName protoName = proto.name == null ? ProtoName.DEFAULT_INSTANCE : proto.name;
        // Uses the text name when bit 0x2 is set, otherwise the id in hex.
        if ((protoName.bitField0 & 0x2) != 0) {
            ProtoName name = proto.name == null ? ProtoName.DEFAULT_INSTANCE : proto.name;
            return name.text;
        } else {
            ProtoName name = proto.name == null ? ProtoName.DEFAULT_INSTANCE : proto.name;
            // Long.toHexString prints the id as unsigned lowercase hex, so id 255 gives the key
            // "ff" and -1 gives sixteen f digits.
            return Long.toHexString(name.id);
        }
    }
}
