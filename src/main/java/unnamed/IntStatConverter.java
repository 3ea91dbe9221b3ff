/*
 * Works like the counter converter, but for two int-valued stats read from keys 50001 and 50002.
 * Their presence bits are 0x1 and 0x2, and the name uses 0x4. convert drops zero values, and
 * subtract diffs only the fields present in the first proto. Both return null when
 * HealthStatsUtil.isEmptyIntStats reports the result empty. MeasurementStatConverter uses the
 * shared INSTANCE for its nested int stats.
 */
package unnamed;

import android.os.health.HealthStats;

final class IntStatConverter extends StatConverter {
    public static final IntStatConverter INSTANCE = new IntStatConverter();

    @Override
    public final igz convert(String tag, Object value) {
        HealthStats stats = (HealthStats) value;
        ifv builder = IntStatsProto.DEFAULT_INSTANCE.k();
        // The cast narrows the long to int and keeps only the low 32 bits. For example, 4294967297
        // becomes 1, while 4294967296 becomes 0 and is then treated as absent.
        int value1 = (int) HealthStatsUtil.getLongStat(stats, 50001);
        if (value1 != 0) {
            builder.p();
            IntStatsProto proto = (IntStatsProto) builder.b;
            proto.bitField0 |= 0x1;
            proto.value1 = value1;
        }

        int value2 = (int) HealthStatsUtil.getLongStat(stats, 50002);
        if (value2 != 0) {
            builder.p();
            IntStatsProto proto = (IntStatsProto) builder.b;
            proto.bitField0 |= 0x2;
            proto.value2 = value2;
        }

        if (tag != null) {
            ProtoName protoName = HealthStatsUtil.toProtoName(tag);
            builder.p();
            IntStatsProto proto = (IntStatsProto) builder.b;
            proto.name = protoName;
            proto.bitField0 |= 0x4;
        }

        IntStatsProto proto = (IntStatsProto) builder.m();
        return HealthStatsUtil.isEmptyIntStats(proto) ? null : proto;
    }

    @Override
    public final igz subtract(igz msg1, igz msg2) {
        IntStatsProto proto1 = (IntStatsProto) msg1;
        IntStatsProto proto2 = (IntStatsProto) msg2;
        if (proto1 == null || proto2 == null) {
            return proto1;
        }
        ifv builder = IntStatsProto.DEFAULT_INSTANCE.k();
        if ((proto1.bitField0 & 0x1) != 0) {
            int diff = proto1.value1 - proto2.value1;
            if (diff != 0) {
                builder.p();
                IntStatsProto proto = (IntStatsProto) builder.b;
                proto.bitField0 |= 0x1;
                proto.value1 = diff;
            }
        }

        if ((proto1.bitField0 & 0x2) != 0) {
            int diff = proto1.value2 - proto2.value2;
            if (diff != 0) {
                builder.p();
                IntStatsProto proto = (IntStatsProto) builder.b;
                proto.bitField0 |= 0x2;
                proto.value2 = diff;
            }
        }

        // The name always comes from proto1, or the default instance when it is missing, so bit
        // 0x4 is set on every diff.
        ProtoName protoName = proto1.name == null ? ProtoName.DEFAULT_INSTANCE : proto1.name;
        builder.p();
        IntStatsProto proto = (IntStatsProto) builder.b;
        proto.name = protoName;
        proto.bitField0 |= 0x4;

        IntStatsProto result = (IntStatsProto) builder.m();
        return HealthStatsUtil.isEmptyIntStats(result) ? null : result;
    }

    @Override
    public final String keyOf(igz item) {
        IntStatsProto proto = (IntStatsProto) item;
        ProtoName protoName = proto.name == null ? ProtoName.DEFAULT_INSTANCE : proto.name;
        return protoName.text;
    }

    public IntStatConverter() {}
}
