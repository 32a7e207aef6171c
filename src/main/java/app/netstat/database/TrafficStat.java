/*
 * Immutable row of traffic data (id, timestamp, byte count and integer type) that
 * TrafficStatDaoImpl writes to and reads from the traffic_stat table, compared and hashed by all
 * four fields.
 */
package app.netstat.database;

public final class TrafficStat {

    public final long id;
    public final long timestamp;
    public final long bytes;
    public final int type;

    public TrafficStat(long id, long timestamp, long bytes, int type) {
        this.id = id;
        this.timestamp = timestamp;
        this.bytes = bytes;
        this.type = type;
    }

    // bit 0 of defaultsMask selects the default id 0
    public TrafficStat(long id, long timestamp, long bytes, int type, int defaultsMask) {
        // Example: mask 1 with id 42 yields id 0, which the insert query turns into NULL through
        // nullif; mask 2 keeps 42, because only bit 0 is tested.
        this((defaultsMask & 1) != 0 ? 0L : id, timestamp, bytes, type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrafficStat)) {
            return false;
        }
        TrafficStat trafficStat = (TrafficStat) obj;
        return this.id == trafficStat.id && this.timestamp == trafficStat.timestamp && this.bytes == trafficStat.bytes && this.type == trafficStat.type;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold over the four fields that equals compares, hashing the
        // int type last so equal rows hash equal.
        return (((((Long.hashCode(id) * 31) + Long.hashCode(timestamp)) * 31) + Long.hashCode(bytes)) * 31) + Integer.hashCode(this.type);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TrafficStat(id=");
        sb.append(this.id);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }
}
