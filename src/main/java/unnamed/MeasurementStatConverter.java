/*
 * Turns a HealthStats object into a HealthStatsProto that nests a list of int stats and a list of
 * entry stats under one name, and subtracts two such protos. Nested conversion and subtraction go
 * to the shared IntStatConverter and EntryStatConverter instances, which pair items by key through
 * StatConverter.subtractAll. Both methods return null when HealthStatsUtil.isEmptyHealthStats
 * reports the result empty.
 */
package unnamed;

import android.os.health.HealthStats;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MeasurementStatConverter extends StatConverter {
    public static final MeasurementStatConverter INSTANCE = new MeasurementStatConverter();

    static MeasurementStatConverter getInstance() {
        return INSTANCE;
    }

    @Override
    public final igz convert(String tag, Object value) {
        HealthStats stats = (HealthStats) value;
        HealthStatsProto.Builder builder = HealthStatsProto.DEFAULT_INSTANCE.k();
        // Int stats come from the map that HealthStatsUtil.getIntStatsMap extracts for key 40001.
        // IntStatConverter converts each non-null value, and toList skips null results.
        List<IntStatsProto> intList = IntStatConverter.INSTANCE.toList(HealthStatsUtil.getIntStatsMap(stats, 40001));
        builder.addAllIntStats(intList);
        // A null stats object, or one with no measurements under key 40002, yields an empty map,
        // so no entry stats are added and no call fails.
        Map entryMap = stats != null && stats.hasMeasurements(40002)
                ? stats.getMeasurements(40002)
                : Collections.emptyMap();
        List entryList = EntryStatConverter.INSTANCE.toList(entryMap);
        builder.addAllEntryStats(entryList);
        if (tag != null) {
            ProtoName protoName = HealthStatsUtil.toProtoName(tag);
            builder.p();
            HealthStatsProto proto = (HealthStatsProto) builder.b;
            proto.name = protoName;
            proto.bitField0 |= 0x1;
        }
        HealthStatsProto proto = (HealthStatsProto) builder.m();
        return HealthStatsUtil.isEmptyHealthStats(proto) ? null : proto;
    }

    @Override
    public final igz subtract(igz msg1, igz msg2) {
        HealthStatsProto proto1 = (HealthStatsProto) msg1;
        HealthStatsProto proto2 = (HealthStatsProto) msg2;
        if (proto1 == null || proto2 == null) {
            return proto1;
        }
        HealthStatsProto.Builder builder = HealthStatsProto.DEFAULT_INSTANCE.k();
        List<IntStatsProto> intList = IntStatConverter.INSTANCE.subtractAll(proto1.intStats, proto2.intStats);
        builder.addAllIntStats(intList);

        List entryList = EntryStatConverter.INSTANCE.subtractAll(
                proto1.entryStats, proto2.entryStats);
        builder.addAllEntryStats(entryList);

        // The name always comes from proto1, so bit 0x1 is set on every result.
        ProtoName protoName = proto1.name == null ? ProtoName.DEFAULT_INSTANCE : proto1.name;
        builder.p();
        HealthStatsProto resultProto = (HealthStatsProto) builder.b;
        resultProto.name = protoName;
        resultProto.bitField0 |= 0x1;

        HealthStatsProto result = (HealthStatsProto) builder.m();
        return HealthStatsUtil.isEmptyHealthStats(result) ? null : result;
    }

    @Override
    public final String keyOf(igz item) {
        HealthStatsProto proto = (HealthStatsProto) item;
        ProtoName protoName = proto.name == null ? ProtoName.DEFAULT_INSTANCE : proto.name;
        return protoName.text;
    }
}
