/*
 * Turns an Android HealthStats snapshot into a CounterStatsProto that holds up to six long
 * counters and a name, and subtracts two such protos field by field. Each counter has its own
 * presence bit in bitField0: 0x1 through 0x20 for the counters and 0x40 for the name. A counter is
 * written only when its value is nonzero, so zero and absent look the same. Both operations return
 * null when HealthStatsUtil.isEmptyCounterStats judges the built proto empty. One shared INSTANCE
 * serves all callers, and StatConverter drives convert and subtract through its list helpers.
 */
package unnamed;

import android.os.health.HealthStats;

public final class CounterStatConverter extends StatConverter {
    public static final CounterStatConverter INSTANCE = new CounterStatConverter();

    static CounterStatConverter getInstance() {
        return INSTANCE;
    }

    @Override
    public final igz convert(String tag, Object value) {
        HealthStats stats = (HealthStats) value;
        ifv builder = CounterStatsProto.DEFAULT_INSTANCE.k();
        long value1 = HealthStatsUtil.getLongStat(stats, 30001);
        // A zero value is skipped, so its presence bit stays clear; each key below follows the
        // same pattern.
        if (value1 != 0) {
            builder.p();
            CounterStatsProto proto = (CounterStatsProto) builder.b;
            proto.bitField0 |= 0x1;
            proto.value1 = value1;
        }

        long value2 = HealthStatsUtil.getLongStat(stats, 30002);
        if (value2 != 0) {
            builder.p();
            CounterStatsProto proto = (CounterStatsProto) builder.b;
            proto.bitField0 |= 0x2;
            proto.value2 = value2;
        }

        long value3 = HealthStatsUtil.getLongStat(stats, 30003);
        if (value3 != 0) {
            builder.p();
            CounterStatsProto proto = (CounterStatsProto) builder.b;
            proto.bitField0 |= 0x4;
            proto.value3 = value3;
        }

        long value4 = HealthStatsUtil.getLongStat(stats, 30004);
        if (value4 != 0) {
            builder.p();
            CounterStatsProto proto = (CounterStatsProto) builder.b;
            proto.bitField0 |= 0x8;
            proto.value4 = value4;
        }

        long value5 = HealthStatsUtil.getLongStat(stats, 30005);
        if (value5 != 0) {
            builder.p();
            CounterStatsProto proto = (CounterStatsProto) builder.b;
            proto.bitField0 |= 0x10;
            proto.value5 = value5;
        }

        long value6 = HealthStatsUtil.getLongStat(stats, 30006);
        if (value6 != 0) {
            builder.p();
            CounterStatsProto proto = (CounterStatsProto) builder.b;
            proto.bitField0 |= 0x20;
            proto.value6 = value6;
        }

        // A null tag leaves the name and bit 0x40 unset; otherwise HealthStatsUtil turns the tag
        // into a ProtoName.
        if (tag != null) {
            ProtoName protoName = HealthStatsUtil.toProtoName(tag);
            builder.p();
            CounterStatsProto proto = (CounterStatsProto) builder.b;
            proto.name = protoName;
            proto.bitField0 |= 0x40;
        }

        CounterStatsProto proto = (CounterStatsProto) builder.m();
        // StatConverter.toList drops a null result, so a conversion judged empty adds nothing to
        // its list.
        return HealthStatsUtil.isEmptyCounterStats(proto) ? null : proto;
    }

    @Override
    public final igz subtract(igz msg1, igz msg2) {
        CounterStatsProto proto1 = (CounterStatsProto) msg1;
        CounterStatsProto proto2 = (CounterStatsProto) msg2;
        // If either side is null there is nothing to diff, so proto1 comes back unchanged: null
        // stays null, and a proto1 with no partner passes through whole.
        if (proto1 == null || proto2 == null) {
            return proto1;
        }
        ifv builder = CounterStatsProto.DEFAULT_INSTANCE.k();
        if ((proto1.bitField0 & 0x1) != 0) {
            long diff = proto1.value1 - proto2.value1;
            if (diff != 0) {
                builder.p();
                CounterStatsProto proto = (CounterStatsProto) builder.b;
                proto.bitField0 |= 0x1;
                proto.value1 = diff;
            }
        }

        if ((proto1.bitField0 & 0x2) != 0) {
            long diff = proto1.value2 - proto2.value2;
            if (diff != 0) {
                builder.p();
                CounterStatsProto proto = (CounterStatsProto) builder.b;
                proto.bitField0 |= 0x2;
                proto.value2 = diff;
            }
        }

        if ((proto1.bitField0 & 0x4) != 0) {
            long diff = proto1.value3 - proto2.value3;
            if (diff != 0) {
                builder.p();
                CounterStatsProto proto = (CounterStatsProto) builder.b;
                proto.bitField0 |= 0x4;
                proto.value3 = diff;
            }
        }

        if ((proto1.bitField0 & 0x8) != 0) {
            long diff = proto1.value4 - proto2.value4;
            if (diff != 0) {
                builder.p();
                CounterStatsProto proto = (CounterStatsProto) builder.b;
                proto.bitField0 |= 0x8;
                proto.value4 = diff;
            }
        }

        if ((proto1.bitField0 & 0x10) != 0) {
            long diff = proto1.value5 - proto2.value5;
            if (diff != 0) {
                builder.p();
                CounterStatsProto proto = (CounterStatsProto) builder.b;
                proto.bitField0 |= 0x10;
                proto.value5 = diff;
            }
        }

        if ((proto1.bitField0 & 0x20) != 0) {
            long diff = proto1.value6 - proto2.value6;
            if (diff != 0) {
                builder.p();
                CounterStatsProto proto = (CounterStatsProto) builder.b;
                proto.bitField0 |= 0x20;
                proto.value6 = diff;
            }
        }

        // The name always comes from proto1, with the default ProtoName when it is missing, so bit
        // 0x40 is set on every diff.
        ProtoName protoName = proto1.name == null ? ProtoName.DEFAULT_INSTANCE : proto1.name;
        builder.p();
        CounterStatsProto proto = (CounterStatsProto) builder.b;
        proto.name = protoName;
        proto.bitField0 |= 0x40;

        CounterStatsProto result = (CounterStatsProto) builder.m();
        return HealthStatsUtil.isEmptyCounterStats(result) ? null : result;
    }

    @Override
    public final String keyOf(igz item) {
        CounterStatsProto proto = (CounterStatsProto) item;
        ProtoName protoName = proto.name == null ? ProtoName.DEFAULT_INSTANCE : proto.name;
        return protoName.text;
    }
}
